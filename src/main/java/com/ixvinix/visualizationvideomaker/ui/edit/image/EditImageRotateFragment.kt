/*
 * Supplies the view for the rotate step of the image editor, on top of RotateFragmentBase.
 * onCreateView registers an observeOnce block on viewLifecycleOwner that sends false to
 * viewModel.pl. It then inflates EditImageBinding2 with that owner, and sets the shared
 * EditImageVm as its vm variable.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.editimage.init.RotateFragmentBase
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditImageBinding2
import dagger.hilt.android.AndroidEntryPoint
import app.ui.observeOnce

@AndroidEntryPoint
class EditImageRotateFragment : RotateFragmentBase() {

    /**
     * This holds the inflated layout from onCreateView onward. Being lateinit, it throws if read
     * before the first onCreateView.
     */
    private lateinit var binding: EditImageBinding2

    // Shared with the other image editing screens through the nav_edit_image graph.
    private val viewModel: EditImageVm by hiltNavGraphViewModels(R.id.nav_edit_image)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }
        binding = EditImageBinding2.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = viewModel
        }
        return binding.root
    }
}
