/*
 * Holds one alpha preset row: its id, name, preset and source line params, plus a bitmap flow that
 * the adapter's render fills and the job that produces it. AlphaPresetApplier copies a preset's
 * two gradients into a LineParams. The companion apply does the same on a TrackParams's line and
 * then calls read().
 */
package app.preset

import android.graphics.Bitmap
import app.alpha.AlphaPreset
import app.model.TrackParams
import overlay.LineParams
import app.ui.DiffItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class AlphaPresetItem(
    val coroutineScope: CoroutineScope,
    val presetId: Int,
    @JvmField
    val presetName: String,
    @JvmField
    val alphaPreset: AlphaPreset,
    val renderConfig: LineParams
) : DiffItem {

    override fun isSameItem(other: DiffItem): Boolean =
        (other as? AlphaPresetItem)?.bitmap == bitmap

    override fun hasSameContent(other: DiffItem): Boolean =
        other is AlphaPresetItem && other.presetId == presetId

    /**
     * The adapter sets this on bind and cancels it when the row is recycled.
     */
    var sampleJob: Job? = null

    /** The spectrum line the preset is applied to, as the preset row copies it. */
    @JvmField
    val baseTrack: TrackParams = TrackParams(renderConfig)

    companion object {
        /** Sets the preset's two alpha gradients on the params. */
        fun apply(params: TrackParams, alphaPreset: AlphaPreset) {
            with(AlphaPresetApplier) { params.line.applyPreset(alphaPreset) }
            params.read()
        }
    }
    @JvmField
    val bitmap = MutableStateFlow<Bitmap?>(null)

    object AlphaPresetApplier {
        fun LineParams.applyPreset(alphaPreset: AlphaPreset) {
            // Each count is the size of its positions list, and values are written index by index.
            // A preset with three first positions sets gradientAXNum to 3 and fills slots 0 to 2,
            // so the target arrays must hold at least that many entries.
            gradientAXNum = alphaPreset.firstPositions.size
            for ((i, a) in alphaPreset.firstPositions.withIndex()) gradientAXPoints[i] = a
            for ((i, a) in alphaPreset.firstValues.withIndex()) gradientAXColors[i] = a
            gradientAYNum = alphaPreset.secondPositions.size
            for ((i, a) in alphaPreset.secondPositions.withIndex()) gradientAYPoints[i] = a
            for ((i, a) in alphaPreset.secondValues.withIndex()) gradientAYColors[i] = a
        }
    }
}
