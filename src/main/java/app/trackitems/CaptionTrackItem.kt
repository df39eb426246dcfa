/*
 * Wires a caption row's gestures to the track list: click clears the state's flag and opens the
 * caption editor, and long click opens the caption context menu.
 */
package app.trackitems

import app.billing.prefs.FontManager
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.CaptionItem
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm

class CaptionTrackItem(
    private val state: AudioTrackState,
    private val vm: TrackListVm,
    fonts: FontManager
) : CaptionTrackBase(state as CaptionItem, fonts) {
    override fun onEdit() {
        vm.playlist.sendTrackEvent(R.id.action_to_edit_caption, state.track.id)
    }

    override fun onLongClick() {
        // The third and fourth arguments are the inverse of the mute flag and the flag itself, so
        // exactly one is true; the last two are always true.
        vm.showContextMenu(
            state,
            R.string.caption_track,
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
