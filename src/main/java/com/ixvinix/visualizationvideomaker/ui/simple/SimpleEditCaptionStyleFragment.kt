/*
 * Builds the caption style screen. It picks the caption from the view model, or looks it up by the
 * track id argument, and runs an error action when neither gives one. It inflates the binding and
 * wires both toggle groups to listeners that receive this fragment. It collects the bold and
 * italic states into the matching buttons while the view lives. Listeners are removed when the
 * view is destroyed, the current track is auto-saved on pause, and on resume the caption is
 * notified and deselected.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.simple.CaptionStyleFragmentBase
import app.simple.CaptionStyleTrackErrorAction
import app.databinding.SimpleEditCaptionStyleBinding
import app.spectrum.visual.CaptionItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.fragment.base.ItalicsToggleListener
import app.fragment.base.StyleToggleListener
import util.observeOnce

class SimpleEditCaptionStyleFragment : CaptionStyleFragmentBase() {
    val viewModel by viewModels<SimpleEditCaptionStyleVm>()

    /**
     * Assigned in onCreateView before the collectors start; the collectors and onDestroyView
     * depend on it being set.
     */
    lateinit var binding: SimpleEditCaptionStyleBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.editorState.notifyBooleanEvent(false)
        }

        // A missing arguments bundle or a missing key gives 0.
        val trackId = arguments?.getInt("track_id") ?: 0
        val vm = viewModel
        // Reuse an already loaded caption, else look it up by the track id
        if (vm.caption.track.id != 0) {
            vm.loadCaption()
        } else {
            val caption = vm.editorState.adManager.findTrackById(trackId) as? CaptionItem
            if (caption != null) {
                vm.caption = caption
                vm.loadCaption()
            } else {
                CaptionStyleTrackErrorAction(vm).invoke()
            }
        }

        binding = SimpleEditCaptionStyleBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            this.vm = viewModel
            styleToggleGroup.addOnButtonCheckedListener(
                StyleToggleListener(2, this@SimpleEditCaptionStyleFragment)
            )
            italicsToggleGroup.addOnButtonCheckedListener(
                ItalicsToggleListener(1, this@SimpleEditCaptionStyleFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips null states, so a button keeps its current check until a real
            // value arrives.
            viewModel.boldState.filterNotNull().collect(ButtonCheckedCollector(this@SimpleEditCaptionStyleFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.italicState.filterNotNull().collect(SecondButtonCheckedCollector(this@SimpleEditCaptionStyleFragment))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.styleToggleGroup.clearOnButtonCheckedListeners()
        binding.italicsToggleGroup.clearOnButtonCheckedListeners()
    }

    override fun onPause() {
        super.onPause()
        viewModel.editorState.adManager.autoSaveCurrent()
    }

    override fun onResume() {
        super.onResume()
        val vm = viewModel
        // Sends an "update" change before clearing selection, each time the fragment resumes.
        vm.caption.notifyChange("update")
        vm.caption.isSelected = false
    }
}
