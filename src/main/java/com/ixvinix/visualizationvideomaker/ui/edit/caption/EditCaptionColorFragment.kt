/*
 * Shows the caption color picker by connecting the shared view model's pl and positionPad to the
 * colorInclude layout through ColorPickerIncludeHelper. When the view is created, a block that
 * sends false through pl.notifyBooleanEvent is passed to observeOnce. positionPad is started in
 * onCreateView and again in onResume, and stopped in onPause. bind in onCreateView is paired with
 * tearDown in onDestroyView.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.caption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.colorgrid.ColorPickerIncludeHelper
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractEditCaptionBinding
import app.fragment.base.HiltEditCaptionColorFragment
import ui.observeOnce

@AndroidEntryPoint
class EditCaptionColorFragment : HiltEditCaptionColorFragment() {
    private val viewModel: EditCaptionVm by hiltNavGraphViewModels(R.id.nav_edit_caption)
    private lateinit var binding: AbstractEditCaptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }

        // Started on every view creation, while onPause stops it and onResume starts it again.
        viewModel.positionPad.start()

        binding = AbstractEditCaptionBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // includeを初期化
        ColorPickerIncludeHelper.bind(
            viewModel.pl,
            viewLifecycleOwner,
            viewModel.positionPad,
            binding.colorInclude
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is never cleared, so it still refers to the old views here after
        // super.onDestroyView.
        ColorPickerIncludeHelper.tearDown(binding.colorInclude)
    }

    override fun onResume() {
        super.onResume()
        viewModel.positionPad.start()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with start in onResume, so the pad is stopped whenever the fragment leaves the
        // foreground.
        viewModel.positionPad.stop()
    }
}
