/*
 * Shows the incomplete-video-creation details in a dialog whose only button is close, driven by an
 * OkCancelVm it fills in before binding the shared OkCancelDialogBinding layout. onCreateView
 * configures the view model, binds it, then collects okEvent so close navigates up; onResume sizes
 * the window.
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

class ServiceKilledDetailsDialog: BaseDialog() {
    private val viewModelLazy = viewModels<OkCancelVm>()
    fun viewModel() = viewModelLazy.value

    lateinit var binding: OkCancelDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This observeOnce callback is a second way out: it also pops this dialog with navigateUp,
        // separate from the close button.
        observeOnce(viewLifecycleOwner) {
            NavHostFragment.findNavController(this).navigateUp()
        }

        // Values are written before the binding exists, so the layout shows them from its first
        // bind.
        viewModel().setup(R.string.dummy, R.string.video_creation_ended_incomplete_details)
        viewModel().okLabel.value =  viewModel().pl.getStringRes(R.string.close)
        viewModel().titleVisible.value = false
        viewModel().cancelVisible.value = false
        viewModel().okVisible.value = true

        binding = OkCancelDialogBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel())

        // The view lifecycle scope stops this collector when the view is destroyed, and a
        // recreated view starts a fresh one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel().okEvent.collect {
                NavHostFragment.findNavController(this@ServiceKilledDetailsDialog).navigateUp()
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
            // For example, a 1080-pixel-wide screen gives 918.0, truncated to a 918-pixel window.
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
