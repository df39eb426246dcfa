/*
 * Forwards each invocation's AudioTrackState to emitChange on the bound receiver f, which must be
 * a TrackDataRepository or ClassCastException follows.
 */
package app.track

import app.spectrum.visual.AudioTrackState
import kotlin.jvm.internal.FunctionReference

class ItemHandlerSixth(n: Int, f: Any?, i: Class<*>?, s1: String, s2: String, n1: Int) : FunctionReference(n,f,i,s1,s2,n1), Function2<AudioTrackState, String, Any?> {
    override fun invoke(p1: AudioTrackState, s: String) {
        (this.receiver as TrackDataRepository).emitChange(p1)
    }
}
