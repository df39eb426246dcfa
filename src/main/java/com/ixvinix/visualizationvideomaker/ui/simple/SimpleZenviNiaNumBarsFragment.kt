/*
 * Binds the bar-count settings screen to its view model and keeps the spectrum bars in step with
 * the screen's lifecycle. A back press sends a false boolean event to the host. On resume it takes
 * the image track from the ad manager when one exists, clears initialized, refreshes the state and
 * sends an "apply" change. On pause the bars are deselected.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.simple.SpectrumNumBarsFragmentBase
import androidx.fragment.app.viewModels
import app.databinding.SimpleZenviNiaNumBarsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.observeOnce

@AndroidEntryPoint
class SimpleZenviNiaNumBarsFragment : SpectrumNumBarsFragmentBase() {
    private lateinit var binding: SimpleZenviNiaNumBarsBinding

    private val viewModel: SimpleZenviNiaNumBarsVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // back press handling
        observeOnce(viewLifecycleOwner) {
            // Back press tells the host to close this screen.
            viewModel.pl.notifyBooleanEvent(false)
        }

        binding = SimpleZenviNiaNumBarsBinding.inflate(inflater, null, false).apply {
            viewLifecycleOwner.also {
                lifecycleOwner = it
            }
            vm = viewModel
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Deselected on pause, so the bars are not left selected while this screen is not in
        // front.
        viewModel.bars.isSelected = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // If findImageTrack returns null, the previous bars object is kept.
            pl.adManager.findImageTrack()?.let { bars = it }
            // The flag is cleared before refreshState runs.
            if (initialized) initialized = false
            refreshState()
            // The spectrum is redrawn, so the preview matches the loaded settings.
            bars.notifyChange("apply")
        }
    }
}
