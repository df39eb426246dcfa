/*
 * Binds a reflective property reference to an ImageTrack's flipY flag; set needs a Boolean value,
 * and any other type, including null, fails the cast.
 */
package app.spectrum.visual

import overlay.ImageTrack
import kotlin.jvm.internal.MutablePropertyReference0Impl

class FlipYAccessor(
    x: Any,
    klass: Class<*>,
    name: String,
    mangledSignature: String,
    flags: Int
) : MutablePropertyReference0Impl(x, klass, name, mangledSignature, flags) {
    override fun get(): Any {
        return (receiver as ImageTrack).flipY
    }

    override fun set(value: Any?) {
        (receiver as ImageTrack).flipY = value as Boolean
    }
}
