/*
 * List entry identified only by its index; being the same item and having the same content are one
 * test.
 */
package app.ui

class IndexItem(val index: Int) : DiffItem {
    override fun isSameItem(other: DiffItem): Boolean {
        return hasSameContent(other)
    }

    override fun hasSameContent(other: DiffItem): Boolean {
        // Any other DiffItem type gives false, because the safe cast yields null.
        return index == (other as? IndexItem)?.index
    }
}
