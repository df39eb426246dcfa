/*
 * Holds a popup menu's items, title, choice type, coroutine scope, click callback and checkable
 * ids, plus an events flow that item clicks signal. Items come either from a menu resource or from
 * a ready list; the title is always resolved from a string resource. The two constructors treat
 * initial selection differently.
 */
package popupmenu

import android.content.Context
import android.widget.PopupMenu
import androidx.core.view.children
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class PopupMenuController {
    @JvmField
    val type: ChoiceType
    val scope: CoroutineScope
    @JvmField
    val items: List<PopupMenuItem>
    val title: String
    val onItemClick: (Int) -> Unit
    /**
     * closeOnSelect is fixed to false; neither constructor sets it.
     */
    val closeOnSelect: Boolean = false
    val checkableIds: List<Int>

    val events = MutableSharedFlow<Unit>()

    constructor(
        type: ChoiceType,
        context: Context,
        scope: CoroutineScope,
        menuRes: Int,
        titleRes: Int = R.string.menu,
        initialSelectedIds: List<Int> = emptyList(),
        checkableItems: List<Int> = emptyList(),
        onItemClick: (Int) -> Unit,
    ) {
        // A PopupMenu with no anchor is created only to inflate the menu resource and read its
        // items.
        val popupMenu = PopupMenu(context, null)
        popupMenu.inflate(menuRes)
        val menu = popupMenu.menu
        val menuItemList = menu.children
            .map {
                // Here every item whose id is in initialSelectedIds starts checked, unlike the
                // list constructor, which checks only the first match.
                PopupMenuItem(it.itemId, it.title.toString(), icon = it.icon, checkedState = initialSelectedIds.contains(it.itemId))
            }.toList()

        this.type = type
        this.scope = scope
        this.items = menuItemList
        this.title = context.getString(titleRes)
        this.onItemClick = onItemClick
        this.checkableIds = checkableItems
    }

    constructor(
        type: ChoiceType,
        context: Context,
        scope: CoroutineScope,
        items: List<PopupMenuItem>,
        titleRes: Int = R.string.dummy,
        initialSelectedIds: List<Int> = emptyList(),
        checkableItems: List<Int> = emptyList(),
        onItemClick: (Int) -> Unit,
    ) {
        this.type = type
        this.items = items
        this.scope = scope
        this.title = context.getString(titleRes)
        this.onItemClick = onItemClick
        this.checkableIds = checkableItems
        // Check the first item whose id is initially selected
        this.items.firstOrNull { initialSelectedIds.contains(it.id) }?.checkedState?.value = true
    }
}
