/*
 * Fixed header row with no track whose clicks do nothing. Every instance shares one id, derived
 * from the class's simple name.
 */
package app.trackitems

import android.content.Context
import app.spectrum.visual.AudioTrackState
import app.ui.DiffItem

// ----- Header item -----
class HeaderItem : TrackActions() {

    override val type: TrackItemType = TrackItemType.Header
    override val id: Int = HeaderItem::class.java.simpleName.hashCode()

    /**
     * Content equality reduces to the item check, so a header row never rebinds once it is shown.
     */
    override fun hasSameContent(other: DiffItem): Boolean = isSameItem(other)

    override fun isSameItem(other: DiffItem): Boolean = other is HeaderItem && other.id == id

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
