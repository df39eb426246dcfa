/*
 * Hosts the simple audio edit screen: it inflates a data-bound layout and gives it the view model,
 * so the bound flows update while the view lives. On the first resume for a view model, it shows
 * the crash notice if an encode error message is set. Every resume reports a screen change, and
 * every pause autosaves.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.SimpleEditAudioBaseBinding
import app.simple.AudioEditFragmentBase

class SimpleEditAudioFragment : AudioEditFragmentBase() {
    lateinit var binding: SimpleEditAudioBaseBinding
    private val viewModel: SimpleEditAudioVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SimpleEditAudioBaseBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // hasStarted lives in the view model, so this check runs once per view model and not
            // again when the view is recreated.
            if (!hasStarted) {
                hasStarted = true
                pl.adController.apply {
                    if (encodeErrorMessage.isNotEmpty()) {
                        showCrashReport.value = true
                    }
                }
            }
            pl.onScreenChanged("")
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pl.adManager.autoSaveCurrent()
    }
}
