package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixvinix.visualizationvideomaker.databinding.SimpleZenviNiaNumBarsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.observeOnce

@AndroidEntryPoint
class SimpleZenviNiaNumBarsFragment : Fragment() {
    private lateinit var binding: SimpleZenviNiaNumBarsFragmentBinding

    private val viewModel: SimpleZenviNiaNumBarsVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // back press handling
        observeOnce(viewLifecycleOwner) {
            // Back press only clears the first-load flag; it does not navigate on its own.
            viewModel.settings.isFirstLoad = false
        }

        binding = SimpleZenviNiaNumBarsFragmentBinding.inflate(inflater, null, false).apply {
            viewLifecycleOwner.also {
                lifecycleOwner = it
            }
            vm = viewModel
        }

        return binding.root
    }

    /**
     * The spectrum visual is released when paused and picked up again in onResume.
     */
    override fun onPause() {
        super.onPause()
        viewModel.settings.spectrumVisual.release()
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // Uses the shared current spectrum when there is one; otherwise the view model keeps
            // its own.
            settings.spectrumVisual.current()?.let { spectrum = it }
            // The first-load flag is cleared on the first resume, so later resumes run as reloads.
            if (isFirstLoad) isFirstLoad = false
            load()
            // The spectrum is reset and reapplied without progress, so the preview matches the
            // loaded settings.
            spectrum.run {
                reset()
                apply(withProgress = false)
            }
        }
    }
}
