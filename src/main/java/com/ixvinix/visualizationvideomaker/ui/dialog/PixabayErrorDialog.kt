/*
 * Shows a closable error dialog about too many Pixabay requests, reusing OkCancelVm and the
 * ok-cancel layout. The texts are set through setup first, and only then are the cancel label and
 * button flags changed, because setup rewrites every label. Clicking the only visible button
 * navigates up, and onStart then sizes the dialog window.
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
import androidx.navigation.fragment.findNavController
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.observeOnce
import app.databinding.OkCancelDialogBinding
import kotlinx.coroutines.launch
import base.BaseDialog

@AndroidEntryPoint
class PixabayErrorDialog : BaseDialog() {
    private val vm: OkCancelVm by viewModels()

    private lateinit var binding: OkCancelDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The callback passed here takes the same navigate-up route as the close button.
        observeOnce(viewLifecycleOwner) { findNavController().navigateUp() }
        vm.setup(R.string.pixabay_error, R.string.pixabay_too_many_request)
        vm.cancelLabel.value = vm.pl.getStringRes(R.string.close)
        // Only the cancel button shows here, labelled "close"; its clicks close the dialog.
        vm.okVisible.value = false
        vm.cancelVisible.value = true
        vm.dismissible.value = true

        binding = OkCancelDialogBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        viewLifecycleOwner.lifecycleScope.launch {
            vm.cancelEvent.collect {
                findNavController().navigateUp()
            }
        }
        return binding.root
    }

    /**
     * Sizing runs after super.onStart, by which point the dialog has been shown and has its
     * window.
     */
    override fun onStart() {
        super.onStart()
        // Dialog takes 85% of the screen width, centered
        dialog?.window?.let { window ->
            val point = Point()
            window.windowManager.defaultDisplay.getSize(point)
            // The width is truncated to whole pixels: a 1080 px wide display gives 918, and a 1081
            // px display gives 918.85, which is cut to 918.
            window.setLayout((point.x * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }
}
