/*
 * Wires a spectrum row's gestures to the track list: click clears the state's flag and opens the
 * spectrum editor, and long click opens the spectrum context menu.
 */
package app.trackitems

import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.SpectrumVisual
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm

class SpectrumTrackItem(
    private val state: AudioTrackState,
    private val vm: TrackListVm,
    key: String
) : BaseTrackItem(state as SpectrumVisual, key) {
    override fun onEdit() {
        vm.playlist.sendTrackEvent(R.id.action_to_edit_spectrum, state.track.id)
    }

    override fun onLongClick() {
        // Unlike the caption, image and shape rows, this row reads `flag` and always passes false
        // for the last two menu arguments.
        vm.showContextMenu(state, R.string.spectrum_track, !flag.value, flag.value, false, false)
    }

    override fun onClick() {
        state.flag = false
        onEdit()
    }
}
