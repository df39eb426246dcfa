/*
 * Click handler: signals the controller's events in its scope, then hands the item selection to
 * AdsUtils.runOnMain.
 */
package popupmenu

import ads.AdsUtils
import coroutine.signal

class ItemClickLambda(
    private val controller: PopupMenuController,
    private val item: PopupMenuItem,
) : () -> Unit {
    override fun invoke() {
        controller.events.signal(controller.scope)
        AdsUtils.runOnMain(ItemSelectLambda(controller, item))
    }
}
