package app.debug

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.billing.prefs.AppController

class ListenerBinder(platform: AppController) {
    val context: Context = platform.context
    val entries = ArrayList<Listener>()
    /**
     * The limit is not enforced by anything in this class; callers adding to entries must apply it
     * themselves.
     */
    val maxSize = 10

    var lastEvent = ""

    /**
     * The same listener instance is added and removed, so detach only works on the controller it
     * was attached to.
     */
    val listener = Listener(this)

    fun attach(navController: NavController) {
        navController.addOnDestinationChangedListener(listener)
    }

    fun detach(navController: NavHostController) {
        navController.removeOnDestinationChangedListener(listener)
    }
}
