/*
 * Shows the encode presets in a dialog whose list comes from VideoPresetVm through
 * VideoPresetAdapter. The dialog closes itself whenever the view model's updates flow emits, which
 * happens after a preset is selected.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.visualizationvideomaker.R
import databinding.DialogVideoPresetBinding
import util.FlowCollectHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import extensions.toFitPhoneWidth
import common.BaseDialogFragment
import common.VideoPresetAdapter

class VideoPresetDialog : BaseDialogFragment() {

    private lateinit var binding: DialogVideoPresetBinding
    private val viewModel by viewModels<VideoPresetVm>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_video_preset, null, false
        )
        // Bindings observe the view's lifecycle, so they stop when the view is destroyed, even
        // though the fragment itself can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presetList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the view model rather than a list, so a tap can reach selectItem, which
        // saves the preset and then signals updates.
        binding.presetList.adapter = VideoPresetAdapter(
            viewLifecycleOwner, viewModel)

        // receive events from viewModel
        FlowCollectHelper.scopeOf(this).launch {
            viewModel.updates.collect {
                // updates carries only Unit, so every emission dismisses the dialog, whatever the
                // item selected.
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dialog is null when this fragment is not shown as a dialog, and the safe call then skips
        // the width fitting.
        dialog?.toFitPhoneWidth()
    }

}
