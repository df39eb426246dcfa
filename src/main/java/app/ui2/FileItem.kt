package app.ui2

import app.ui.DiffItem
import app.medialist.ImageListType

class FileItem(
    val id: Long,
    type: ImageListType,
    val title: String,
    val labelSub1: String,
    val labelSub2: String,
    val path: String,
    val callback: (FileItem) -> Unit
) : DiffItem {

    override fun isSameItem(other: DiffItem): Boolean {
        return hasSameContent(other)
    }

    /**
     * Only id is compared; changes to title, labels or path are not seen as content changes.
     */
    override fun hasSameContent(other: DiffItem): Boolean {
        val id_ = (other as? FileItem)?.id
        return id_ != null && id_ == id
    }
}
