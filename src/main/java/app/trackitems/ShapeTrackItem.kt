/*
 * Wires a shape row's gestures to the track list: click clears the state's flag and opens the
 * shape editor, and long click opens the shape context menu.
 */
package app.trackitems

import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.VisualTrack
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm

class ShapeTrackItem(
    private val state: AudioTrackState,
    private val vm: TrackListVm
) : ShapeTrackVm(state as VisualTrack) {
    override fun onEdit() {
        vm.playlist.sendTrackEvent(R.id.action_to_edit_shape, state.track.id)
    }

    override fun onLongClick() {
        // The third and fourth arguments are the inverted and the plain mute flag, so exactly one
        // of them is true; the last two are always true.
        vm.showContextMenu(
            state,
            R.string.shape_track,
            !flagFlow.value,
            flagFlow.value,
            true,
            true
        )
    }

    override fun onClick() {
        state.flag = false
        onEdit()
    }
}
