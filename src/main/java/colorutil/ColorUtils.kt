package colorutil

import kotlin.math.roundToInt

object ColorUtils {
    /** The RGB of color with alpha alphaF (0..1). */
    @JvmStatic
    fun withAlpha(color: Int, alphaF: Float): Int =
        (color and 0xFFFFFF) or ((alphaF * 255).roundToInt().coerceIn(0, 255) shl 24)
}
