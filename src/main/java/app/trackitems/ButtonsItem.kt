/*
 * Fixed list row with no track whose clicks do nothing. Its id is the hash of the class's simple
 * name, so any two ButtonsItems count as the same item with the same content.
 */
package app.trackitems

import android.content.Context
import app.spectrum.visual.AudioTrackState
import app.ui.DiffItem

// ----- Buttons item -----
class ButtonsItem : TrackActions() {

    override val type: TrackItemType = TrackItemType.Buttons
    override val id: Int = ButtonsItem::class.java.simpleName.hashCode()

    override fun hasSameContent(other: DiffItem): Boolean = isSameItem(other)

    override fun isSameItem(other: DiffItem): Boolean = other is ButtonsItem && other.id == id

    /**
     * Marks the row attached and reads nothing from the context.
     */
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
