/*
 * Wraps a CaptionItem as a caption row keyed by its track id.
 */
package app.simple

import app.spectrum.visual.CaptionItem

class CaptionListItem(val model: CaptionItem) : ListItem {

    override val type: Int = ListItem.ItemType.CaptionItem.value

    override val id: Int
        get() = model.track.id
}
