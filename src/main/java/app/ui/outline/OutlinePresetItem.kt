/*
 * Describes one outline preset. Its preview starts null, the preset fragment resets it to null,
 * and while it is null the adapter launches a preview coroutine.
 */
package app.ui.outline

import kotlinx.coroutines.flow.MutableStateFlow

class OutlinePresetItem(
    @JvmField
    val strokeWidth: Float,
    val colorIndex: Int,
    @JvmField
    val selected: Boolean,
    @JvmField
    val shadowOffset: Float
) {
    @JvmField
    val enabled = true
    val textColor = 0xFFD0D0D0.toInt()
    @JvmField
    val preview = MutableStateFlow<Any?>(null)
}
