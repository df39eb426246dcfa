/*
 * A file row for a diffing list; the get methods return three of its fields as plain accessors.
 */
package app.ui2

import app.ui.DiffItem
import app.medialist.ImageListType

class FileItem(
    val id: Long,
    type: ImageListType,
    val title: String,
    @JvmField
    val labelSub1: String,
    @JvmField
    val labelSub2: String,
    @JvmField
    val path: String,
    @JvmField
    val callback: (FileItem) -> Unit
) : DiffItem {
    fun getLabelSub2() = labelSub2
    fun getLabelSub1() = labelSub1
    fun getCallback() = callback

    /**
     * Both checks compare only id, so a changed title or label alone does not mark the row as
     * changed.
     */
    override fun isSameItem(other: DiffItem): Boolean {
        return hasSameContent(other)
    }

    override fun hasSameContent(other: DiffItem): Boolean {
        val id_ = (other as? FileItem)?.id
        return id_ != null && id_ == id
    }
}
