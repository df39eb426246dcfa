/*
 * Builds the caption rotation screen. It first gives observeOnce a block that sends false through
 * viewModel.pl. It then inflates EditCaptionBinding2 with the view lifecycle owner and the
 * EditCaptionVm shared across the nav_edit_caption graph.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.caption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditCaptionBinding2
import app.fragment.base.HiltEditCaptionRotateFragment
import util.observeOnce

/**
 * テロップ文字の回転変更画面のUI処理.
 */
class EditCaptionRotateFragment: HiltEditCaptionRotateFragment() {
    
    private lateinit var binding: EditCaptionBinding2
    private val viewModel: EditCaptionVm by hiltNavGraphViewModels(R.id.nav_edit_caption)
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Unlike the position screen, this block checks no arrow-pad state and only notifies
        // false.
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }
        binding = EditCaptionBinding2.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        return binding.root
    }
}
