/*
 * Builds the screen for resizing a caption. It chooses the CaptionItem the size view model edits,
 * inflates the bound layout, and then shrinks the size slider's touch pad. The view model outlives
 * view recreation, so a caption already chosen is kept rather than looked up again. The lookup
 * must happen before inflation so the binding sees the chosen caption. Stopping the fragment
 * clears the caption's selected flag.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.databinding.SimpleEditCaptionSizeBinding
import app.simple.CaptionSizeFragmentBase
import app.simple.TrackErrorAction
import app.spectrum.visual.CaptionItem
import app.ui.dpToPx
import app.ui.observeOnce

class SimpleEditCaptionSizeFragment : CaptionSizeFragmentBase() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: SimpleEditCaptionSizeBinding
    val viewModel: SimpleEditCaptionSizeVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // When the pad is displayed, the callback toggles it through the controller; otherwise it
        // sends a false boolean event via pl.
        observeOnce(viewLifecycleOwner) {
            if (viewModel.controller.displayPadState.value) viewModel.controller.toggleDisplayMode()
            else viewModel.pl.notifyBooleanEvent(false)
        }

        // Bundle.getInt returns 0 for an absent key, and a null bundle uses DEFAULT_INDEX, so a
        // missing id always resolves to 0.
        val index = arguments?.getInt("track_id") ?: DEFAULT_INDEX
        // keep the caption already being edited, otherwise look it up by track id
        viewModel.run {
            // A non-zero id means a real caption replaced the placeholder earlier, for example
            // before a view recreation.
            if (captionSize.track.id != 0) {
                controller.updateLabel()
            } else {
                // A missing track and a non-caption track both cast to null and reach the error
                // action.
                val item = pl.adManager.findTrackById(index) as? CaptionItem
                if (item != null) {
                    captionSize = item
                    controller.updateLabel()
                } else {
                    TrackErrorAction(this).invoke()
                }
            }
        }

        // Setting the lifecycle owner lets observable values in the layout update the views while
        // this view's lifecycle is active.
        binding = SimpleEditCaptionSizeBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // set the touch pad height to 60dp
        binding.sizeSlider.touchPad.run {
            (layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.height = requireContext().dpToPx(60f).toInt()
                // If the params are not FrameLayout params, the cast fails and the inflated height
                // stays. Reassigning layoutParams makes the view request a layout with the new
                // height.
                layoutParams = params
            }
        }
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        viewModel.run {
            // After the screen stops the caption is no longer shown as selected.
            captionSize.isSelected = false
        }
    }

}
