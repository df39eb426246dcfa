/*
 * Routes an audio track row's gestures to the track list. Click clears the state's flag and then
 * edits, and editing picks its destination from the mediator's export status. Long click opens the
 * audio context menu, and remove opens the delete confirmation for this track.
 */
package app.trackitems

import audio.AudioEditState
import app.spectrum.visual.AudioItem
import app.spectrum.visual.AudioTrackState
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm

class AudioTrackItem(
    private val state: AudioTrackState,
    private val vm: TrackListVm,
    mediator: AudioEditState
) : AudioTrackItemBase(state as AudioItem, mediator) {
    override fun onEdit() {
        // Only Selected status opens the audio editor; every other status, Error included, sends
        // this track to the audio picker.
        val status = vm.mediator.status.value
        if (status == AudioEditState.ExportStatus.Selected) {
            vm.playlist.sendTrackEvent(R.id.action_to_edit_audio, state.track.id)
        } else {
            vm.playlist.navigateWithTrack(R.id.action_to_audio_picker, state.track.id)
        }
    }

    override fun onLongClick() {
        // The menu's last argument is true for Selected or Error status and false for any other
        // status; the three flags before it are always false.
        val status = selectedFlow.value
        vm.showContextMenu(
            state,
            R.string.audio_track,
            false,
            false,
            false,
            status == AudioEditState.ExportStatus.Selected || status == AudioEditState.ExportStatus.Error
        )
    }

    /** Remove opens the same confirmation as the track menu's Clear and Delete. */
    override fun remove() {
        vm.playlist.navigateWithTrack(R.id.action_to_delete_track_confirmation, state.track.id)
    }

    override fun onClick() {
        state.flag = false
        onEdit()
    }
}
