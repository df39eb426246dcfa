/*
 * Blends two floats linearly and returns a caller-given fallback whenever the arithmetic yields
 * NaN.
 */
package app.math

object FloatOps {
    /** Linear interpolation from `from` to `to` at t in 0..1; a NaN result gives fallback. */
    fun interpolate(to: Float, from: Float, t: Float, fallback: Float): Float {
        val v = from + (to - from) * t
        return if (v.isNaN()) fallback else v
    }
}
