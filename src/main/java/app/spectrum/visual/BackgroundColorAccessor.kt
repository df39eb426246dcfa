/*
 * Binds a reflective property reference to a BackgroundTrack's background color; set takes any
 * Number and stores its toInt value, so a Float of 2.7f is stored as 2.
 */
package app.spectrum.visual

import overlay.BackgroundTrack
import kotlin.jvm.internal.MutablePropertyReference0Impl

class BackgroundColorAccessor(
    x: Any,
    klass: Class<*>,
    name: String,
    mangledSignature: String,
    flags: Int
) : MutablePropertyReference0Impl(x, klass, name, mangledSignature, flags) {
    override fun get(): Any {
        return (receiver as BackgroundTrack).backgroundColor
    }

    override fun set(value: Any?) {
        (receiver as BackgroundTrack).backgroundColor = (value as Number).toInt()
    }
}
