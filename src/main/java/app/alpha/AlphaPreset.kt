package app.alpha

/**
 * The two alpha gradients of a spectrum: along X (first) and along Y (second). Values are colours
 * of which only the alpha channel counts.
 */
class AlphaPreset(
    val firstPositions: FloatArray,
    val firstValues: IntArray,
    val secondPositions: FloatArray,
    val secondValues: IntArray
)
