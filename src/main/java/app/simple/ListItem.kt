/*
 * Shared row shape: type picks the view holder, and id identifies the row across diffs.
 */
package app.simple

interface ListItem {

    enum class ItemType(val value: Int) {
        CaptionItem(0), AddTextItem(1)
    }

    val type: Int
    val id: Int
}
