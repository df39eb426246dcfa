/*
 * Binds a reflective property reference to an ImageTrack's colorBalanceR value; set accepts any
 * Number and stores it as Float, while a non-Number value fails the cast.
 */
package app.spectrum.visual

import overlay.ImageTrack
import kotlin.jvm.internal.MutablePropertyReference0Impl

class ColorBalanceRAccessor(
    x: Any,
    klass: Class<*>,
    name: String,
    mangledSignature: String,
    flags: Int
) : MutablePropertyReference0Impl(x, klass, name, mangledSignature, flags) {
    override fun get(): Any {
        return (receiver as ImageTrack).colorBalanceR
    }

    override fun set(value: Any?) {
        (receiver as ImageTrack).colorBalanceR = (value as Number).toFloat()
    }
}
