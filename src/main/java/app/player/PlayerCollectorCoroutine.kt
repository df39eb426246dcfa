/*
 * Reacts to the rendering flag turning true by marking visualization active and, on a background
 * thread, making sure the track manager holds a usable track list. Tracks come from the internal
 * tracklist.json file first, then from the track_list preference string. The chosen list is
 * written back to the file before the preference entry is removed. If the loaded list lacks the
 * required tracks, default tracks are installed instead.
 */
package app.player

import androidx.preference.PreferenceManager
import logging.Logger
import overlay.Track as TrackDTO
import app.overlay.parse.ElementParser
import app.track.TrackJsonCodec
import app.track.TrackListAutoSave
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlin.concurrent.thread

internal suspend fun PlayerFragment.collectViewModelIsRendering() {
    // Initialize track list if necessary
    isRendering.collect {
        // False values are ignored, and each true value starts a new worker thread.
        if (!it) return@collect
        isVisualizing.value = true
        thread {
            val tracks = viewModel.trackManager
            // Skips all loading and writing when the current tracks already include the required
            // set.
            if (TrackListAutoSave.hasRequiredTracks(tracks.tracksFlow.value.map { it.track })) {
                Logger.debug("Correct track already loaded")
                return@thread
            }
            val storage = viewModel.pl
            var trackDto: List<TrackDTO> = emptyList()
            try {
                // Try to load auto save data
                val file2 = storage.getInternalFile("tracklist.json")
                if (file2.file.exists()) {
                    val text = file2.readText()
                    if (text.isNotBlank()) {
                        trackDto = TrackJsonCodec.parseTracks(text)
                    }
                }
            } catch (t: Throwable) {
                Logger.error(t, "loadAutoSave failed")
            }
            val context = viewModel.pl.context
            // A missing, blank or unparsable file leaves the list empty, which falls through to
            // the preference. An absent preference yields an empty string, and that string is
            // still passed to a parser.
            val autoSaveData: List<TrackDTO> = if (trackDto.isNotEmpty()) trackDto else {
                // Fall back to the track list stored in the preferences
                try {
                    Logger.debug("### Load track list")
                    val v = PreferenceManager.getDefaultSharedPreferences(context).getString("track_list", "") ?: ""
                    // Values containing gson_type_field go through ElementParser and all others
                    // through TrackJsonCodec. Any failure yields an empty list.
                    if (v.contains("gson_type_field")) {
                        Logger.debug("DATA109 DETECTED")
                        ElementParser.parseElements(v)
                    } else {
                        TrackJsonCodec.parseTracks(v)
                    }
                } catch (t: Throwable) {
                    Logger.error(t, "TrackList load failed (preference)")
                    emptyList()
                }
            }

            // Initialize
            storage.getInternalFile("tracklist.json").writeText(TrackJsonCodec.tracksToJson(2, ArrayList(autoSaveData)), false)
            // The loaded data has already been written to the file even if it lacks the required
            // tracks. Only the in-memory list falls back to the defaults.
            val result =
                if (TrackListAutoSave.hasRequiredTracks(autoSaveData))
                    autoSaveData.map { tracks.createTrack(it) }.toMutableList()
                else
                    tracks.createDefaultTracks()
            // The preference entry is removed only after the file write, so later runs find the
            // data in the file first.
            try {
                PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .remove("track_list")
                    .apply()
            } catch(t: Throwable) {
                Logger.error(t, "TrackList delete failed (preference)")
            }
            Logger.debug("TrackList initialized")
            tracks.setTracks(result)
        }
    }
}
