/*
 * Restores the auto-saved track list from the internal file tracklist.json and summarizes track
 * lists. load returns an empty list when the file is missing or blank, when reading or parsing
 * throws, or when the parsed tracks fail hasRequiredTracks.
 */
package app.track

import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import overlay.Track
import app.billing.prefs.AppController
import logging.Logger

object TrackListAutoSave {

    @JvmStatic
    fun describe(tracks: List<Track>): String {
        val sb = StringBuilder()
        tracks.forEach { t ->
            when (t) {
                is BackgroundTrack -> sb.append('O')
                is AudioTrack2 -> sb.append('A')
                is ImageTrack -> sb.append('I')
                is CaptionElement -> sb.append('C')
                is RectangleParams -> sb.append('H')
                is LineParams -> sb.append('S')
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun hasRequiredTracks(tracks: List<Track>): Boolean =
        tracks.any { it is BackgroundTrack } &&
                tracks.any { it is AudioTrack2 } &&
                tracks.any { it is LineParams } &&
                tracks.any { it is ImageTrack && it.isBackground }

    @JvmStatic
    fun load(context: AppController): List<Track> =
        try {
            val f = context.getInternalFile("tracklist.json")
            if (!f.file.exists()) emptyList()
            else {
                val json = f.readText()
                if (json.isBlank()) emptyList() else TrackJsonCodec.parseTracks(json)
            }
        } catch (e: Throwable) {
            Logger.e(e, "loadAutoSave failed")
            emptyList()
        }.let { tracks ->
            if (hasRequiredTracks(tracks)) tracks else emptyList()
        }
}
