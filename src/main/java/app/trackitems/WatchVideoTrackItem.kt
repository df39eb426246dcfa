/*
 * A fixed list row that holds the WatchVideoAndHideAdsVm it was built with. It has no track, is
 * never exportable, and marks itself attached as soon as fetchFields runs.
 */
package app.trackitems

import android.content.Context
import app.spectrum.visual.AudioTrackState
import app.ui.DiffItem
import app.ui.WatchVideoAndHideAdsVm

class WatchVideoTrackItem(
    val watchVideoAndHideAdsVm: WatchVideoAndHideAdsVm
) : TrackActions() {

    override val type = TrackItemType.WatchVideo

    /**
     * The id is a hash of the class name, so every instance shares one id and compares equal.
     */
    override val id = WatchVideoTrackItem::class.java.simpleName.hashCode()

    override fun isSameItem(other: DiffItem): Boolean =
        other is WatchVideoTrackItem && other.id == id

    override fun hasSameContent(other: DiffItem): Boolean = isSameItem(other)

    override fun fetchFields(context: Context) {
        attached = true
    }

    override val track: AudioTrackState?
        get() = null

    override val exportable: Boolean = false

    override fun release() {}
}
