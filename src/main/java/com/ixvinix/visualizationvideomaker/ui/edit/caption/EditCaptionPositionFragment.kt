/*
 * Builds the caption move and scale screen by inflating EditCaptionBindingBase bound to the shared
 * EditCaptionVm. Before inflating, it gives observeOnce a block that runs only one of two actions.
 * If displayPadState is true, it toggles the arrow pad. Otherwise it sends false through pl.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.caption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixvinix.visualizationvideomaker.R
import app.databinding.EditCaptionBindingBase
import app.fragment.base.HiltEditCaptionPositionFragment
import util.observeOnce

/**
 * テロップ文字の移動・拡大/縮小画面のUI処理.
 */
class EditCaptionPositionFragment : HiltEditCaptionPositionFragment() {

    private lateinit var binding: EditCaptionBindingBase
    private val viewModel: EditCaptionVm by hiltNavGraphViewModels(R.id.nav_edit_caption)
    
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
        observeOnce(viewLifecycleOwner) {
			// 表示中なら先にそちらを閉じる
			if (viewModel.arrowPadShadow.displayPadState.value) viewModel.arrowPadShadow.toggleDisplayMode()
			else viewModel.pl.notifyBooleanEvent(false)
		}
		binding = EditCaptionBindingBase.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            // Binding the view lifecycle owner lets observable layout expressions update only
            // while this view exists.
            vm = viewModel
		}
		return binding.root
	}
}
