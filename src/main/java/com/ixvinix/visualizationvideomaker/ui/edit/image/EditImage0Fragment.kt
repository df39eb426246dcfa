/*
 * Sets up image editing for one track through a view model shared with the nav_edit_image graph:
 * it restores the edit-boundary toggle from the ad controller's flag, attaches the boundary
 * listener, and asks the view model to load the track named in the arguments.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.AbstractEditImageBinding
import app.editimage.init.EditBoundaryToggleListener
import app.editimage.init.Image0FragmentBase
import app.ui.observeOnce

class EditImage0Fragment : Image0FragmentBase() {

    val viewModel: EditImageVm by hiltNavGraphViewModels(R.id.nav_edit_image)
    lateinit var binding: AbstractEditImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            with(viewModel) {
                // the edits are kept: the discard button restores the state saved when editing started
                pl.notifyBooleanEvent(true)
            }
        }

        binding = AbstractEditImageBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            // The button is checked before the listener is attached, so restoring the saved flag
            // does not fire EditBoundaryToggleListener.
            if (viewModel.pl.adController.showEditBoundary) {
                it.showBoundaryToggleGroup.check(R.id.show_edit_boundary)
            }
            val boundaryListener = EditBoundaryToggleListener(this)
            it.showBoundaryToggleGroup.addOnButtonCheckedListener(boundaryListener)
        }

        // track to edit, taken from the fragment arguments
        val trackId = arguments?.getInt("track_id") ?: 0
        // A missing arguments bundle and a missing track_id key both yield 0, so the view model is
        // then called with track 0.
        viewModel.call(trackId)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the destroyed view's toggle group from calling the boundary listener.
        binding.showBoundaryToggleGroup.clearOnButtonCheckedListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.pl.onScreenChanged("EditImage0Fragment")
    }
}
