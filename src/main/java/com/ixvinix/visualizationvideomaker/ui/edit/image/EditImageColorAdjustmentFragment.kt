/*
 * Inflates the color adjustment screen's data-binding layout and binds it to the EditImageVm
 * shared across the nav_edit_image graph, so the layout's expressions read that view model under
 * the view lifecycle. Before inflating, it hands observeOnce a block, tied to the view lifecycle
 * owner, that calls viewModel.pl.notifyBooleanEvent(false).
 */
package com.ixvinix.visualizationvideomaker.ui.edit.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditImageBinding6
import app.editimage.init.ColorAdjustmentFragmentBase
import ui.observeOnce

/**
 * 画面の読み込み(ViewとViewModelの関連付け)を実装する
 */
class EditImageColorAdjustmentFragment : ColorAdjustmentFragmentBase() {

    private lateinit var binding: EditImageBinding6
    /**
     * Scoped to the nav_edit_image navigation graph, so each fragment in that graph that requests
     * EditImageVm this way receives the same instance.
     */
    private val viewModel by hiltNavGraphViewModels<EditImageVm>(R.id.nav_edit_image)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }

        binding = EditImageBinding6.inflate(inflater)
        // LiveData used in the layout's binding expressions only updates the views while a
        // lifecycle owner is set.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
