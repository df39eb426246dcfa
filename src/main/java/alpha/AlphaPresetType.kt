/*
 * Each preset pairs two gradients, X then Y, as stop positions with black colours in which only
 * the alpha varies. alphaValues copies every array, so callers can edit the returned preset
 * without changing the shared constant arrays.
 */
package alpha

import android.graphics.Color
import app.alpha.AlphaPreset

/**
 * The transparency presets of the spectrum; an underscore in a name is shown as a space.
 */
enum class AlphaPresetType(
    private val first: Pair<FloatArray, IntArray>,
    private val second: Pair<FloatArray, IntArray>
) {
    Opaque(OPAQUE, OPAQUE),
    Fade_Left(ramp(0f, 1f), OPAQUE),
    Fade_Right(ramp(1f, 0f), OPAQUE),
    Fade_Both_Sides(peak(), OPAQUE),
    Fade_Top(OPAQUE, ramp(0f, 1f)),
    Fade_Bottom(OPAQUE, ramp(1f, 0f)),
    Fade_Top_And_Bottom(OPAQUE, peak());

    fun alphaValues(): AlphaPreset =
        AlphaPreset(first.first.copyOf(), first.second.copyOf(), second.first.copyOf(), second.second.copyOf())

    companion object {
        fun all(): List<AlphaPresetType> = entries
    }
}

/**
 * Maps alpha 0..1 to 0..255 by truncation, so 0.5 gives 127.
 */
private fun alphaColor(alpha: Float): Int = Color.argb((alpha * 255).toInt(), 0, 0, 0)

/**
 * Two full-alpha stops make the gradient opaque throughout; several presets share this one pair of
 * arrays.
 */
private val OPAQUE = floatArrayOf(0f, 1f) to intArrayOf(alphaColor(1f), alphaColor(1f))

/** Alpha from start at position 0 to end at position 1. */
private fun ramp(start: Float, end: Float) =
    floatArrayOf(0f, 1f) to intArrayOf(alphaColor(start), alphaColor(end))

/** Transparent at both ends, opaque in the middle. */
private fun peak() =
    floatArrayOf(0f, 0.5f, 1f) to intArrayOf(alphaColor(0f), alphaColor(1f), alphaColor(0f))
