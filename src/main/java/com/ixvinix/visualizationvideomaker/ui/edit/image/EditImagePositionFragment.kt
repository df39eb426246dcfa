/*
 * Supplies the view for the position step of the image editor, on top of PositionFragmentBase, and
 * binds EditImageBindingBase to the shared EditImageVm. Its observeOnce block, tied to the view
 * lifecycle, reads positionArrowPad.displayPadState before acting. When that state is true it only
 * toggles the pad; otherwise it sends false to pl. One run never does both.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.editimage.init.PositionFragmentBase
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditImageBindingBase
import dagger.hilt.android.AndroidEntryPoint
import app.ui.observeOnce

@AndroidEntryPoint
class EditImagePositionFragment : PositionFragmentBase() {

    /**
     * This is assigned only in onCreateView. Because it is lateinit, any read before that throws.
     */
    private lateinit var binding: EditImageBindingBase

    // Shared with the other image editing screens through the nav_edit_image graph.
    private val viewModel: EditImageVm by hiltNavGraphViewModels(R.id.nav_edit_image)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.run {
                // An open arrow pad is closed first; otherwise the edit panel is left.
                if (positionArrowPad.displayPadState.value) positionArrowPad.toggleDisplayMode()
                else pl.notifyBooleanEvent(false)
            }
        }
        binding = EditImageBindingBase.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = viewModel
        }
        return binding.root
    }
}
