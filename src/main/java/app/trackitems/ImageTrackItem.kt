/*
 * Handles an image track row's gestures. Before editing, it checks whether the track's stored
 * media path still resolves to a content URI that opens. If it does, the image editor opens;
 * otherwise the image picker opens for this track. Long click opens the image context menu, with
 * options that depend on the mute state and a last flag that is set when pathValid is false.
 */
package app.trackitems

import app.billing.prefs.MediaStoreResolver
import app.media.MediaKind
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.ImageEditor
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm
import kotlinx.coroutines.CoroutineScope

// ----- Image track item (list row policy only) -----
class ImageTrackItem(
    private val state: AudioTrackState,
    private val vm: TrackListVm,
    scope: CoroutineScope,
    mediaLib: MediaStoreResolver
) : ImageTrackVm(state as ImageEditor, scope, mediaLib) {
    override fun onEdit() {
        val path = (state as ImageEditor).imageTrack.mediaPath
        // A null URI skips the stream check, so uriOk stays false and the picker opens.
        val uri = vm.playlist.trackRepository.getMediaUriByPath(MediaKind.Image, path)
        var uriOk = false
        if (uri != null) {
            // The image counts as reachable when its stream opens and closes without error
            try {
                // Any Throwable raised while opening or closing the stream leaves uriOk false and
                // is not rethrown.
                vm.playlist.context.contentResolver.openInputStream(uri).use { }
                uriOk = true
            } catch (ignored: Throwable) {
            }
        }
        if (uriOk) {
            vm.playlist.sendTrackEvent(R.id.action_to_edit_image, state.track.id)
        } else {
            vm.playlist.navigateWithTrack(R.id.action_to_image_picker, state.track.id)
        }
    }

    override fun onLongClick() {
        vm.showContextMenu(
            state,
            R.string.image_track,
            !flagFlow.value,
            flagFlow.value,
            true,
            !pathValid.value
        )
    }

    /**
     * The flag is cleared before onEdit runs its URI check and navigation.
     */
    override fun onClick() {
        state.flag = false
        onEdit()
    }
}
