/*
 * Binds a reflective property reference to an ImageTrack's colorBalanceMode; unlike the float
 * accessors, set stores the Number's toInt value, so 1.9f is stored as 1.
 */
package app.spectrum.visual

import overlay.ImageTrack
import kotlin.jvm.internal.MutablePropertyReference0Impl

class ColorBalanceModeAccessor(
    x: Any,
    klass: Class<*>,
    name: String,
    mangledSignature: String,
    flags: Int
) : MutablePropertyReference0Impl(x, klass, name, mangledSignature, flags) {
    override fun get(): Any {
        return (receiver as ImageTrack).colorBalanceMode
    }

    override fun set(value: Any?) {
        (receiver as ImageTrack).colorBalanceMode = (value as Number).toInt()
    }
}
