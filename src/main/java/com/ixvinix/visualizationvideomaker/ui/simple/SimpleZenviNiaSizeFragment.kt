/*
 * Shows the size screen for one spectrum visual, bound to SimpleZenviNiaSizeVm. On resume it
 * adopts the controller's current image track as the edited visual and syncs the view model's
 * flows. It then asks that visual to refresh its preview and clears its selection. On pause it
 * auto-saves through the controller's ad manager.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.databinding.AbstractSpectrumSizeBinding
import app.ui.observeOnce

class SimpleZenviNiaSizeFragment : BaseFragment() {

    private lateinit var binding: AbstractSpectrumSizeBinding
    private val viewModel: SimpleZenviNiaSizeVm by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // closes the arrow pad first if it is displayed
        observeOnce(viewLifecycleOwner) {
            val vm = viewModel
            // When the pad is hidden, the controller is sent a false boolean event instead.
            if (vm.arrowPad.displayPadState.value) vm.arrowPad.toggleDisplayMode()
            else vm.pl.notifyBooleanEvent(false)
        }

        binding = AbstractSpectrumSizeBinding.inflate(inflater)
        // Ties the binding's observation of the view model's flows to the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.pl.run {
            adManager.autoSaveCurrent()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            // This must run before updateState, which copies plot type and ratio from sizeState;
            // with no track the previous visual stays.
            pl.adManager.findImageTrack()?.let { sizeState = it }
            if (isInitial) isInitial = false
            updateState()
        }

        viewModel.run {
            sizeState.apply {
                notifyChange("refreshPreview")
                isSelected = false
            }
        }
    }
}
