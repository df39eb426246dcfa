package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.SimpleEditCaptionPositionBindingBase
import app.simple.CaptionPositionErrorAction
import app.simple.CaptionPositionFragmentBase
import app.spectrum.visual.CaptionItem
import app.ui.observeOnce
import com.google.android.gms.internal.ads.xk

/**
 * Screen for moving the selected caption; it binds to the SimpleEditCaptionPositionVm and restores
 * the caption's selection state when it stops.
 */
class SimpleEditCaptionPositionFragment : CaptionPositionFragmentBase() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: SimpleEditCaptionPositionBindingBase
    val viewModel: SimpleEditCaptionPositionVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs once per view lifecycle: if the pad display state is on it is toggled, otherwise
        // the editor gets a false boolean event.
        observeOnce(viewLifecycleOwner) {
            if (viewModel.controller.displayPadState.value) viewModel.controller.toggleDisplayMode()
            else viewModel.pl.notifyBooleanEvent(false)
        }

        // Without arguments the first item, index 0, is used.
        val index = arguments?.getInt("track_id") ?: DEFAULT_INDEX
        // keep the caption already being edited, otherwise look it up by track id
        viewModel.run {
            // A trackId of 0 marks the placeholder caption the view model starts with, so any
            // other id means a caption survived from an earlier view.
            if (captionStyle.element.trackId != 0) {
                controller.updateLabel()
            } else {
                val item = editorContext.track().getItem(index) as? CaptionItem
                if (item != null) {
                    captionStyle = item
                    controller.updateLabel()
                } else {
                    // No caption item at this index, so the error action is posted and
                    // captionStyle stays the placeholder.
                    xk.y(CaptionPositionErrorAction(this))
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
        // Started here and paired with the release in onStop, so each visible period of the screen
        // gets one start and one release.
        viewModel.editorContext.track().start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.run {
            captionStyle.release()
            captionStyle.isSelected = false
        }
    }

}
