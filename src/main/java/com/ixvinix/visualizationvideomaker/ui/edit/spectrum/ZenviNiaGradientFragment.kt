/*
 * Builds the gradient editing screen: it inflates the layout, ties the gradient view and color
 * picker panel to ZenviNiaVm, and keeps the picker in step with the model while editing. The view
 * model is found lazily by walking up from this fragment until one can reach the nav_edit_spectrum
 * graph's store owner.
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
import app.colorgrid.ColorPickerIncludeHelper
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import app.databinding.ZenviNiaBinding10 as ZenviNiaGradientFragmentBinding
import zenvinia.GradientFragmentBase
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts the gradient editor and its color picker, sharing ZenviNiaVm with the other spectrum
 * edit screens.
 */
class ZenviNiaGradientFragment : GradientFragmentBase() {

    // Resolves the nav graph scoped view model, walking up through the parent fragments
    val vm: ZenviNiaVm by lazy {
        // Starts at this fragment. Each failed lookup moves one level up to parentFragment, so the
        // loop ends on the first success or once current becomes null above the top.
        var current: Fragment? = this
        while (current != null) {
            try {
                try {
                    return@lazy ViewModelProvider(
                        current.findNavController().getViewModelStoreOwner(R.id.nav_edit_spectrum),
                        defaultViewModelProviderFactory
                    )[ZenviNiaVm::class.java]
                } catch (e: Throwable) {
                    current = current.parentFragment
                    continue
                }
            } catch (e: Throwable) {
                // Any throwable that escapes the inner handler is logged and ends the search,
                // falling through to the exception below.
                Timber.e(e)
                break
            }
        }
        // Reached when no fragment in the chain yields the store owner. The lazy value stays
        // unset, so a later read of vm repeats the whole walk.
        throw Exception("Cannot find ViewModel ZenviNiaVm")
    }

    private lateinit var binding: ZenviNiaGradientFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) { vm.finishEditing() }

        binding = ZenviNiaGradientFragmentBinding.inflate(inflater)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // This is the first read of the lazy vm, so a failed lookup throws while the view is
            // being created.
            viewModel = vm

            gradientView.bind(vm.gradient)
            ColorPickerIncludeHelper.bind(
                vm.pl, viewLifecycleOwner, vm.gradient.colorPicker, colorPanel
            )
            /* This version's layout has no advice view:
            lateRectAdvice.visibility = View.GONE
            */
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // When editing becomes true, the panel's picker is set to the model's current color.
            // False values are ignored, and collection stops with the view lifecycle scope.
            vm.gradient.editing.collect {
                if (it) {
                    binding.colorPanel.colorPicker.setColor(
                        vm.gradient.colorPicker.colorValue.value
                    )
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on the binding set in onCreateView. It clears the color panel's three list
        // adapters once the view is gone.
        binding.colorPanel.apply {
            rvColorHistory.adapter = null
            toolbarBinding.secondList.adapter = null
            toolbarBinding.firstList.adapter = null
        }
    }
}
