/*
 * Shows a background-color picker whose color is read from and written to the app's settings
 * through BackgroundColorVm. It navigates back when the view model's colorEvents flow emits.
 * ColorPickerIncludeHelper wires the shared ColorPickerViewModel to the included picker layout.
 * That view model is started when the view is created and on every resume, and it is stopped on
 * every pause.
 */
package com.ixvinix.visualizationvideomaker.ui.player_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.colorgrid.ColorPickerIncludeHelper
import app.coroutine.signal
import app.databinding.BackgroundColorBinding
import kotlinx.coroutines.launch
import ui.observeOnce
import base.BaseFragment

class BackgroundColorFragment : BaseFragment() {

    private val viewModel by viewModels<BackgroundColorVm>()
    lateinit var binding: BackgroundColorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The block handed to observeOnce signals colorEvents in viewModelScope rather than a view
        // scope, and the collector below turns that signal into navigateUp.
        observeOnce(viewLifecycleOwner) {
            viewModel.colorEvents.signal(viewModel.viewModelScope)
        }
        viewModel.colorSlider.start()

        binding = BackgroundColorBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        ColorPickerIncludeHelper.bind(
            viewModel.pl,
            viewLifecycleOwner,
            viewModel.colorSlider,
            binding.colorInclude
        )

        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed; each emission pops one destination.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.colorEvents.collect {
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.colorSlider.start()
    }

    override fun onPause() {
        super.onPause()
        viewModel.colorSlider.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach the adapters so the lists do not outlive the view
        val colorInclude = binding.colorInclude
        colorInclude.rvColorHistory.adapter = null
        val paletteInclude = colorInclude.toolbarBinding
        paletteInclude.firstList.adapter = null
        paletteInclude.secondList.adapter = null
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
