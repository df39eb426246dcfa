/*
 * Contract of the picker rows. Diffing reaches each row's own isSameContent.
 */
package app.ui.picker

import app.ui.DiffItem

/**
 * One row of the Pixabay picker list: an image or the "load more" row. The type's ordinal is the
 * adapter's view type.
 */
interface PickerItem : DiffItem {
    val id: Int
    val type: ItemType

    fun isSameContent(other: DiffItem): Boolean

    override fun hasSameContent(other: DiffItem): Boolean = isSameContent(other)

    /**
     * Reordering these renumbers the adapter's view types.
     */
    enum class ItemType { PixabayImage, PixabayLoadMore }
}
