/*
 * List entry for the add-text row; its id is always zero.
 */
package app.simple

class AddTextListItem : ListItem {

    override val type: Int = ListItem.ItemType.AddTextItem.value

    override val id: Int
        get() = 0
}
