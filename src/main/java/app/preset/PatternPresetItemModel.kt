/*
 * Models one preset entry in a list: its index, its PresetItem, and a thumbnail published through
 * stateFlow, which starts as null. The renderer and onRendered callbacks fetch and store bitmaps
 * by index, and job holds the render in progress.
 */
package app.preset

import android.graphics.Bitmap
import app.ui.DiffItem
import app.ui2.PresetItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * プリセットのアイテムを表現するモデル。
 */
class PatternPresetItemModel(
    val coroutineScope: CoroutineScope,
    val index: Int,
    @JvmField
    val trackPreset: PresetItem,
    val renderer: (Int) -> Bitmap?,
    val onRendered: (Int, Bitmap) -> Unit
) : DiffItem {

    var job: Job? = null

    val stateFlow = MutableStateFlow<Bitmap?>(null)

    override fun isSameItem(other: DiffItem): Boolean {
        // Each model owns its own stateFlow, so only the very same object counts as the same item.
        return (other as? PatternPresetItemModel)?.stateFlow == stateFlow
    }

    override fun hasSameContent(other: DiffItem): Boolean {
        return (other as? PatternPresetItemModel)?.let { it.index == index } ?: false
    }

}

/** The name the pattern list's delegate (PatternPresetListProperty) gives this model. */
typealias PresetItemModel = PatternPresetItemModel
