/*
 * Base of colour grid group buttons for list diffing: two groups are the same item when type and
 * id match, and same items never count as changed content.
 */
package app.colorgrid

import app.ui.DiffItem

/**
 * One group button of the colour grid: a group of solid colours or the gradient presets.
 */
abstract class GroupItem : DiffItem {
    enum class Type { SOLID, PRESET }

    abstract val type: Type

    abstract val id: Int

    override fun isSameItem(other: DiffItem): Boolean =
        other is GroupItem && other.type == type && other.id == id

    override fun hasSameContent(other: DiffItem): Boolean = isSameItem(other)
}
