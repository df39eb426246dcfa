/*
 * Supplies the view for the color filter step of the image editor, on top of
 * ColorFilterFragmentBase. onCreateView first registers an observeOnce block on the view lifecycle
 * that sends false to viewModel.pl. It then inflates EditImageBinding7 and binds that layout to
 * the shared EditImageVm.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.editimage.init.ColorFilterFragmentBase
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditImageBinding7
import dagger.hilt.android.AndroidEntryPoint
import app.ui.observeOnce

@AndroidEntryPoint
class EditImageColorFilterFragment : ColorFilterFragmentBase() {

    private lateinit var binding: EditImageBinding7

    // Shared with the other image editing screens through the nav_edit_image graph.
    private val viewModel: EditImageVm by hiltNavGraphViewModels(R.id.nav_edit_image)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }
        binding = EditImageBinding7.inflate(inflater).also {
            // This gives data binding the view lifecycle, so observable values in the layout are
            // delivered only while the view exists.
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = viewModel
        }
        return binding.root
    }
}
