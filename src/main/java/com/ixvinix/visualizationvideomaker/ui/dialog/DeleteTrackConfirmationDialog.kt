/*
 * Shows an OK/Cancel confirmation for removing one track, with "reset" or "delete" wording chosen
 * by track type. onCreateView settles the track id in DeleteTrackConfirmationVm, sets the
 * OkCancelVm strings, inflates the binding, then collects the OK and Cancel events. OK removes the
 * track if it still exists, notifies the controller with true and dismisses. Cancel only
 * dismisses.
 */
package com.ixvinix.visualizationvideomaker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseDialogFragment
import com.ixvinix.visualizationvideomaker.R
import app.databinding.OkCancelDialogBinding
import kotlinx.coroutines.launch
import app.spectrum.visual.AudioItem
import app.spectrum.visual.ImageEditor
import app.ui.setupDialog

/**
 * Dialog to confirm removing a track
 */
class DeleteTrackConfirmationDialog : BaseDialogFragment() {

    private lateinit var binding: OkCancelDialogBinding

    private val trackViewModel by viewModels<DeleteTrackConfirmationVm>()
    private val okCancelViewModel by viewModels<OkCancelVm>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bundle.getInt gives 0 when the key is absent, and a null arguments bundle also gives 0,
        // so 0 stands for "no id".
        val argTrackId = arguments?.getInt("track_id") ?: 0
        // Keep the id already held by the view model (e.g. after recreation)
        if (trackViewModel.trackId == 0) {
            trackViewModel.trackId = argTrackId
        }

        val adManager = trackViewModel.pl.adManager
        // This lookup only picks the wording; a null track falls through to the delete strings.
        val track = adManager.findTrackById(trackViewModel.trackId)
        // Audio and background image tracks use the "reset" wording instead of "delete"
        if (track != null &&
            (track is AudioItem || (track is ImageEditor && track.isBackground))) {

            okCancelViewModel.setup(
                titleStringId = R.string.reset_track,
                messageStringId = R.string.reset_track_confirmation_message
            )
        } else {
            okCancelViewModel.setup(
                titleStringId = R.string.delete_track,
                messageStringId = R.string.delete_track_confirmation_message
            )
        }

        binding = OkCancelDialogBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            setVm(okCancelViewModel)
        }

        // The collectors run in the view lifecycle scope, so they stop with the view and start
        // again when it is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            okCancelViewModel.okEvent.collect {
                with(trackViewModel) {
                    val pl = this.pl
                    // The track is looked up again at confirmation time; if it is gone, removal is
                    // skipped but the notification is still sent.
                    val track = pl.adManager.findTrackById(this.trackId)
                    if (track != null) {
                        pl.adManager.removeTrack(track)
                    }
                    pl.notifyBooleanEvent(true)
                }
                dismiss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            okCancelViewModel.cancelEvent.collect {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { setupDialog(it) }
    }
}
