/*
 * Walks the tracks once. For audio, image and line tracks it passes the stored path and URI to
 * resolve, and fills in the path when one comes back. Other track types are ignored. found records
 * whether any track changed.
 */
package app.track

import android.net.Uri
import app.billing.prefs.AppController
import overlay.AudioTrack2
import overlay.ImageTrack
import overlay.LineParams
import overlay.Track

/**
 * Old saves refer to their media by content URI only. This fills in the file path of each such
 * track from the MediaStore.
 */
object TrackMediaCheck {

    /**
     * Returns true when a path was filled in, so the caller can write the paths back into the
     * saved file.
     */
    fun check(project: AppController, tracks: List<Track>): Boolean {
        var found = false
        for (track in tracks) {
            // No else branch, so tracks of any other type are skipped.
            when (track) {
                is AudioTrack2 -> resolve(project, track.mediaPath, track.mediaUri)?.let {
                    track.mediaPath = it
                    found = true
                }
                is ImageTrack -> resolve(project, track.mediaPath, track.mediaUri)?.let {
                    track.mediaPath = it
                    found = true
                }
                is LineParams -> resolve(project, track.customTexturePath, track.customTextureUri)?.let {
                    track.customTexturePath = it
                    found = true
                }
            }
        }
        return found
    }

    /**
     * A non-empty path is never replaced, and a URI without the content scheme is not looked up. A
     * null from getDataPath leaves the track unchanged and does not set found.
     */
    private fun resolve(project: AppController, path: String, uri: String): String? =
        if (path.isEmpty() && uri.startsWith("content://")) {
            project.trackRepository.getDataPath(Uri.parse(uri))
        } else null
}
