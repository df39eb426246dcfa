/*
 * Asks the user for a permission and, once it is granted, switches to a loading view and navigates
 * to the home destination. onCreateView inflates the data-binding layout and attaches a
 * PermissionClickListener to the grant button. O() hides both the panel and the loading view. Q()
 * refreshes permissionHelper and picks one of three states from globals.permissionScreenShown and
 * permissionHelper.granted. The lateinit fields globals and permissionHelper must be assigned
 * before Q() runs, or it throws UninitializedPropertyAccessException.
 */
package com.ixvinix.visualizationvideomaker.ui

import ac.PermissionRequestBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixvinix.visualizationvideomaker.AppGlobals
import com.ixvinix.visualizationvideomaker.R
import xc.BaseFragment
import xc.PermissionClickListener
import yb.PermissionHelper

/**
 * Screen that asks the user for the permissions the app needs.
 */
class PermissionRequestFragment : BaseFragment() {
    companion object {
        const val ZERO = 0
    }
    lateinit var binding: PermissionRequestBinding
    lateinit var globals: AppGlobals
    lateinit var permissionHelper: PermissionHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.permission_request_fragment, container, false)
        binding.s(t())
        binding.grantButton.setOnClickListener(PermissionClickListener(this))

        return binding.root
    }

    override fun O() {
        super.O()
        binding.permissionPanel.visibility = View.INVISIBLE
        binding.loadingView.visibility = View.INVISIBLE
    }

    override fun Q() {
        super.Q()
        // The helper is refreshed before granted is read below; granted.value!! throws
        // NullPointerException if the value is null.
        permissionHelper.update(a0())
        // Example: on the first pass only the flag is set, and both views stay hidden from O(). On
        // a later pass, granted true shows the loading view and navigates, while granted false
        // shows the panel again.
        if (!globals.permissionScreenShown) {
            // first visit: only remember that the screen was shown
            globals.permissionScreenShown = true
        } else if (permissionHelper.granted.value!!) {
            // permission granted: go to the home screen
            showLoadingState()
            globals.navigate(R.id.action_to_home)
        } else {
            // permission still missing: show the request again
            binding.permissionPanel.visibility = View.VISIBLE
            binding.loadingView.visibility = View.INVISIBLE
        }
    }

    /**
     * In every path in this class, the panel and the loading view are toggled as a pair, so at
     * most one of them is visible.
     */
    fun showLoadingState() {
        binding.permissionPanel.visibility = View.INVISIBLE
        binding.loadingView.visibility = View.VISIBLE
    }
}
