/*
 * Asks the user to confirm discarding edits to one track and, on confirmation, rolls that track
 * back to saved data. The track id comes from the fragment arguments and is kept in
 * DiscardChangeConfirmationVm, whose AppController's adManager supplies both the live track and
 * its saved copy. OkCancelVm supplies the button texts and the OK and cancel events, which are
 * collected for the life of the view. Each event ends by popping the back stack, which closes the
 * dialog.
 */
package com.ixvinix.visualizationvideomaker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.setupDialog
import base.BaseDialogFragment
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OkCancelDialogBinding
import kotlinx.coroutines.launch
import overlay.AudioTrack2
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import app.spectrum.visual.AudioItem
import app.spectrum.visual.CaptionItem
import app.spectrum.visual.ImageEditor
import app.spectrum.visual.SpectrumVisual
import app.spectrum.visual.VisualTrack

@AndroidEntryPoint
class DiscardChangeConfirmationDialog : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.run { setupDialog(this) }
    }

    private val discardViewModel by viewModels<DiscardChangeConfirmationVm>()

    private val okCancelViewModel by viewModels<OkCancelVm>()

    private lateinit var binding: OkCancelDialogBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getInt yields 0 for a missing key, and the elvis operator covers missing arguments, so
        // both give DEFAULT_VALUE.
        val trackId = arguments?.getInt("track_id") ?: DEFAULT_VALUE

        discardViewModel.run {
            // The view model outlives view recreation, so the id is written only while it still
            // holds the unset value 0.
            if (this.trackId == DEFAULT_VALUE) this.trackId = trackId
        }

        okCancelViewModel.setup(
            okTextStringId = R.string.discard_changes,
            messageStringId = R.string.discard_change_confirmation_message
        )

        binding = OkCancelDialogBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = okCancelViewModel
        }

        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            okCancelViewModel.okEvent.collect {

                // Restore the track from its saved copy before closing
                discardViewModel.run {
                    val track = pl.adManager.findTrackById(this.trackId)

                    // This is the saved copy that the live track is rolled back to.
                    val restoredTrack = pl.adManager.currentTrackData

                    // Each branch needs the live item type, the saved data type and both ids to
                    // match. Otherwise control falls through to the next check.
                    if (track is AudioItem && restoredTrack is AudioTrack2) {

                        if (track.track.id == restoredTrack.id) {
                            track.audioTrack.copyFrom(restoredTrack, true)
                            pl.adManager.emitChange(track)
                            findNavController().popBackStack()
                            // This ends handling of this OK event, so the pop after the checks is
                            // not run a second time.
                            return@collect
                        }

                    }
                    if (track is ImageEditor && restoredTrack is ImageTrack) {

                        if (track.track.id == restoredTrack.id) {
                            track.imageTrack.copyFrom(restoredTrack, true)
                            pl.adManager.emitChange(track)
                            findNavController().popBackStack()
                            return@collect
                        }

                    }
                    if (track is CaptionItem && restoredTrack is CaptionElement) {

                        if (track.track.id == restoredTrack.id) {
                            track.captionTrack.copyFrom(restoredTrack, true)
                            pl.adManager.emitChange(track)
                            findNavController().popBackStack()
                            return@collect
                        }

                    }
                    if (track is VisualTrack && restoredTrack is RectangleParams) {

                        if (track.track.id == restoredTrack.id) {
                            (track.track as RectangleParams).copyFrom(restoredTrack, true)
                            pl.adManager.emitChange(track)
                            findNavController().popBackStack()
                            return@collect
                        }

                    }
                    if (track is SpectrumVisual && restoredTrack is LineParams) {

                        // Unlike the branches above, this one does not return. Its dialog is
                        // closed by the pop that follows the checks.
                        if (track.track.id == restoredTrack.id) {
                            (track.track as LineParams).copyFrom(restoredTrack, true)
                            pl.adManager.emitChange(track)
                        }
                    }
                }

                // This is also reached when no branch matched: nothing is restored, but the dialog
                // still closes.
                findNavController().popBackStack()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Cancel only closes the dialog and leaves the track as it is.
            okCancelViewModel.cancelEvent.collect { findNavController().popBackStack() }
        }

        return binding.root
    }
}
