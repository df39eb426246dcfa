/*
 * A notice row for a killed service that carries its show and close callbacks. It has no track, is
 * not exportable, and marks itself attached as soon as fetchFields runs.
 */
package app.trackitems

import android.content.Context
import app.spectrum.visual.AudioTrackState
import app.ui.DiffItem

class ServiceKilledTrackItem(
    val onShow: () -> Unit,
    val onClose: () -> Unit
) : TrackActions() {

    override val type = TrackItemType.ServiceKilled

    /**
     * The id is the hash of the class's simple name, so every instance shares one id and a rebuilt
     * notice diffs as the same, unchanged row.
     */
    override val id = ServiceKilledTrackItem::class.java.simpleName.hashCode()

    override fun isSameItem(other: DiffItem): Boolean =
        other is ServiceKilledTrackItem && other.id == id

    override fun hasSameContent(other: DiffItem): Boolean = isSameItem(other)

    override fun fetchFields(context: Context) {
        attached = true
    }

    override val track: AudioTrackState?
        get() = null

    override val exportable: Boolean = false

    override fun release() {}
}
