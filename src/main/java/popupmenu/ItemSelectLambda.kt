/*
 * Callback passing the chosen item's id to the controller's onItemClick.
 */
package popupmenu

class ItemSelectLambda(
    private val controller: PopupMenuController,
    private val item: PopupMenuItem,
) : () -> Unit {
    override fun invoke() {
        controller.onItemClick(item.id)
    }
}
