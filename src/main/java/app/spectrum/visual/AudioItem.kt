/*
 * Editor state for one AudioTrack2: volume goes through RangedProperty with bounds -1 to 1, while
 * the time-range and reset methods write the track directly and report a named change.
 */
package app.spectrum.visual

import app.spectrum.visual.AudioTrackState.EditorKind
import overlay.AudioTrack2

class AudioItem(track: AudioTrack2, onChange: (AudioTrackState, String) -> Unit) : AudioTrackState(track, onChange, EditorKind.Audio) {
    var volume by RangedProperty(track::volume, -1.0f, 1.0f)

    val audioTrack: AudioTrack2
        get() = track as AudioTrack2

    fun setTimeRange(start: Long, end: Long) {
        // Negative inputs are raised to zero first, so (-100, 300) gives 0..300 and (500, 200)
        // gives 0..0.
        val start2 = Math.max(0L, start)
        val end2 = Math.max(0L, end)
        // An empty or reversed range resets both ends to zero
        val v1 = if (start2 < end2) start2 else 0L
        val v2 = if (start2 < end2) end2 else 0L
        // onChange runs only when a stored end actually differs, so setting the same range again
        // does nothing.
        if (audioTrack.startMs != v1 ||
                audioTrack.endMs != v2) {
            audioTrack.startMs = v1
            audioTrack.endMs = v2
            onChange(this, "setStartAndEndTime")
        }
    }

    fun makeImmovable() {
        // reset to default data
        val empty = AudioTrack2()
        audioTrack.copyFrom(empty, false)
        // The track is hidden after the defaults are copied in, whatever visibility the fresh
        // AudioTrack2 carries.
        audioTrack.isVisible = false
        notifyChange("toImmovable")
    }
}
