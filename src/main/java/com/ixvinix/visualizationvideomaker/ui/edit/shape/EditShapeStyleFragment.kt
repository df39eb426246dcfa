/*
 * Shows the shape-style editor on the shared EditShapeVm and wires a toggle listener. It mirrors
 * the flipped flow onto the apply button's checked state and loads the track given by the track_id
 * argument.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.shape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import ue.EditShapeStyleFragmentBase
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditShapeBinding8
import kotlinx.coroutines.launch
import app.fragment.base.ToggleCheckListener
import util.observeOnce

class EditShapeStyleFragment : EditShapeStyleFragmentBase() {

    companion object

    val viewModel: EditShapeVm by hiltNavGraphViewModels(R.id.nav_edit_shape)
    private lateinit var binding: EditShapeBinding8
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            // Unlike the size screen, this step skips any arrow pad check.
            viewModel.editor.setActive(false)
        }
        binding = EditShapeBinding8.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        val toggleCheckListener = ToggleCheckListener(1, this)
        binding.shapeToggle.addListener(toggleCheckListener)
        // Because it runs in the view's lifecycle scope, this collection is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flipped.collect { flipped ->
                binding.applyButton.let {
                    if (it is MaterialButton) {
                        // A null flipped value leaves the button unchecked.
                        it.isChecked = flipped == true
                    }
                }
            }
        }
        // A missing bundle or key yields 0, since Bundle.getInt defaults to 0.
        viewModel.loadTrack(arguments?.getInt("track_id") ?: 0)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener in onCreateView.
        binding.shapeToggle.release()
    }
}
