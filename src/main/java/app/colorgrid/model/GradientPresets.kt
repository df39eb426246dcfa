/*
 * Defines fixed multi-colour gradients and turns each into a GradientPreset: the stops in order,
 * positions spread evenly over 0 to 1, and the first stop as the preset's colour.
 */
package app.colorgrid.model

import app.media.FillType

/**
 * The built-in colour gradients, stops evenly spaced from 0 to 1.
 */
enum class GradientPresets(private vararg val stops: Int) {
    Rainbow(
        0xffff0000.toInt(), 0xffff8000.toInt(), 0xffffff00.toInt(), 0xff00ff00.toInt(),
        0xff00ffff.toInt(), 0xff0000ff.toInt(), 0xff8000ff.toInt()
    ),
    Cloudy(0xffffffff.toInt(), 0xffb0bec5.toInt(), 0xff607d8b.toInt()),
    Sunset(0xffffeb3b.toInt(), 0xffff9800.toInt(), 0xffe91e63.toInt(), 0xff673ab7.toInt()),
    Ocean(0xff00e5ff.toInt(), 0xff2196f3.toInt(), 0xff1a237e.toInt()),
    Forest(0xffcddc39.toInt(), 0xff4caf50.toInt(), 0xff1b5e20.toInt());

    /**
     * Returns a copy, so a caller changing the array cannot alter the enum's stops.
     */
    fun colors(): IntArray = stops.copyOf()

    /**
     * Stop i sits at i/(n−1): Cloudy's three stops give 0, 0.5 and 1, and Rainbow's seven step by
     * 1/6.
     */
    fun positions(): FloatArray = FloatArray(stops.size) { i -> i / (stops.size - 1).toFloat() }

    /**
     * Builds a new preset with fresh arrays on every access, with angle set to the stop count.
     */
    val preset: GradientPreset
        get() = GradientPreset(FillType.XGradient, stops[0], stops.size, positions(), colors())
}
