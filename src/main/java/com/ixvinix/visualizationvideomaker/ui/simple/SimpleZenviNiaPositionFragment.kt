/*
 * Shows the position page and binds it to SimpleZenviNiaPositionVm. On resume it takes the track
 * from adManager as the model's bars, updates the pad label and sends a "refresh" change on bars.
 * On pause it auto-saves the current project. A block given to observeOnce either leaves the pad's
 * display mode or sends a false boolean event.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.observeOnce
import app.databinding.SimpleZenviNiaPositionBinding
import app.simple.SpectrumPositionFragmentBase

class SimpleZenviNiaPositionFragment : SpectrumPositionFragmentBase() {

    val viewModel: SimpleZenviNiaPositionVm by viewModels()

    lateinit var binding: SimpleZenviNiaPositionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            // While the pad is in display mode, this only toggles that mode. The false event is
            // sent only when the pad is not in display mode.
            if (viewModel.positionPad.displayPadState.value) viewModel.positionPad.toggleDisplayMode()
            else viewModel.pl.notifyBooleanEvent(false)
        }

        // The layout is inflated with no parent and is not attached, so container is not used.
        binding = SimpleZenviNiaPositionBinding.inflate(inflater, null, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SimpleZenviNiaPositionFragment.viewModel
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.pl.adManager.autoSaveCurrent()
    }

    override fun onResume() {
        super.onResume()

        // If no track is found, bars keeps its previous value.
        viewModel.pl.adManager.findImageTrack()?.let { viewModel.bars = it }
        if (viewModel.initialized) {
            viewModel.initialized = false
        }

        viewModel.positionPad.updateLabel()

        viewModel.bars.notifyChange("refresh")
    }

}
