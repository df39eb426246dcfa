/*
 * Shows the spectrum preset editor as three tab pages (pattern, color, transparency) in a pager
 * that only the tabs can switch. Two view models scoped to navigation graphs back it: the spectrum
 * one is bound to the layout and asks for undo confirmation, and the preset one is initialized
 * when the view is made and reset when it goes. Both flows are collected in the view lifecycle
 * scope, so collection stops with the view.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import app.databinding.SpectrumPresetTabsBindingBase
import app.ui.observeOnce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import zenvinia.HiltSpectrumPresetFragment
import zenvinia.ZenviNiaPagerAdapter

class ZenviNiaPresetFragment : HiltSpectrumPresetFragment() {
	/**
	 * Enum order is tab order: the mediator maps page index i to values()[i], so page 1 gets
	 * Color's icon and title. The adapter's pages must follow the same order.
	 */
	enum class SpectrumPresetTab(@StringRes val titleResId: Int, @DrawableRes val iconResId: Int) {
		Preset(R.string.pattern, R.drawable.ic_graphic_eq),
		Color(R.string.color, R.drawable.ic_palette),
		Alpha(R.string.transparency, R.drawable.ic_blur_on),
	}

	// -------- ViewModel --------

	private val spectrumViewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

	private val presetViewModel: VPresetVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum_preset)

	/**
	 * Hands the preset graph's id to the undo confirmation screen under the key view_model_nav_id.
	 */
	val navArguments = bundleOf("view_model_nav_id" to R.id.nav_edit_spectrum_preset)

	// -------- Properties --------

	private var binding: SpectrumPresetTabsBindingBase? = null
	private var tabMediator: TabLayoutMediator? = null

	// -------- Overrides --------

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		observeOnce(this, viewLifecycleOwner) { spectrumViewModel.reset() }

		val binding = SpectrumPresetTabsBindingBase.inflate(inflater)
			.also { this.binding = it }
		binding.lifecycleOwner = viewLifecycleOwner
		binding.setSpectrumVm(spectrumViewModel)
		binding.setPresetVm(presetViewModel)

		// disable swiping between pages
		binding.pager.isUserInputEnabled = false
		binding.pager.adapter = ZenviNiaPagerAdapter(this)

		tabMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, i ->
			val x = SpectrumPresetTab.values()[i]
			tab.setIcon(x.iconResId)
			tab.text = getString(x.titleResId)
		}.apply { attach() }

		presetViewModel.initialize(true)
		viewLifecycleOwner.lifecycleScope.launch {
			spectrumViewModel.showUndoConfirmation.collect(UndoConfirmationCollector(this@ZenviNiaPresetFragment))
		}
		// A preset applied here marks the spectrum modified, so Back offers to undo it.
		viewLifecycleOwner.lifecycleScope.launch { presetViewModel.refreshRequest.collect { spectrumViewModel.modified = true } }

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		presetViewModel.reset()
		tabMediator?.detach()
		tabMediator = null
		// binding!! assumes onCreateView ran first. Clearing the adapter and the binding lets the
		// pager and its views go with the view while the fragment itself lives on.
		binding!!.pager.adapter = null
		binding = null
	}

	// -------- Member Classes --------

	// プリセット変更の取り消し確認画面へ遷移する
	private class UndoConfirmationCollector(private val fragment: ZenviNiaPresetFragment) : FlowCollector<Unit> {
		/**
		 * Each emission opens the undo confirmation. navigate throws IllegalArgumentException when
		 * the action cannot be found from the current destination; that case is only logged, so it
		 * does not crash.
		 */
		override suspend fun emit(value: Unit) {
			try {
				fragment.findNavController()
					.navigate(R.id.action_to_undo_preset_change_confirmation, fragment.navArguments, null)
			} catch (e: IllegalArgumentException) {
				Logger.warn(e.toString())
			}
		}
	}

}
