package navigation

import app.billing.prefs.AppController

/**
 * Emits a navigation action with no arguments on the app controller's action event flow, as the
 * other editors' buttons do through AppController.dispatchEventFor.
 */
fun navigate(mainVm: AppController, actionId: Int) = AppController.dispatchEventFor(mainVm, actionId)
