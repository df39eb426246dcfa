/*
 * A private no-op callback that ignores every track state and string.
 */
package zenvinia

import app.spectrum.visual.AudioTrackState

private object IgnoreChangeAction : (AudioTrackState, String) -> Unit {

    override fun invoke(p1: AudioTrackState, p2: String) = Unit
}
