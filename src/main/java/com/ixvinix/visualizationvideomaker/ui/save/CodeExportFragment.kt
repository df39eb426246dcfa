/*
 * Shows the code export screen. It inflates the data-binding layout, hands it the view model and
 * returns the layout's root as the view. The screen goes back to the previous destination whenever
 * the view model's channel emits, and the observeOnce callback also calls navigateUp.
 */
package com.ixvinix.visualizationvideomaker.ui.save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.CodeExportBinding
import kotlinx.coroutines.launch
import app.saveload.HiltCodeExportFragment
import androidx.navigation.fragment.findNavController
import ui.observeOnce

/** コードエクスポート画面。 */
class CodeExportFragment : HiltCodeExportFragment() {

    private val viewModel: CodeExportVm by viewModels()
    private lateinit var binding: CodeExportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) { findNavController().navigateUp() }
        binding = CodeExportBinding.inflate(inflater)
        // Without a lifecycle owner, bound flows and LiveData would not push updates into the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)
        // The collector is cancelled with the view. Channel emissions made while no collector is
        // active are dropped, because a default MutableSharedFlow keeps no replay.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.channel.collect {
                findNavController().navigateUp()
            }
        }
        return binding.root
    }
}
