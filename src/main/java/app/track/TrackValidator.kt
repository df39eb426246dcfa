package app.track

import overlay.Track

/** Checks a track list before it replaces the project's tracks. */
object TrackValidator {

    /** Whether the list holds the tracks every project needs (see [TrackListAutoSave.hasRequiredTracks]). */
    @JvmStatic
    fun hasRequiredTracks(tracks: List<Track>): Boolean = TrackListAutoSave.hasRequiredTracks(tracks)
}
