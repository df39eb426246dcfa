/*
 * Applies a track-menu choice to one selected track. Mute and Unmute set the track's muted flag.
 * Duplicate builds a new track of the same kind, copies the original into it and inserts it into
 * the repository's list. Clear and Delete only navigate to the delete-confirmation destination
 * with the track's ID.
 */
package app.trackitems

import com.ixvinix.visualizationvideomaker.R
import app.spectrum.visual.CaptionItem
import app.spectrum.visual.ImageEditor
import app.spectrum.visual.VisualTrack
import app.spectrum.visual.AudioTrackState
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.RectangleParams
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm

class TrackMenuActionHandler(
    private val selectedTrack: AudioTrackState,
    private val vm: TrackListVm
) : (Int) -> Unit {
    override fun invoke(action: Int) {
        // The action is an Int compared against TrackMenuAction ordinals, so reordering that enum
        // changes which branch each value takes. An unmatched value does nothing.
        when (action) {
            TrackMenuAction.Mute.ordinal -> {
                selectedTrack.isMuted = true
            }
            TrackMenuAction.Unmute.ordinal -> {
                selectedTrack.isMuted = false
            }
            TrackMenuAction.Duplicate.ordinal -> {
                val repository = vm.playlist.adManager
                val mutableTracksFlow = repository.tracksFlow
                val tracks = mutableTracksFlow.value
                val index = tracks.indexOf(selectedTrack)
                // By default the copy goes right after the original: an original at index 2 puts
                // the copy at index 3.
                var insertionPoint = index + 1
                // A track that is not in the list (index -1) is not duplicated.
                if (index != -1) {
                    // Any track type other than these three makes the handler return without
                    // inserting anything.
                    val copy = when (selectedTrack) {
                        is ImageEditor -> {
                            val imageTrack = ImageTrack()
                            imageTrack.copyFrom(selectedTrack.imageTrack, false)
                            // A copy of the background image is an ordinary image track: it is
                            // made visible and goes before the original rather than after it.
                            if (imageTrack.isBackground) {
                                imageTrack.isBackground = false
                                imageTrack.isVisible = true
                                insertionPoint = index
                            }
                            ImageEditor(imageTrack, repository::emitModified)
                        }
                        is CaptionItem -> {
                            val captionElement = CaptionElement()
                            captionElement.copyFrom(selectedTrack.captionTrack, false)
                            CaptionItem(captionElement, repository::emitModified)
                        }
                        is VisualTrack -> {
                            val shapeTrack = RectangleParams()
                            shapeTrack.copyFrom(selectedTrack.track as RectangleParams, false)
                            VisualTrack(shapeTrack, repository::emitModified)
                        }
                        else -> return
                    }
                    // The new copy is marked as not modified, whatever the original's state.
                    copy.track.modified = false

                    // The list is re-read and copied because setTracks takes a whole new list; the
                    // flow's current list is never mutated in place.
                    val newList = mutableTracksFlow.value.toMutableList()
                    newList.add(insertionPoint, copy)
                    repository.setTracks(newList.toList())
                }
            }
            // Both actions share this branch; it does not remove the track itself, it only opens
            // the confirmation destination.
            TrackMenuAction.Clear.ordinal,
            TrackMenuAction.Delete.ordinal -> {
                vm.playlist.navigateWithTrack(R.id.action_to_delete_track_confirmation, selectedTrack.track.id)
            }
        }
    }
}
