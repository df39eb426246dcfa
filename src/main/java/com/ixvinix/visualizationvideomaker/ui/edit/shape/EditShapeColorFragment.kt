/*
 * Shows the shape color screen and binds its layout and the color picker include to the shared
 * EditShapeVm, its editor and its trackMenu. The observeOnce block finishes editing with false.
 * trackMenu is bound while the fragment is visible and unbound on pause. The picker lists drop
 * their adapters when the view is destroyed.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.shape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.colorgrid.ColorPickerIncludeHelper
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditShapeBinding3
import ue.EditShapeColorFragmentBase
import util.observeOnce

class EditShapeColorFragment : EditShapeColorFragmentBase() {

    private lateinit var binding: EditShapeBinding3

    /**
     * Scoped to nav_edit_shape, so this is the same EditShapeVm instance that the other
     * shape-editing fragments use.
     */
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
        // trackMenu is bound on every view creation and unbound in onPause. It is bound again in
        // onResume.
        viewModel.trackMenu.bind()
        // binding
        binding = EditShapeBinding3.inflate(
            inflater
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EditShapeColorFragment.viewModel
        }
        // color picker
        ColorPickerIncludeHelper.bind(
            viewModel.editor,
            viewLifecycleOwner, viewModel.trackMenu, binding.colorInclude
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // detach the adapters of the color picker lists
        val colorInclude = binding.colorInclude
        colorInclude.colorList.adapter = null
        val listsInclude = colorInclude.listsInclude
        listsInclude.primaryList.adapter = null
        listsInclude.secondaryList.adapter = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.trackMenu.unbind()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackMenu.bind()
    }
}
