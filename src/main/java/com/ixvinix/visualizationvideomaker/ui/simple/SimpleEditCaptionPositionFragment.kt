/*
 * Builds the screen for moving a caption. It first picks which CaptionItem the fragment's view
 * model edits, then inflates a data-bound layout wired to that view model. The track lookup runs
 * before the binding is inflated, so the layout binds to the chosen caption from the start. When
 * the fragment stops, the caption's selected flag is cleared.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.SimpleEditCaptionPositionBindingBase
import app.simple.CaptionPositionFragmentBase
import app.spectrum.visual.CaptionItem
import app.ui.observeOnce
import app.simple.TrackErrorAction2

class SimpleEditCaptionPositionFragment : CaptionPositionFragmentBase() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: SimpleEditCaptionPositionBindingBase
    val viewModel: SimpleEditCaptionPositionVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // If the controller's pad is showing, the callback toggles the display mode; otherwise it
        // sends a false boolean event through pl.
        observeOnce(viewLifecycleOwner) {
            if (viewModel.controller.displayPadState.value) viewModel.controller.toggleDisplayMode()
            else viewModel.pl.notifyBooleanEvent(false)
        }

        // A missing arguments bundle falls back to DEFAULT_INDEX. Bundle.getInt also returns 0
        // when the key is absent, so both paths end at 0.
        val index = arguments?.getInt("track_id") ?: DEFAULT_INDEX
        // keep the caption already being edited, otherwise look it up by track id
        viewModel.run {
            // Id 0 marks the placeholder caption the view model starts with, so any other id means
            // a real track is already loaded.
            if (captionStyle.track.id != 0) {
                controller.updateLabel()
            } else {
                // The safe cast gives null both when no track has this id and when the track is
                // not a caption, and both cases take the error branch.
                val item = pl.adManager.findTrackById(index) as? CaptionItem
                if (item != null) {
                    captionStyle = item
                    controller.updateLabel()
                } else {
                    TrackErrorAction2(this).invoke()
                }
            }
        }

        binding = SimpleEditCaptionPositionBindingBase.inflate(inflater)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                vm = viewModel
            }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.run {
            captionStyle.isSelected = false
        }
    }

}
