/*
 * Base of colour grid swatches for list diffing: two swatches are the same item when type and id
 * match, and same items always count as having the same content.
 */
package app.colorgrid

import app.ui.DiffItem

/**
 * One swatch of the colour grid: a solid colour or a gradient preset.
 */
abstract class ColorSampleParam : DiffItem {
    enum class Type { SOLID, GRADIENT }

    abstract val type: Type

    abstract val id: Int

    override fun isSameItem(other: DiffItem): Boolean =
        other is ColorSampleParam && other.type == type && other.id == id

    override fun hasSameContent(other: DiffItem): Boolean = isSameItem(other)
}
