/*
 * List row with no track that carries retry and dismiss callbacks. Its id is the hash of the class
 * name, so any two notices match as the same item with the same content.
 */
package app.trackitems

import android.content.Context
import app.spectrum.visual.AudioTrackState
import app.ui.DiffItem

class CrashNoticeItem(
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit
) : TrackActions() {

    override val type: TrackItemType = TrackItemType.CrashNotice
    override val id: Int = CrashNoticeItem::class.java.simpleName.hashCode()

    /**
     * The callbacks are not compared, so a notice built with new callbacks counts as unchanged and
     * does not rebind.
     */
    override fun hasSameContent(other: DiffItem): Boolean = isSameItem(other)

    override fun isSameItem(other: DiffItem): Boolean = other is CrashNoticeItem && other.id == id

    override fun fetchFields(context: Context) {
        attached = true
    }

    override val track: AudioTrackState?
        get() = null
    val enabled: Boolean
        get() = false

    override fun onClick() {
    }
}
