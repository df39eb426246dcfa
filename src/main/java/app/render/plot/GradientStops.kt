/*
 * Writes alpha-only color stops (RGB zero) and their positions into caller-supplied arrays, then
 * returns how many it wrote: five mirrored stops for UpDown, otherwise three rising from
 * transparent to opaque.
 */
package app.render.plot

import app.media.BarDirection

object GradientStops {
    @JvmStatic
    fun fillStops(
        fillAlpha: Float, dir: BarDirection,
        points: FloatArray, colors: IntArray
    ): Int {
        val opaquePortion = 0.4f
        // fillAlpha 0.5 gives strength 0.3, so UpDown stops sit at 0, 0.15, 0.5, 0.85 and 1,
        // otherwise at 0, 0.3 and 1.
        val strength = 0.1f + fillAlpha * opaquePortion

        val t0 = (0f * 255f).toInt() shl 24
        val t1 = (0.5f * 255f).toInt() shl 24
        val t2 = (1f * 255f).toInt() shl 24

        return if (dir == BarDirection.UpDown) {
            val half = strength / 2f
            colors[0] = t0
            colors[1] = t1
            colors[2] = t2
            colors[3] = t1
            colors[4] = t0
            points[0] = 0f
            points[1] = half
            points[2] = 0.5f
            points[3] = 1f - half
            points[4] = 1f
            5
        } else {
            colors[0] = t0
            colors[1] = t1
            colors[2] = t2
            points[0] = 0f
            points[1] = strength
            points[2] = 1f
            3
        }
    }
}
