/*
 * Shows the solid-color panel of the spectrum editor. It finds the ZenviNiaVm scoped to the
 * nav_edit_spectrum graph by searching up the fragment chain, binds the panel layout, and connects
 * the color picker include through ColorPickerIncludeHelper. The picker is started in onCreateView
 * and in onResume, and stopped in onPause. After the view is destroyed, the include's three list
 * adapters are cleared.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.colorgrid.ColorPickerIncludeHelper
import com.ixvinix.visualizationvideomaker.R
import app.databinding.ZenviNiaPanelBinding
import zenvinia.HiltSpectrumSolidColorFragment
import logging.Logger
import ui.observeOnce

class ZenviNiaSolidColorFragment : HiltSpectrumSolidColorFragment() {

    // nav-graph scoped view model, searched from this fragment up through its parents
    private val viewModel: ZenviNiaVm by lazy {
        // Starts at this fragment and moves to each parent in turn. For each one, it asks that
        // fragment's NavController for the nav_edit_spectrum store owner and fetches the instance
        // with the default factory.
        var current: Fragment? = this
        while (current != null) {
            val found: ZenviNiaVm
            try {
                try {
                    found = ViewModelProvider(
                        NavHostFragment.findNavController(current)
                            .getViewModelStoreOwner(R.id.nav_edit_spectrum),
                        defaultViewModelProviderFactory
                    )[ZenviNiaVm::class.java]
                } catch (e: Throwable) {
                    // findNavController or getViewModelStoreOwner threw for this fragment, so the
                    // search retries one level up.
                    current = current.parentFragment
                    continue
                }
            } catch (e: Throwable) {
                Logger.error(e)
                break
            }
            return@lazy found
        }
        // Reached only when the parent chain ends without a match, so the first access to
        // viewModel throws.
        throw Exception("Cannot find ViewModel ZenviNiaVm")
    }

    private lateinit var binding: ZenviNiaPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // device back button
        observeOnce(this, viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }

        // onCreateView runs before onResume, so on first display start() is called here and then
        // again in onResume.
        viewModel.colorPicker.start()
        binding = ZenviNiaPanelBinding.inflate(
            inflater
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Needs the inflated binding, because it wires binding.colorInclude to pl, the picker and
        // the view lifecycle.
        ColorPickerIncludeHelper.bind(
            viewModel.pl,
            viewLifecycleOwner,
            viewModel.colorPicker,
            binding.colorInclude
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // binding still points at the destroyed view hierarchy here, and nulling the adapters
        // detaches them from its lists.
        binding.colorInclude.apply {
            rvColorHistory.adapter = null
            toolbarBinding.apply {
                secondList.adapter = null
                firstList.adapter = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.colorPicker.start()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the start() in onResume, so the picker stops each time the fragment leaves
        // the resumed state.
        viewModel.colorPicker.stop()
    }

}
