package app.ui.outline

import kotlinx.coroutines.flow.MutableStateFlow

class OutlinePresetItem(
    val strokeWidth: Float,
    val colorIndex: Int,
    val selected: Boolean,
    val shadowOffset: Float
) {
    val enabled = true
    /**
     * Fixed opaque light grey, the same for every item.
     */
    val textColor = 0xFFD0D0D0.toInt()
    /**
     * Starts null, which marks the preview as not yet generated.
     */
    val preview = MutableStateFlow<Any?>(null)
}
