package app.track

import ae.AudioTrack
import overlay.BackgroundTrack
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import overlay.Track
import app.billing.prefs.AppContextHolder
import fh.Strings
import logging.Logger

object TrackListAutoSave {

    /**
     * Each track adds one letter to the string, so an empty list gives "". A track of none of
     * these six types adds nothing.
     */
    fun toTypeCodes(tracks: List<Track>): String {
        val sb = StringBuilder()
        tracks.forEach { t ->
            when (t) {
                is BackgroundTrack -> sb.append('O')
                is AudioTrack -> sb.append('A')
                is ImageTrack -> sb.append('I')
                is CaptionElement -> sb.append('C')
                is RectangleParams -> sb.append('H')
                is LineParams -> sb.append('S')
            }
        }
        return sb.toString()
    }

    /**
     * An auto-save counts only if it has a background, an audio track, a LineParams track and an
     * image flagged as required.
     */
    fun hasRequiredTracks(tracks: List<Track>): Boolean =
        tracks.any { it is BackgroundTrack } &&
                tracks.any { it is AudioTrack } &&
                tracks.any { it is LineParams } &&
                tracks.any { it is ImageTrack && it.isRequiredImage }

    /**
     * Never throws. A missing file, blank text, any parse failure or a list without the required
     * tracks all give an empty list.
     */
    fun loadAutoSave(context: AppContextHolder): List<Track> =
        try {
            val f = context.getInternalFile("tracklist.json")
            if (!f.file.exists()) emptyList()
            else {
                val json = f.readText()
                if (Strings.isBlank(json)) emptyList() else TrackJsonCodec.parseTracks(json)
            }
        } catch (e: Throwable) {
            Logger.e(e, "loadAutoSave failed")
            emptyList()
        }.let { tracks ->
            if (hasRequiredTracks(tracks)) tracks else emptyList()
        }
}
