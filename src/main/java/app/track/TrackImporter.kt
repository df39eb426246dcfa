package app.track

import app.billing.prefs.AppController
import overlay.Track

/** Prepares tracks that come from outside the project (a pasted code) before they are created. */
object TrackImporter {

    /**
     * Fills in the file path of media that the tracks name by content URI only, as a load does.
     * Returns true when a path was filled in.
     */
    @JvmStatic
    fun importTracks(project: AppController, tracks: List<Track>): Boolean =
        TrackMediaCheck.check(project, tracks)
}
