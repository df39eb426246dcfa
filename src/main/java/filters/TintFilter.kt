package filters

import android.graphics.ColorMatrix
import app.media.Color3

/**
 * The colour balance of an image or a spectrum texture. [mode] 0 is off, 1 adds [color] (each
 * channel -1..1 of full scale) to the channels, 2 scales each channel by 1 + its value.
 */
class TintFilter(private val mode: Int) {
    val color = Color3()

    fun applyTo(matrix: ColorMatrix) {
        val balance = when (mode) {
            1 -> floatArrayOf(
                1f, 0f, 0f, 0f, color.red * 255f,
                0f, 1f, 0f, 0f, color.green * 255f,
                0f, 0f, 1f, 0f, color.blue * 255f,
                0f, 0f, 0f, 1f, 0f
            )
            2 -> floatArrayOf(
                1f + color.red, 0f, 0f, 0f, 0f,
                0f, 1f + color.green, 0f, 0f, 0f,
                0f, 0f, 1f + color.blue, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
            else -> return
        }
        matrix.setConcat(matrix, ColorMatrix(balance))
    }

    fun writeTo(matrix: ColorMatrix) = applyTo(matrix)
}
