package app.preset

import android.graphics.Bitmap
import app.alpha.AlphaPreset
import overlay.LineParams
import app.ui.DiffItem
import coroutinecore.CoroutineScope
import coroutinecore.Job
import coroutineflow.MutableStateFactory

class AlphaPresetItem(
    val coroutineScope: CoroutineScope,
    val presetId: Int,
    val presetName: String,
    val alphaPreset: AlphaPreset,
    val renderConfig: LineParams
) : DiffItem {

    override fun isSameItem(other: DiffItem): Boolean =
        (other as? AlphaPresetItem)?.bitmap == bitmap

    override fun hasSameContent(other: DiffItem): Boolean =
        other is AlphaPresetItem && other.presetId == presetId

    var sampleJob: Job? = null
    val bitmap = MutableStateFactory.create<Bitmap?>(null)

    object AlphaPresetApplier {
        fun LineParams.applyPreset(alphaPreset: AlphaPreset) {
            firstAlphaAuto = false
            secondAlphaAuto = false
            firstAlphaCount = alphaPreset.firstPositions.size
            for ((i, a) in alphaPreset.firstPositions.withIndex()) firstAlphaPositions[i] = a
            for ((i, a) in alphaPreset.firstValues.withIndex()) firstAlphaValues[i] = a
            secondAlphaCount = alphaPreset.secondPositions.size
            for ((i, a) in alphaPreset.secondPositions.withIndex()) secondAlphaPositions[i] = a
            for ((i, a) in alphaPreset.secondValues.withIndex()) secondAlphaValues[i] = a
        }
    }
}
