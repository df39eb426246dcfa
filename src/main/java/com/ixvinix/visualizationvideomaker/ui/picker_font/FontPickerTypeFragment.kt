/*
 * Lists a font's types from the font picker's shared view model and turns that model's signals
 * into navigation. The view model's fontsState feeds the list. The back key and the page's button
 * both emit backSignal, which pops one screen. closeSignal, also emitted after a type is applied,
 * leaves the whole picker. All collectors run in the view's lifecycle scope, so they stop when the
 * view is destroyed.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.DismissBackCallback
import com.ixvinix.visualizationvideomaker.R
import app.databinding.FontPickerBinding4
import app.coroutine.signal
import dagger.hilt.android.AndroidEntryPoint
import fontpicker.FontListAdapter
import kotlinx.coroutines.launch
import logging.Logger

@AndroidEntryPoint
class FontPickerTypeFragment : Fragment() {

    private lateinit var binding: FontPickerBinding4

    // Shared with the other font picker screens through the nav graph's back stack entry
    private val vm: FontPickerVm by hiltNavGraphViewModels(R.id.nav_font_picker)
    private lateinit var adapter: FontListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back key only emits backSignal, so it and buttonClicks (the same flow) share the one
        // collector below.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DismissBackCallback { vm.backSignal.signal(vm.viewModelScope) }
        )
        binding = FontPickerBinding4.inflate(inflater)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = vm
        }
        adapter = FontListAdapter(viewLifecycleOwner, vm)

        binding.fontList.layoutManager = LinearLayoutManager(requireContext())
        binding.fontList.adapter = adapter

        // update list state
        viewLifecycleOwner.lifecycleScope.launch {
            // A state flow hands its latest value to each new collector, so a recreated view
            // refills the list at once.
            vm.fontsState.collect { adapter.items = it }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.backSignal.collect {
                try {
                    findNavController().popBackStack()
                } catch (e: IllegalArgumentException) {
                    // Navigation may reject the request with IllegalArgumentException; it is
                    // logged instead of crashing the app.
                    Logger.warn(e.toString())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.closeSignal.collect {
                try {
                    // applyFont emits closeSignal after setting the font, so choosing a type
                    // closes the entire picker.
                    findNavController().navigate(R.id.action_close_font_picker)
                } catch (e: IllegalArgumentException) {
                    Logger.warn(e.toString())
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which holds the destroyed view's lifecycle owner, from the list.
        binding.fontList.adapter = null
    }
}
