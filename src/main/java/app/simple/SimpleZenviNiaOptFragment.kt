/*
 * Shows the spectrum options screen and binds its layout to a SimpleZenviNiaVm owned by the
 * nav_simple_edit_spectrum back stack entry, so other fragments under that entry can share it.
 * onCreateView inflates the binding and attaches a toggle listener to the spectrum-type button
 * group. It also collects mutedFlow so that SpectrumOptCheckedCollector can copy each value onto
 * the action button. onDestroyView removes the toggle listeners again.
 */
package app.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.SimpleZenviNiaBinding
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm
import logging.Logger
import kotlinx.coroutines.launch

class SimpleZenviNiaOptFragment : SpectrumDetailsFragmentBase() {
	companion object {
		const val DEFAULT_INDEX = 0
	}
	
	/**
	 * Set in onCreateView; SpectrumOptCheckedCollector reads it, so it must not be touched before
	 * the view exists.
	 */
	lateinit var binding: SimpleZenviNiaBinding
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = SimpleZenviNiaBinding.inflate(inflater)
		// Lets the layout's bindings observe data only while the view lifecycle is active.
		binding.lifecycleOwner = viewLifecycleOwner
		binding.vm = viewModel
		
		val modeToggleListener = SpectrumMuteToggleListener(this)
		binding.toggleSpectrumType.addOnButtonCheckedListener(modeToggleListener)
		
		// ViewModelのチェック状態をボタンに反映
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.mutedFlow.collect(SpectrumOptCheckedCollector(this@SimpleZenviNiaOptFragment))
		}
		
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Removes the listener, which holds this fragment, so it cannot fire against a destroyed
		// view.
		binding.toggleSpectrumType.clearOnButtonCheckedListeners()
	}
	
	/**
	 * Resolved on first access, which is the binding assignment in onCreateView.
	 */
	val viewModel: SimpleZenviNiaVm by lazy {
		// 親フラグメントを辿ってナビゲーショングラフのViewModelを探す
		var fragment: Fragment? = this
		// Tries this fragment first and then each parent in turn.
		while (fragment != null) {
			try {
				try {
					return@lazy ViewModelProvider(
						fragment.findNavController().getBackStackEntry(R.id.nav_simple_edit_spectrum),
						defaultViewModelProviderFactory
					).get(SimpleZenviNiaVm::class.java)
				} catch (e: Throwable) {
					// Either findNavController or getBackStackEntry failed for this fragment, so
					// the lookup moves one level up.
					fragment = fragment.parentFragment
				}
			} catch (e: Throwable) {
				Logger.error(e)
				break
			}
		}
		// Reached when no fragment in the parent chain could supply the back stack entry.
		throw Exception("Cannot find ViewModel SimpleZenviNiaVm")
	}
}
