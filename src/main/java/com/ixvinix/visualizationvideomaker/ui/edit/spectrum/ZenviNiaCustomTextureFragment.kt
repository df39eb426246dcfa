/*
 * Inflates the custom texture options layout, binds it to a ZenviNiaVm shared across the
 * nav_edit_spectrum graph, and keeps a three-button toggle group in step with it. User toggles go
 * to a StyleToggleListener made with 1 and this fragment. The view model's three checked-state
 * flows drive the buttons back through coroutines tied to the view lifecycle. The listener is
 * removed in onDestroyView, so the destroyed view's toggle group no longer holds it.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ZenviNiaBinding6
import app.fragment.base.StyleToggleListener
import app.ui.observeOnce
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.R
import zenvinia.CustomTextureFragmentBase
import kotlinx.coroutines.launch

/**
 * Fragment for the custom texture spectrum options, sharing one ZenviNiaVm scoped to the
 * nav_edit_spectrum graph with its sibling screens.
 */
class ZenviNiaCustomTextureFragment : CustomTextureFragmentBase() {

    private lateinit var binding: ZenviNiaBinding6

    // Walks up the parent fragments until one can reach the nav graph's view model store.
    val viewModel: ZenviNiaVm by lazy {
        // Starting at this fragment means the nearest navigation controller is tried first.
        var fragment: Fragment? = this
        while (fragment != null) {
            try {
                // Throwable is caught because findNavController throws when a fragment has no
                // controller, and getViewModelStoreOwner throws when the graph is not on its back
                // stack.
                return@lazy ViewModelProvider(
                    fragment.findNavController().getViewModelStoreOwner(R.id.nav_edit_spectrum),
                    defaultViewModelProviderFactory
                )[ZenviNiaVm::class.java]
            } catch (e: Throwable) {
                fragment = fragment.parentFragment
            }
        }
        throw Exception("Cannot find ViewModel ZenviNiaVm")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.editingFlag.k(false)
        }

        binding = ZenviNiaBinding6.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            // The first read of viewModel runs the parent walk above, unless the observeOnce block
            // has already read it.
            vm = viewModel

            val toggleListener = StyleToggleListener(1, this@ZenviNiaCustomTextureFragment)
            toggleGroup.addOnButtonCheckedListener(toggleListener)

            // Each collector is cancelled with the view, so a recreated view starts new collectors
            // rather than stacking them; the safe cast skips any button that is not a
            // MaterialButton.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isColorBalanceMode0Checked.collect {
                    (firstButton as? MaterialButton)?.isChecked = it
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isColorBalanceMode1Checked.collect {
                    (secondButton as? MaterialButton)?.isChecked = it
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isColorBalanceMode2Checked.collect {
                    (thirdButton as? MaterialButton)?.isChecked = it
                }
            }

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This clears the listeners of the toggle group in the view just destroyed.
        binding.toggleGroup.clearOnButtonCheckedListeners()
    }

}
