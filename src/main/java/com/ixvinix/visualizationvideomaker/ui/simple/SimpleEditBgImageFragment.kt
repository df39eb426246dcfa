/*
 * Shows background image settings through a data-bound layout backed by a fragment-scoped view
 * model. Creating the view links the toggle group and the view model's enabled flow in both
 * directions, points the view model at the video track if one exists and refreshes its state.
 * Pausing autosaves, deselects the editor and reports the screen change.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.R
import app.databinding.SimpleEditBgImageBaseBinding
import app.simple.BgImageFragmentBase
import kotlinx.coroutines.launch

/**
 * Fragment showing background image settings
 */
class SimpleEditBgImageFragment : BgImageFragmentBase() {

    val viewModel: SimpleEditBgImageVm by viewModels()

    private lateinit var binding: SimpleEditBgImageBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SimpleEditBgImageBaseBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Writes true to the enabled flow only while the check button is among the group's checked
        // buttons.
        binding.toggleGroup.addOnButtonCheckedListener { group, _, _ ->
            viewModel.enabledFlow.value = binding.checkButton.id in group.checkedButtonIds
        }
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed, and
        // a check button that is not a MaterialButton is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.enabledFlow.collect {
                (binding.checkButton as? MaterialButton)?.isChecked = it
            }
        }
        // Keeps the current editor when there is no background image track.
        viewModel.pl.adManager.findVideoTrack()?.let { viewModel.editor = it }
        viewModel.refreshState()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener added in onCreateView, which refers to this view's binding.
        binding.toggleGroup.clearOnButtonCheckedListeners()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pl.adManager.autoSaveCurrent()
        viewModel.editor.isSelected = false
        viewModel.pl.onScreenChanged("SimpleEditBgImageFragment")
    }
}
