/*
 * Hosts the background image position editor screen. It inflates a data-bound layout, binds it to
 * SimpleEditBgImagePositionVm, and passes a handler to observeOnce that either hides the shown
 * arrow pad or sends false to pl. On resume it pulls the project's video track into the view
 * model, refreshes the pad label, requests a reload and clears selection. On pause it autosaves.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.observeOnce
import app.databinding.AbstractBgImagePositionBinding
import app.simple.BgPositionFragmentBase

class SimpleEditBgImagePositionFragment :
    BgPositionFragmentBase() {

    val viewModel: SimpleEditBgImagePositionVm by viewModels()

    lateinit var binding: AbstractBgImagePositionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Back press hides the arrow pad if it is shown
        observeOnce(viewLifecycleOwner) {
            if (viewModel.arrowPadState.displayPadState.value) {
                viewModel.arrowPadState.toggleDisplayMode()
            } else {
                viewModel.pl.notifyBooleanEvent(false)
            }
        }

        // The layout is inflated without a parent and not attached; the fragment hands back its
        // root instead.
        binding = AbstractBgImagePositionBinding.inflate(inflater, null, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.pl.adManager.autoSaveCurrent()
    }

    override fun onResume() {
        super.onResume()
        val vm = viewModel
        // If no video track is found, the view model keeps its previous layer, which starts as the
        // placeholder track with id 0.
        vm.pl.adManager.findVideoTrack()?.let { layer ->
            vm.layer = layer
        }
        vm.arrowPadState.updateLabel()
        // This runs after the layer swap and label refresh, so the reload targets the track that
        // was just fetched.
        viewModel.layer.notifyChange("reload")
        viewModel.layer.isSelected = false
    }
}
