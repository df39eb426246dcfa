/*
 * Shows the shape position screen, bound to the EditShapeVm shared across nav_edit_shape. The
 * observeOnce block does only one thing per run. If the arrow pad is visible, it dismisses the
 * pad. Only when the pad is already hidden does the editor finish with false.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.shape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditShapeBinding5
import ue.EditShapePositionFragmentBase
import util.observeOnce

class EditShapePositionFragment : EditShapePositionFragmentBase() {

    private lateinit var binding: EditShapeBinding5

    private val viewModel: EditShapeVm by hiltNavGraphViewModels(R.id.nav_edit_shape)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(this, viewLifecycleOwner) {
            // dismiss the arrow pad if visible
            var alreadyDismissed = false
            // When the pad is showing, only the pad closes and editing stays open.
            if (viewModel.positionArrowPad.visible.value) {
                viewModel.positionArrowPad.dismiss()
                alreadyDismissed = true
            }
            // otherwise finish editing
            if (!alreadyDismissed) viewModel.editor.finishEdit(false)
        }
        // binding
        binding = EditShapeBinding5.inflate(
            inflater
        ).apply {
            // Data binding observes through the view's lifecycle, not the fragment's, so updates
            // stop when this view is destroyed, even if the fragment remains.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EditShapePositionFragment.viewModel
        }
        return binding.root
    }
}
