/*
 * A track-and-name callback that ignores both arguments.
 */
package app.preset

import app.spectrum.visual.AudioTrackState

/** dummy callback */
object NoOpCallback : (AudioTrackState, String) -> Unit {
    override fun invoke(track: AudioTrackState, name: String) { }
}
