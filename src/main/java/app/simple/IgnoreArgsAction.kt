/*
 * Shared no-op callback; the track state and path are both discarded.
 */
package app.simple

import app.spectrum.visual.AudioTrackState

object IgnoreArgsAction : (AudioTrackState, String) -> Unit {
    override fun invoke(trackState: AudioTrackState, path: String) {
    }
}
