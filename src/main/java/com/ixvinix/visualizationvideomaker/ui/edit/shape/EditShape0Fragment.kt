/*
 * Shows the first shape-editing screen: it inflates its layout, binds it to the EditShapeVm shared
 * across the nav_edit_shape graph, syncs the edit-boundary toggle with adController and loads the
 * track given by the track_id argument. The observeOnce block reapplies the current shape state
 * and then finishes editing with true. onResume releases the editor under this fragment's name.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.shape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditShapeBinding
import ue.EditShape0FragmentBase
import ue.EditShapeBoundaryToggleListener
import util.observeOnce

class EditShape0Fragment : EditShape0FragmentBase() {

    private lateinit var binding: EditShapeBinding

    val viewModel: EditShapeVm by hiltNavGraphViewModels(R.id.nav_edit_shape)

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeOnce(this, viewLifecycleOwner) {
            viewModel.apply {
                shapeState.change(shapeState.current)
                editor.finishEdit(true)
            }
        }
        // binding
        binding = EditShapeBinding.inflate(
            inflater
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EditShape0Fragment.viewModel
            // The button is checked before the listener is attached, so this initial state never
            // reaches EditShapeBoundaryToggleListener.
            if (this@EditShape0Fragment.viewModel.pl.adController.showEditBoundary) {
                toggleGroup.check(R.id.show_edit_boundary)
            }
            toggleGroup.addOnButtonCheckedListener(EditShapeBoundaryToggleListener(this@EditShape0Fragment))
        }
        // load track state
        val id = arguments?.getInt("track_id") ?: DEFAULT_INDEX
        viewModel.loadTrack(id)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener holds a reference to this fragment, so it is removed together with the
        // view.
        binding.toggleGroup.clearOnButtonCheckedListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.editor.release("EditShape0Fragment")
    }
}
