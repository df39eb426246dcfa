/*
 * A list row keyed by a string, whose identity is the key's hash code widened to Long.
 */
package app.ui2

import app.picker.SearchPrefixHandler
import app.ui.DiffItem

class KeyedItem(val key: String, callback: SearchPrefixHandler) : DiffItem {
    @JvmField
    val callback: (KeyedItem) -> Unit = callback
    val hash: Long = key.hashCode().toLong()

    override fun isSameItem(other: DiffItem): Boolean {
        return hasSameContent(other)
    }

    /**
     * Keys with equal hash codes count as the same row: "Aa" and "BB" both hash to 2112.
     */
    override fun hasSameContent(other: DiffItem): Boolean {
        val hash_ = (other as? KeyedItem)?.hash
        return hash_ != null && hash_ == hash
    }
}
