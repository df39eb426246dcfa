/*
 * Binds a reflective property reference to the aspect ratio of a BackgroundTrack receiver; get
 * returns it as Any, and set needs an AspectRatio instance, or the cast throws.
 */
package app.spectrum.visual

import app.media.AspectRatio
import overlay.BackgroundTrack
import kotlin.jvm.internal.MutablePropertyReference0Impl

class AspectRatioAccessor(
    x: Any,
    klass: Class<*>,
    name: String,
    mangledSignature: String,
    flags: Int
) : MutablePropertyReference0Impl(x, klass, name, mangledSignature, flags) {
    override fun get(): Any {
        return (receiver as BackgroundTrack).aspectRatio
    }

    override fun set(value: Any?) {
        (receiver as BackgroundTrack).aspectRatio = value as AspectRatio
    }
}
