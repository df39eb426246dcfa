package app.debug

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.billing.prefs.AppController

class ListenerBinder(platform: AppController) {
    val context: Context = platform.context
    val entries = ArrayList<String>()
    /**
     * The limit on entries, applied by Listener as it adds one.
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

    fun detach(navController: NavController) {
        navController.removeOnDestinationChangedListener(listener)
    }

    /**
     * Records each destination's label as the last event and in entries, keeping the last maxSize.
     */
    class Listener(private val binder: ListenerBinder) : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            val label = destination.label?.toString() ?: destination.displayName
            binder.lastEvent = label
            binder.entries.add(label)
            while (binder.entries.size > binder.maxSize) {
                binder.entries.removeAt(0)
            }
        }
    }
}
