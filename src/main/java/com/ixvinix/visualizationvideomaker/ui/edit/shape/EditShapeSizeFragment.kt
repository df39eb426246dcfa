/*
 * Shows the shape-size editor by inflating a data-bound layout against an EditShapeVm shared
 * across the nav_edit_shape graph. Through observeOnce, it also registers a step that either hides
 * the size arrow pad or deactivates the editor.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.shape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import ue.EditShapeSizeFragmentBase
import com.ixvinix.visualizationvideomaker.R
import app.databinding.AbstractEditShapeBinding
import util.observeOnce

class EditShapeSizeFragment : EditShapeSizeFragmentBase() {

    companion object

    /**
     * This view model is scoped to the nav_edit_shape graph, so the style fragment gets this same
     * instance.
     */
    private val viewModel: EditShapeVm by hiltNavGraphViewModels(R.id.nav_edit_shape)
    private lateinit var binding: AbstractEditShapeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            // Close the arrow pad first if it is showing, otherwise leave the editor
            if (viewModel.sizeArrowPad.isVisible.value) {
                viewModel.sizeArrowPad.hide()
            } else {
                viewModel.editor.setActive(false)
            }
        }
        binding = AbstractEditShapeBinding.inflate(inflater)
        // Lets the layout's view model bindings follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
}
