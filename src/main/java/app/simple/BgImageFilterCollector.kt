package app.simple

import app.spectrum.visual.ImageEditor

// Passes only ImageEditor values on to the downstream collector
class BgImageFilterCollector<T>(
    @JvmField val downstream: kh.f_2<Any?>
) : kh.f_2<Any?> {
    override suspend fun b(value: Any?) {
        // Null and values of other types are dropped without being passed on.
        if (value is ImageEditor) {
            downstream.b(value)
        }
    }
}
