package app.colorgrid.model

import app.media.FillType

/**
 * A fill preset: a solid colour, or a gradient of [angle] stops (the first [angle] entries of
 * [positions] and [colors]) along X or Y.
 */
class GradientPreset(
    val type: FillType,
    val color: Int,
    val angle: Int,
    val positions: FloatArray,
    val colors: IntArray
)
