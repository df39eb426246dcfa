/*
 * Writes the navigation back stack to Timber at info level: first a line with the graph's short
 * name and the entry count, then one indented line per entry with its index and short destination
 * name.
 */
package app.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import timber.log.Timber

fun logBackStack(controller: NavController, backStack: List<NavBackStackEntry>) {
    try {
        // Display names look like "package:id/name"; only the part after ":id/" is logged.
        var graphName = controller.graph.displayName
        val graphIdIndex = graphName.indexOf(":id/")
        if (graphIdIndex != -1) {
            // The +4 skips ":id/" itself, so "app:id/home_graph" gives index 3 and keeps
            // "home_graph".
            graphName = graphName.substring(graphIdIndex + 4)
        }
        Timber.i("[" + graphName + "] backstack=" + backStack.size)

        backStack.forEachIndexed { index, destination ->
            val entry = destination.destination

            var entryName = entry.displayName
            val entryIdIndex = entryName.indexOf(":id/")
            if (entryIdIndex != -1) {
                entryName = entryName.substring(entryIdIndex + 4)
            }
            Timber.i(" | " + index + " " + entryName)
        }
    } catch (e: Throwable) {
        // Any throwable raised while reading names or logging is logged at error level and not
        // rethrown.
        Timber.e(e)
    }
}
