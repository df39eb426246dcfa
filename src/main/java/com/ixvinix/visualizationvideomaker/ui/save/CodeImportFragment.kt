/*
 * Shows the code import screen. It inflates the data-binding layout, gives it CodeImportVm through
 * setViewModel and returns the root view. Each emission of the view model's channel pops back to
 * the previous screen, as does the observeOnce callback.
 */
package com.ixvinix.visualizationvideomaker.ui.save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.CodeImportBinding
import kotlinx.coroutines.launch
import app.saveload.HiltCodeImportFragment
import androidx.navigation.fragment.findNavController
import ui.observeOnce

/** コードインポート画面。 */
class CodeImportFragment : HiltCodeImportFragment() {

    private val viewModel: CodeImportVm by viewModels()
    private lateinit var binding: CodeImportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) { findNavController().navigateUp() }
        binding = CodeImportBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Tied to the view lifecycle, so collection stops when the view is destroyed and
        // navigateUp is not called on a detached view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.channel.collect {
                findNavController().navigateUp()
            }
        }
        return binding.root
    }
}
