/*
 * Builds Android LinearGradient shaders running across a rectangle's width or height from the
 * first count entries of parallel stop-position and color arrays. The plain variants use the
 * colors as given. The faded variants keep only each color's alpha byte, scale it and put it on
 * white, so only transparency varies along the gradient. Every gradient uses CLAMP, so points
 * outside the rectangle take the nearest end color.
 */
package app.render.plot

import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import colorutil.ColorUtils.withAlpha

object GradientFactory {
    @JvmStatic
    fun horizontalGradient(
        area: RectF,
        count: Int, pts: FloatArray, cols: IntArray
        ): LinearGradient {
        val selectedColors = mutableListOf<Int>()
        val selectedStops = mutableListOf<Float>()

        // Copies only the first count stops. Both arrays need at least count entries or indexing
        // throws, and Android's LinearGradient rejects fewer than two colors.
        for (i in 0 until count) {
            selectedColors.add(cols[i])
            selectedStops.add(pts[i])
        }

        // Equal y coordinates make the color vary only along x, from area.left to area.right.
        return LinearGradient(
            area.left,
            0F,
            area.right,
            0F,
            selectedColors.toIntArray(),
            selectedStops.toFloatArray(),
            Shader.TileMode.CLAMP
        )
    }

    @JvmStatic
    fun verticalGradient(
        area: RectF,
        count: Int, pts: FloatArray, cols: IntArray
    ): LinearGradient {
        val selectedColors = mutableListOf<Int>()
        val selectedStops = mutableListOf<Float>()

        for (i in 0 until count) {
            selectedColors.add(cols[i])
            selectedStops.add(pts[i])
        }


        return LinearGradient(
            0f,
            area.top,
            0f,
            area.bottom,
            selectedColors.toIntArray(),
            selectedStops.toFloatArray(),
            Shader.TileMode.CLAMP
        )
    }

    // White stops whose alpha is the stop's alpha scaled by the given factor
    @JvmStatic
    fun fadedHorizontalGradient(
        area: RectF,
        count: Int, pts: FloatArray, cols: IntArray,
        alpha: Float
    ): LinearGradient {
        val selectedColors = mutableListOf<Int>()
        val selectedStops = mutableListOf<Float>()

        for (i in 0 until count) {
            // ushr keeps the alpha byte unsigned (0..255), and -1 is opaque white as ARGB. A stop
            // alpha of 0x80 with factor 0.5 gives about 128 / 255 * 0.5 ≈ 0.25.
            selectedColors.add(withAlpha(-1, (cols[i] ushr 24) / 255.0F * alpha))
            selectedStops.add(pts[i])
        }

        return LinearGradient(
            area.left,
            0F,
            area.right,
            0F,
            selectedColors.toIntArray(),
            selectedStops.toFloatArray(),
            Shader.TileMode.CLAMP
        )
    }

    // White stops whose alpha is the stop's alpha scaled by the given factor
    @JvmStatic
    fun fadedVerticalGradient(
        area: RectF,
        count: Int, pts: FloatArray, cols: IntArray,
        alpha: Float
    ): LinearGradient {
        val selectedColors = mutableListOf<Int>()
        val selectedStops = mutableListOf<Float>()

        for (i in 0 until count) {
            selectedColors.add(withAlpha(-1, (cols[i] ushr 24) / 255.0F * alpha))
            selectedStops.add(pts[i])
        }

        return LinearGradient(
            0f,
            area.top,
            0f,
            area.bottom,
            selectedColors.toIntArray(),
            selectedStops.toFloatArray(),
            Shader.TileMode.CLAMP
        )
    }
}
