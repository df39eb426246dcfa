/*
 * Shows the last encoding error. Pressing Back sets the global encode status to AllFinished. The
 * view model loads the stored message once, and the layout binds to it with horizontal scrolling
 * so long lines are not wrapped. Three seconds after the view is created, the view model's
 * notification is cancelled by its id.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.R
import databinding.EncodeErrorFragmentBinding
import timing.runAfterDelay

class EncodeErrorFragment : BaseFragment() {

    private val viewModel: EncodeErrorVm by viewModels()
    private lateinit var binding: EncodeErrorFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setOnBackPressedAction(this, viewLifecycleOwner) {
            viewModel.globals.setEncodeStatus(EncodeService.EncodeStatus.AllFinished)
        }
        // This is safe to call on every view creation, because the view model loads and clears the
        // repository message only the first time.
        viewModel.loadOnce()
        binding = DataBindingUtil.inflate(
            inflater, R.layout.encode_error_fragment, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.errorMessageText.setHorizontallyScrolling(true)

        // 通知を3秒後に消す
        runAfterDelay(3000L) {
            // The notification controller comes from the view model, so the same instance is used
            // across view recreation.
            val notification = viewModel.notification
            notification.notificationManager.cancel(notification.notificationId)
        }
        return binding.root
    }
}
