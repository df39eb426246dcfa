/*
 * Shows the terms of service with its title and a single close button, using an OkCancelVm that it
 * configures and then binds to the shared OkCancelDialogBinding layout. Pressing close emits
 * okEvent, and the collector started in onCreateView navigates up. onResume reapplies the window
 * size and centring each time the dialog resumes.
 */
package com.ixvinix.visualizationvideomaker.ui.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseDialog
import com.ixvinix.visualizationvideomaker.R
import app.databinding.OkCancelDialogBinding
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import util.observeOnce

class TermsOfServiceDialog: BaseDialog() {
    private val viewModelLazy = viewModels<OkCancelVm>()
    fun viewModel() = viewModelLazy.value

    lateinit var binding: OkCancelDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Like okEvent below, this observeOnce callback dismisses the dialog by navigating up.
        observeOnce(viewLifecycleOwner) {
            NavHostFragment.findNavController(this).navigateUp()
        }

        // The view model is set up before setVm, so the first bind already carries this title,
        // message and button state.
        viewModel().setup(R.string.terms_of_service, R.string.terms_of_service_msg)
        viewModel().okLabel.value =  viewModel().pl.getStringRes(R.string.close)
        viewModel().titleVisible.value = true
        viewModel().cancelVisible.value = false
        viewModel().okVisible.value = true

        binding = OkCancelDialogBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel())

        // The collection is tied to the view's lifecycle, so it is cancelled when the view is torn
        // down.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel().okEvent.collect {
                NavHostFragment.findNavController(this@TermsOfServiceDialog).navigateUp()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.let {
            // 横幅は画面幅の85%
            val size = Point()
            it.windowManager.defaultDisplay.getSize(size)
            // The 85% is taken from the display width read on each resume, so a 720-pixel screen
            // gives a 612-pixel window.
            val screenWidth = size.x * 0.85f
            it.setLayout(screenWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // 位置は中央
            it.setGravity(Gravity.CENTER)
        }
    }

    companion object {
        const val INDEX = 0
    }
}
