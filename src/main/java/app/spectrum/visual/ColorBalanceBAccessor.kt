/*
 * Binds a reflective property reference to an ImageTrack's colorBalanceB value; set accepts any
 * Number and stores it as Float, so a Double 0.5 becomes 0.5f.
 */
package app.spectrum.visual

import overlay.ImageTrack
import kotlin.jvm.internal.MutablePropertyReference0Impl

class ColorBalanceBAccessor(
    x: Any,
    klass: Class<*>,
    name: String,
    mangledSignature: String,
    flags: Int
) : MutablePropertyReference0Impl(x, klass, name, mangledSignature, flags) {
    override fun get(): Any {
        return (receiver as ImageTrack).colorBalanceB
    }

    override fun set(value: Any?) {
        (receiver as ImageTrack).colorBalanceB = (value as Number).toFloat()
    }
}
