/*
 * Turns a menu item id into a new track: the image, caption and shape entries each add a track
 * through the playlist's adManager, then navigate or send an event carrying that track's id. The
 * image and shape tracks get the manager's emitModified as their change callback.
 */
package app.trackitems

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm
import overlay.ImageTrack
import overlay.RectangleParams
import app.spectrum.visual.ImageEditor
import app.spectrum.visual.VisualTrack

class MenuItemClickListener(val viewModel: TrackListVm) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        val playlist = viewModel.playlist
        // Ids other than the three listed fall through and do nothing.
        when (itemId) {
            R.id.menu_add_image_track -> {
                val trackManager = playlist.adManager
                val track = ImageTrack()
                val editor = ImageEditor(track, trackManager::emitModified)
                // The editor is marked not ready before insertion, and the picker is opened
                // afterwards with the new track's id.
                editor.isReady = false
                trackManager.insertTrack(editor)
                playlist.navigateWithTrack(R.id.action_to_image_picker, track.id)
            }

            R.id.menu_add_caption_track -> {
                val trackManager = playlist.adManager
                val trackType = trackManager.addCaptionTrack()
                playlist.sendTrackEvent(R.id.action_to_edit_caption, trackType.track.id)
            }

            R.id.menu_add_shape_track -> {
                val trackManager = playlist.adManager
                val params = RectangleParams()
                trackManager.insertTrack(VisualTrack(params, trackManager::emitModified))
                playlist.sendTrackEvent(R.id.action_to_edit_shape, params.id)
            }
        }
    }
}
