/*
 * Shows the shape rotation screen, binding its layout to the EditShapeVm shared across the
 * nav_edit_shape graph. Like the color screen, its observeOnce block finishes editing with false.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.shape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditShapeBinding6
import ue.EditShapeRotateFragmentBase
import util.observeOnce

class EditShapeRotateFragment : EditShapeRotateFragmentBase() {

    private lateinit var binding: EditShapeBinding6

    private val viewModel: EditShapeVm by hiltNavGraphViewModels(R.id.nav_edit_shape)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(this, viewLifecycleOwner) {
            viewModel.apply {
                editor.finishEdit(false)
            }
        }
        // binding
        binding = EditShapeBinding6.inflate(
            inflater
        ).apply {
            // With the view's lifecycle as owner, the layout's observers end with each destroyed
            // view instead of building up across recreations.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EditShapeRotateFragment.viewModel
        }
        return binding.root
    }
}
