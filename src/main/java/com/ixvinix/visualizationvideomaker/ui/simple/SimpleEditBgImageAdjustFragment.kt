/*
 * Hosts the simple background image adjust screen, bound to its view model. Each resume takes the
 * video track found by the ad manager as the settings, refreshes the transparency, brightness,
 * contrast and saturation sliders from them, autosaves, and only then clears the selection flag.
 * Each pause autosaves again.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.SimpleEditBgImageAdjustBinding
import app.simple.BgImageAdjustFragmentBase
import app.ui.observeOnce

class SimpleEditBgImageAdjustFragment : BgImageAdjustFragmentBase() {
    lateinit var binding: SimpleEditBgImageAdjustBinding
    private val viewModel: SimpleEditBgImageAdjustVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sends false to notifyBooleanEvent once for this view's lifecycle owner.
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }
        binding = SimpleEditBgImageAdjustBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            val adjust = pl.adManager.findVideoTrack()
            // If no video track is found, the settings kept from an earlier resume stay in use.
            if (adjust != null) {
                settings = adjust
            }
            // Each slider re-reads the settings before they are stored.
            transparencySlider.refresh()
            brightnessSlider.refresh()
            contrastSlider.refresh()
            saturationSlider.refresh()
            pl.adManager.autoSaveCurrent()
            // The edit boundary is turned off only after the save.
            settings.isSelected = false
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pl.adManager.autoSaveCurrent()
    }
}
