/*
 * Shows a colour picker for one caption track and routes picked colours into that caption through
 * SimpleEditCaptionColorVm. onCreateView resolves the caption from the "track_id" argument, starts
 * the picker model, inflates the binding and hands the colour include to ColorPickerIncludeHelper.
 * onResume starts the picker model again and onPause stops it. onDestroyView detaches the list
 * adapters.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.observeOnce
import app.colorgrid.ColorPickerIncludeHelper
import app.spectrum.visual.CaptionItem
import app.databinding.CaptionColorBinding
import app.simple.CaptionColorFragmentBase

class SimpleEditCaptionColorFragment : CaptionColorFragmentBase() {
    lateinit var binding: CaptionColorBinding

    private val viewModel: SimpleEditCaptionColorVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sends false to the controller's boolean event through observeOnce, tied to the view
        // lifecycle.
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }
        // A missing bundle or key gives 0, the same id the placeholder caption uses.
        val trackId = arguments?.getInt("track_id") ?: run { 0 }
        viewModel.apply {
            // Only look up the track's caption while the placeholder item is still set
            if (captionItem.track.id == 0) {
                val item = pl.adManager.findTrackById(trackId)
                (item as? CaptionItem)?.let {
                    captionItem = it
                }
            }
        }
        // On first display start runs here and again in onResume.
        viewModel.colorPickerViewModel.start()
        binding =
            CaptionColorBinding.inflate(inflater).apply {
                setLifecycleOwner(viewLifecycleOwner)
                viewModel = this@SimpleEditCaptionColorFragment.viewModel
                // The include works on the same picker model whose lambdas edit captionItem.
                ColorPickerIncludeHelper.bind(
                    this@SimpleEditCaptionColorFragment.viewModel.pl,
                    viewLifecycleOwner,
                    this@SimpleEditCaptionColorFragment.viewModel.colorPickerViewModel,
                    colorInclude
                )
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only adapters are cleared; binding stays assigned after the view is destroyed.
        binding.colorInclude.apply {
            rvColorHistory.adapter = null
            toolbarBinding.apply {
                secondList.adapter = null
                firstList.adapter = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.colorPickerViewModel.start()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the colour is kept in the history each time the fragment leaves
        // the foreground.
        viewModel.colorPickerViewModel.stop()
    }
}
