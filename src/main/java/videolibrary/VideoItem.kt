/*
 * Holds one video row for the library list. Size and date text are computed once at construction,
 * and state flows for selection, duration and thumbnail key can be observed by the bound views.
 */
package videolibrary

import android.net.Uri
import app.ui.DiffItem
import app.util.SizeFormat
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

class VideoItem(
    val videoId: Int,
    @JvmField
    val uri: Uri,
    val path: String,
    @JvmField
    val displayName: String,
    @JvmField
    val enabled: Boolean,
    size: Long,
    val modifiedTime: Long,
) : DiffItem {
    @kotlin.jvm.JvmField
    public val selected: MutableStateFlow<Boolean> = MutableStateFlow(false)

    @kotlin.jvm.JvmField
    public val sizeText: String = SizeFormat.format(size)

    @kotlin.jvm.JvmField
    public val dateText: String = DateFormat.getDateTimeInstance().format(
        Date(modifiedTime),
    )

    @kotlin.jvm.JvmField
    public val durationText: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Combines size and path, e.g. size 1024 at /a.mp4 gives video_thumbnail:1024:/a.mp4.
     */
    @kotlin.jvm.JvmField
    public val thumbnailKey: MutableStateFlow<String> = MutableStateFlow(
        "video_thumbnail:${size}:$path",
    )

    /**
     * Set by the adapter just before the first duration load.
     */
    @kotlin.jvm.JvmField
    public var fieldsRequested: Boolean = false

    /**
     * Both checks compare only videoId, so an item whose other fields changed but whose id stayed
     * the same counts as unchanged to the diff.
     */
    override fun isSameItem(other: DiffItem): Boolean {
        return hasSameContent(other)
    }

    override fun hasSameContent(other: DiffItem): Boolean {
        return other is VideoItem && videoId == other.videoId
    }
}
