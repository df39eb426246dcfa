/*
 * Dialog that asks for confirmation before deleting a track, with its id taken from the "track_id"
 * argument. TrackViewModel supplies the title, the message and the button events to the ok/cancel
 * layout. On a delete event the track is removed from the repository if it exists, a trackChanged
 * event is emitted and the dialog closes. A dismiss event just closes the dialog.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixvinix.visualizationvideomaker.R
import jc.emitIn
import jc.viewScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import n9.DialogUtil
import pb.DialogOkCancelBinding
import xc.BaseDialogFragment
import xc.TrackViewModel

/**
 * Delete track confirmation dialog.
 */
internal class DeleteTrackConfirmationDialog : BaseDialogFragment() {

    private lateinit var binding: DialogOkCancelBinding
    private val viewModel: DeleteTrackConfirmationVm by viewModels()
    val sharedViewModel: TrackViewModel by viewModels()

    @Suppress("UNUSED_PARAMETER")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val trackId = arguments?.getInt("track_id") ?: 0
        // The id is copied only while the view model still holds 0, so a recreated view keeps the
        // id it already stored.
        if (viewModel.trackId == 0) {
            viewModel.trackId = trackId
        }

        sharedViewModel.setup(
            requireActivity(),
            R.string.delete_track,
            R.string.delete_track_confirmation_message
        )

        val layoutInflater = LayoutInflater.from(requireContext())
        // Inflated with no parent, so the dialog window sets the layout size rather than a
        // container.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_ok_cancel, null, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = sharedViewModel

        viewScope().launch {
            // Both collectors run in viewScope, so they stop when the view is destroyed.
            sharedViewModel.deleteEvents.collect {
                val track = viewModel.trackDataRepository.getTrack(viewModel.trackId)
                if (track != null) {
                    viewModel.trackDataRepository.removeTrack(track)
                }
                // Emitted even when no track matched the id, so listeners refresh anyway.
                viewModel.globals.trackChanged.emitIn(viewModel.globals)
                dismiss()
            }
        }

        viewScope().launch {
            sharedViewModel.dismissEvents.collect {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let {
            // Runs only when the fragment is showing as a dialog, because dialog is null
            // otherwise.
            DialogUtil.prepare(it)
        }
    }

}
