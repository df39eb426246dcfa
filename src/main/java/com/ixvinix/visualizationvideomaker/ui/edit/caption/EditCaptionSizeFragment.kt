/*
 * Shows the caption size panel bound to the shared EditCaptionVm and sets the touch pad height to
 * 60dp. The block given to observeOnce either toggles the arrow pad display mode when its display
 * state is true, or sends false through pl.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.caption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditCaptionPanelBinding
import app.fragment.base.HiltEditCaptionSizeFragment
import app.ui.dpToPx
import util.observeOnce

class EditCaptionSizeFragment : HiltEditCaptionSizeFragment() {

    private val viewModel: EditCaptionVm by hiltNavGraphViewModels(R.id.nav_edit_caption)

    private lateinit var binding: EditCaptionPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            // The cast needs a non-null Boolean value; anything else throws ClassCastException.
            if (
                viewModel.arrowPadSize.displayPadState.value as Boolean
            ) {
                viewModel.arrowPadSize.toggleDisplayMode()
            } else {
                viewModel.pl.notifyBooleanEvent(false)
            }
        }
        binding = EditCaptionPanelBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            captionPanel.touchPad.apply {
                (layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                    params.height =
                        requireContext().dpToPx(60f).toInt()
                    // Assigning layoutParams again asks for a new layout, so the new height is
                    // applied.
                    layoutParams = params
                }
            }
        }
        return binding.root
    }
}
