/*
 * Asks the user to confirm a track reset. On OK it resets the track through the repository and
 * sends trackChanged. onCreateView copies "track_id" into resetVm only while resetVm still holds
 * ZERO, so a retained view model keeps its id. It then sets up the ok/cancel view model with two
 * string resources, binds the layout, and collects the ok and cancel events in two coroutines.
 * Each handler ends by calling g0().
 */
package com.ixvinix.visualizationvideomaker.ui.dialog

import ac.OkCancelDialogBinding
import ad.BaseDialogFragment
import ad.EncodeCancelViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixvinix.visualizationvideomaker.R
import ha.DialogUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import uc.Events

/**
 * Dialog asking for confirmation before resetting a track.
 */
class ResetTrackConfirmationDialog : BaseDialogFragment() {
    companion object {
        const val ZERO = 0
    }

    lateinit var binding: OkCancelDialogBinding

    private val resetVm: ResetTrackConfirmationVm by viewModels()
    private val dialogVm: EncodeCancelViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // getInt returns 0 for a missing key, and a null arguments bundle also falls back to ZERO.
        val trackId = C?.getInt("track_id") ?: ZERO
        if (resetVm.trackId == ZERO) {
            // "ZERO" means that no track id is set yet.
            resetVm.trackId = trackId
        }

        dialogVm.setup(
            a0(),
            R.string.reset_track,
            R.string.reset_track_confirmation_message,
        )

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(n()), R.layout.dialog_ok_cancel, null, false)
        binding.s(t())
        binding.setViewModel(dialogVm)

        // The collectors run in lifecycleScope, so they are cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            dialogVm.okEvent.collect {
                // Click on "OK"

                // reset track
                with (resetVm) {
                    this.trackId.let {
                        // If findTrack returns null, nothing is reset, but trackChanged is still
                        // sent and g0() still runs.
                        trackDataRepository.findTrack(it)?.let { track ->
                            trackDataRepository.resetTrack(track)
                        }
                    }
                    Events.send(globals.trackChanged, globals)
                }

                g0()
            }
        }

        lifecycleScope.launch {
            dialogVm.cancelEvent.collect {
                // Click on "Cancel"

                g0()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        F0?.let {
            DialogUtils.d(it)
        }
    }
}
