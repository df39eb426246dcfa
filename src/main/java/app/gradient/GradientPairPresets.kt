/*
 * Each constant holds the positions and colours of two gradients. toPreset() copies all four
 * arrays into a new Preset, so a caller can change the copy without altering the arrays the enum
 * constant shares.
 */
package app.gradient

/**
 * Pairs of alpha gradients (along X and along Y) that spectrum presets are normalised to.
 */
enum class GradientPairPresets(
    private val startPositions: FloatArray,
    private val startColors: IntArray,
    private val endPositions: FloatArray,
    private val endColors: IntArray,
) {
    // Fully opaque at both ends along both axes, the alpha the track codec also gives plain tracks.
    Natural_1(
        floatArrayOf(0f, 1f), intArrayOf(0xFF000000.toInt(), 0xFF000000.toInt()),
        floatArrayOf(0f, 1f), intArrayOf(0xFF000000.toInt(), 0xFF000000.toInt()),
    );

    /**
     * The properties cannot be reassigned, but the elements of the arrays they hold can still be
     * changed.
     */
    class Preset(
        val startPositions: FloatArray,
        val startColors: IntArray,
        val endPositions: FloatArray,
        val endColors: IntArray,
    )

    fun toPreset() = Preset(startPositions.copyOf(), startColors.copyOf(), endPositions.copyOf(), endColors.copyOf())
}
