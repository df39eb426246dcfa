package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.SimpleEditBgImageAdjustFragmentBinding
import app.simple.BgImageAdjustFragmentBase
import app.ui.observeOnce

class SimpleEditBgImageAdjustFragment : BgImageAdjustFragmentBase() {
    lateinit var binding: SimpleEditBgImageAdjustFragmentBinding
    private val viewModel: SimpleEditBgImageAdjustVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sends false to the host one time for this view lifecycle and not on each recreation of
        // the fragment.
        observeOnce(viewLifecycleOwner) {
            viewModel.host.notifyBooleanEvent(false)
        }
        // The root is inflated unattached; the fragment manager adds it to the container.
        binding = SimpleEditBgImageAdjustFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // Settings from the manager's image editor replace the ViewModel's copy only when
            // there is one; otherwise the previous settings are kept.
            val adjust = host.adManager.imageEditor
            if (adjust != null) {
                settings = adjust
            }
            // Each slider is detached before saving, so no slider writes to the settings while
            // they are stored and disabled.
            transparencySlider.detach()
            brightnessSlider.detach()
            contrastSlider.detach()
            saturationSlider.detach()
            settings.save()
            // Disabled only after save(), so the stored state is the one from before this resume.
            settings.enabled = false
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.host.adManager.pause()
    }
}
