/*
 * Binds a reflective property reference to the alpha of an ImageTrack receiver; reads return the
 * stored value, and writes accept any Number, which is converted to Float.
 */
package app.spectrum.visual

import overlay.ImageTrack
import kotlin.jvm.internal.MutablePropertyReference0Impl

class AlphaAccessor(
    x: Any,
    klass: Class<*>,
    name: String,
    mangledSignature: String,
    flags: Int
) : MutablePropertyReference0Impl(x, klass, name, mangledSignature, flags) {
    override fun get(): Any {
        return (receiver as ImageTrack).alpha
    }

    override fun set(value: Any?) {
        (receiver as ImageTrack).alpha = (value as Number).toFloat()
    }
}
