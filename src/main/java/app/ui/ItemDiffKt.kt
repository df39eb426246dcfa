/*
 * Computes a DiffUtil result for two lists of DiffItem. The callback forwards each position pair
 * to the items' own isSameItem and hasSameContent checks.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

fun calculateDiff(old: List<DiffItem>, new: List<DiffItem>): DiffUtil.DiffResult {
    // Passing true turns on move detection, which costs more on large lists but reports reordered
    // items as moves.
    return DiffUtil.calculateDiff(ItemDiffCallback(old, new), true)
}

class ItemDiffCallback(private val old: List<DiffItem>, private val new: List<DiffItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].isSameItem(new[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].hasSameContent(new[newItemPosition])
    }

}
