/*
 * Supplies the view for the size step of the image editor, on top of SizeFragmentBase, and binds
 * EditImageBinding4 to the shared EditImageVm. Its observeOnce block, tied to the view lifecycle,
 * checks sizeArrowPad.displayPadState first. A true value leads only to a toggle of that pad, and
 * a false value leads only to sending false through pl.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.editimage.init.SizeFragmentBase
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditImageBinding4
import dagger.hilt.android.AndroidEntryPoint
import app.ui.observeOnce

@AndroidEntryPoint
class EditImageSizeFragment : SizeFragmentBase() {

    private lateinit var binding: EditImageBinding4

    // Shared with the other image editing screens through the nav_edit_image graph.
    private val viewModel: EditImageVm by hiltNavGraphViewModels(R.id.nav_edit_image)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.run {
                // An open arrow pad is closed first; otherwise the edit panel is left.
                if (sizeArrowPad.displayPadState.value) sizeArrowPad.toggleDisplayMode()
                else pl.notifyBooleanEvent(false)
            }
        }
        binding = EditImageBinding4.inflate(inflater).also {
            // Using viewLifecycleOwner rather than the fragment ties layout updates to the view,
            // which is replaced each time onCreateView runs.
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = viewModel
        }
        return binding.root
    }
}
