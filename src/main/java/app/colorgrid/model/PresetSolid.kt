/*
 * Lists the solid colour groups of the grid and derives nine shades from each base colour by
 * blending toward white and toward black.
 */
package app.colorgrid.model

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * A group of solid colours of the colour grid: the base [color] and its lighter and darker
 * shades.
 */
enum class PresetSolid(val color: Int) {
    /**
     * Color.GRAY is 0xFF888888; its lightest shade blends 80% toward white, so red 136 becomes
     * 136×0.2 + 255×0.8 ≈ 231.
     */
    Gray(Color.GRAY),
    Red(0xfff44336.toInt()),
    Pink(0xffe91e63.toInt()),
    Purple(0xff9c27b0.toInt()),
    Blue(0xff2196f3.toInt()),
    Cyan(0xff00bcd4.toInt()),
    Green(0xff4caf50.toInt()),
    Yellow(0xffffeb3b.toInt()),
    Orange(0xffff9800.toInt()),
    Brown(0xff795548.toInt());

    /** From light to dark: blends toward white, the base colour, then blends toward black. */
    fun shades(): List<Int> =
        listOf(0.8f, 0.6f, 0.4f, 0.2f).map { ColorUtils.blendARGB(color, Color.WHITE, it) } +
            color +
            listOf(0.2f, 0.4f, 0.6f, 0.8f).map { ColorUtils.blendARGB(color, Color.BLACK, it) }
}
