package app.simple

import app.spectrum.visual.SpectrumVisual

// Passes only SpectrumVisual values on to the downstream collector
class FilterIsInstanceCollector<T>(
    @JvmField val downstream: kh.f_2<Any?>
) : kh.f_2<Any?> {
    override suspend fun b(value: Any?) {
        // Null and values of any other type are dropped silently.
        if (value is SpectrumVisual) {
            downstream.b(value)
        }
    }
}
