/*
 * Shows the player settings screen bound to PlayerSettingsVm and navigates up whenever the view
 * model's navigateUpEvents flow emits. The block passed to observeOnce signals that flow in
 * viewModelScope, and the collector in the view lifecycle scope turns each signal into navigateUp.
 * onStop is forwarded to the view model each time the fragment stops.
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
import app.coroutine.signal
import app.databinding.PlayerSettingsBaseBinding
import kotlinx.coroutines.launch
import ui.observeOnce
import base.BaseFragment

class PlayerSettingsFragment : BaseFragment() {

    private val viewModel by viewModels<PlayerSettingsVm>()
    lateinit var binding: PlayerSettingsBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            viewModel.navigateUpEvents.signal(viewModel.viewModelScope)
        }

        binding = PlayerSettingsBaseBinding.inflate(inflater)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        // Collection is tied to the view lifecycle, so it ends when the view is destroyed and
        // starts again with the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigateUpEvents.collect {
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }
}
