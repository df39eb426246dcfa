/*
 * Displays the text of one license asset whose path arrives in the asset_file_path argument. The
 * text is read once in onCreateView into contentText, which the layout binding reaches through
 * setFragment. An observeOnce callback navigates back up.
 */
package com.ixvinix.visualizationvideomaker.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.LicenseDisplayBinding
import extensions.observeOnce
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import sydatix.HiltLicenseDisplayFragment

class LicenseDisplayFragment : HiltLicenseDisplayFragment() {

    lateinit var binding: LicenseDisplayBinding

    @JvmField
    val contentText = MutableStateFlow("")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        observeOnce(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        binding = LicenseDisplayBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)

        // With no path argument, contentText keeps its initial empty string. A failed read is
        // logged as a warning and also leaves it empty.
        arguments?.getString("asset_file_path")?.let { path ->
            contentText.value = kotlin.runCatching {
                requireContext().assets.open(path)
                    .bufferedReader().use { reader ->
                        reader.readText()
                    }
            }.getOrElse { e ->
                Logger.warn(e)
                ""
            }
        }

        return binding.root
    }
}
