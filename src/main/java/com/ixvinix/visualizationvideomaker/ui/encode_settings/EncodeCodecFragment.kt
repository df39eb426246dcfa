package com.ixvinix.visualizationvideomaker.ui.encode_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.AbstractDraroVanBinding
import app.drarovan.EncodeCodecFragmentBase
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Lets the user pick the video and audio encoder by name among those the device has.
 */
class EncodeCodecFragment : EncodeCodecFragmentBase() {

    val viewModel: DraroVanVm by viewModels()

    lateinit var binding: AbstractDraroVanBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.encode_codec_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestFlow.collect { id ->
                try {
                    // -1 means "go back"; any other value is a navigation action id.
                    if (id == -1) {
                        findNavController().popBackStack()
                    } else findNavController().navigate(id, null, null)
                } catch (e: IllegalArgumentException) {
                    Logger.error(e, e.toString())
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The encoder lists come from the probe that fetchAsync runs.
        viewModel.viewModelScope.launch {
            fetchAsync(viewModel)
        }
    }
}
