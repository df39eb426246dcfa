/*
 * Walks a Menu's items in index order and, on remove, deletes the item last returned by next from
 * the menu by its item ID.
 */
package androidx.view.tree

import android.view.Menu
import android.view.MenuItem

class MenuItemIterator(private val menu: Menu) : MutableIterator<MenuItem> {
    private var position = 0
    override fun hasNext(): Boolean {
        return position < menu.size()
    }

    override fun next(): MenuItem {
        return menu.getItem(position++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Moving position back first means the item that shifts into the freed slot is the next
        // one returned.
        val menuItem = menu.getItem(--position)
        if (menuItem != null) {
            menu.removeItem(menuItem.itemId)
        } else {
            throw IndexOutOfBoundsException()
        }
    }
}
