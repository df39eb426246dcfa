/*
 * Builds the caption outline editing screen from a tab bar and a pager. Both are bound to the
 * EditCaptionVm shared across the nav_edit_caption graph. onCreateView passes observeOnce a block
 * that calls editorState.close(false), inflates the binding and attaches a TabLayoutMediator whose
 * titles come from OutlineTab. onDestroyView undoes the mediator and adapter setup so nothing
 * holds the old view.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.caption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvinix.visualizationvideomaker.R
import app.databinding.AbstractEditCaptionBinding2
import app.fragment.base.EditCaptionPagerAdapter
import app.fragment.base.HiltEditCaptionOutlineFragment
import util.observeOnce

/**
 * テロップ文字の輪郭変更画面のUI処理.
 */
class EditCaptionOutlineFragment: HiltEditCaptionOutlineFragment() {
	
	/**
	 * The mediator maps pager position to entries[position], so position 2 is titled with color2;
	 * a pager with more than three pages would index past the end.
	 */
	enum class OutlineTab constructor(@StringRes val titleResId: Int) {
		Preset(R.string.preset),
		Color1(R.string.color1),
		Color2(R.string.color2)
	}

    private lateinit var binding: AbstractEditCaptionBinding2
    /**
     * Scoped to the navigation graph, so every fragment in that graph shares one instance.
     */
    private val viewModel: EditCaptionVm by hiltNavGraphViewModels(R.id.nav_edit_caption)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(this, viewLifecycleOwner) {
            viewModel.editorState.close(false)
        }
        binding = AbstractEditCaptionBinding2.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EditCaptionOutlineFragment.viewModel
            pager.apply {
                // With swiping disabled, pages change only when a tab is selected.
                isUserInputEnabled = false
                adapter = EditCaptionPagerAdapter(this@EditCaptionOutlineFragment)
            }
        }
        // タブの表示名はOutlineTabの並び順に対応する
        tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(OutlineTab.entries[position].titleResId)
        }.apply { attach() }
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached before its reference is dropped, so it stops linking the
        // destroyed tabs and pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // Clearing the adapter stops the pager from keeping it after the view is gone.
        binding.pager.adapter = null
    }
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
}
