/*
 * A media row for a diffing list whose identity is its numeric id alone.
 */
package app.ui2

import app.ui.DiffItem
import app.medialist.AudioListType

class MediaItem(
    val id: Long,
    @JvmField
    val type: AudioListType,
    @JvmField
    val title: String,
    @JvmField
    val labelSub1: String,
    @JvmField
    val labelSub2: String,
    @JvmField
    val thumbnailToken: String,
    @JvmField
    val callback: (MediaItem) -> Unit
) : DiffItem {

    /**
     * Shorter form for rows without a second label or thumbnail; both are set to empty strings.
     */
    constructor(id: Long, type: AudioListType, title: String, labelSub1: String, callback: (MediaItem) -> Unit) :
    this(id, type, title, labelSub1, "", "", callback)

    override fun isSameItem(other: DiffItem): Boolean {
        return hasSameContent(other)
    }

    /**
     * Only id is compared, so a changed title, label or thumbnail token does not count as new
     * content.
     */
    override fun hasSameContent(other: DiffItem): Boolean {
        val id_ = (other as? MediaItem)?.id
        return id_ != null && id_ == id
    }
}
