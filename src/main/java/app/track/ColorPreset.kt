/*
 * Background colour choices, each with its ARGB value and label resource. nameRes, argb,
 * colorValue, presets and all are aliases returning the same data. indexOf turns a stored colour
 * back into a list position.
 */
package app.track

import com.ixvinix.visualizationvideomaker.R

/**
 * Background colours offered by the preview settings: plain black and white, the two chroma-key
 * colours, and Custom (picked in the background colour screen).
 */
enum class ColorPreset(val color: Int, val labelRes: Int) {
    Black(0xFF000000.toInt(), R.string.black),
    White(0xFFFFFFFF.toInt(), R.string.white),
    Green(0xFF00FF00.toInt(), R.string.chroma_key_green),
    Blue(0xFF0000FF.toInt(), R.string.chroma_key_blue),
    /**
     * Stores the same colour as Black, so indexOf skips Custom and opaque black maps to Black.
     */
    Custom(0xFF000000.toInt(), R.string.custom);

    val nameRes: Int get() = labelRes

    fun argb(): Int = color

    fun colorValue(): Int = color

    companion object {
        @JvmStatic
        val presets: List<ColorPreset> get() = entries

        @JvmStatic
        fun all(): List<ColorPreset> = entries

        /** Index of the preset of this colour; Custom when no preset has it. */
        @JvmStatic
        fun indexOf(argb: Int): Int =
            entries.indexOfFirst { it != Custom && it.color == argb }.takeIf { it >= 0 } ?: Custom.ordinal
    }
}
