/*
 * Trailing picker entry that shows a load-more row, using the fixed id 0.
 */
package app.ui.picker

import app.ui.DiffItem

class LoadMoreItem : PickerItem {
    override val type = PickerItem.ItemType.PixabayLoadMore
    override val id = 0

    override fun isSameItem(other: DiffItem) = other is PixabayImage && other.id == id

    override fun isSameContent(other: DiffItem) = true
}
