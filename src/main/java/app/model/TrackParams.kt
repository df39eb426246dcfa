/*
 * Wraps one LineParams for the alpha preset row. The two mode ints are snapshots taken at
 * construction, so edits to them reach the line only through commit. After the line changes
 * elsewhere, read takes the counts again. copyFrom copies the whole line and then re-reads, so the
 * modes match what was copied.
 */
package app.model

import overlay.LineParams

/**
 * A spectrum line's two alpha gradients as the alpha preset row edits them: per axis the number of
 * stops (mode), the alphas (colours of which only the alpha counts) and the stop positions. The
 * arrays are the line's own, so copying into them edits the line; the stop counts are read from
 * the line by [read] and written back to it by [commit].
 */
class TrackParams @JvmOverloads constructor(
    @JvmField val line: LineParams = LineParams()
) {
    /**
     * A plain Int copy; changing it alone leaves the line's count untouched.
     */
    @JvmField
    var gradientAXMode: Int = line.gradientAXNum
    @JvmField
    val gradientAXAlphas: IntArray = line.gradientAXColors
    @JvmField
    val gradientAXPositions: FloatArray = line.gradientAXPoints
    @JvmField
    var gradientAYMode: Int = line.gradientAYNum
    @JvmField
    val gradientAYAlphas: IntArray = line.gradientAYColors
    @JvmField
    val gradientAYPositions: FloatArray = line.gradientAYPoints

    /** Copies the other line's parameters into this one's, as LineParams.copyFrom does. */
    fun copyFrom(src: TrackParams, copyVisible: Boolean) {
        line.copyFrom(src.line, copyVisible)
        // The copy may have changed the line's stop counts, so the snapshots are refreshed.
        read()
    }

    /** Takes the stop counts from the line. */
    fun read() {
        gradientAXMode = line.gradientAXNum
        gradientAYMode = line.gradientAYNum
    }

    /** Writes the stop counts back to the line. */
    fun commit() {
        line.gradientAXNum = gradientAXMode
        line.gradientAYNum = gradientAYMode
    }
}
