/*
 * Turns navigation events from the activity's view model into system intents, drawer moves or
 * navigation-controller calls. collect() attaches a private FlowCollector to the state store's
 * navigateEvent flow, and each emitted NavActionParam is dispatched by its action id. Fixed ids
 * open this app's settings page, a store page, the subscriptions page or a web page in a new task,
 * open or close the drawer, or navigate up. Any other id is passed to the navigation controller
 * with the param's bundle and extras. Launch and navigation errors are logged rather than
 * rethrown, so one bad event does not end collection.
 */
package app.billing

import timber.log.Timber
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import app.ui2.NavActionParam
import kotlinx.coroutines.flow.FlowCollector

class ActionEventCollector(private val activity: MainActivity) {

    /**
     * Suspends for as long as the flow is being collected, so it returns only when the flow
     * completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        val actionEventsFlow = activity.viewModel.appState.stateStore.navigateEvent
        val actionEventHandler = ActionEventHandler(activity)
        // Emissions are handled one at a time; the next event waits until emit returns.
        actionEventsFlow.collect(actionEventHandler)
    }

    /**
     * Holds the activity so each branch can call startActivity and reach the drawer and navigation
     * controller through it.
     */
    private class ActionEventHandler(private val activity: MainActivity) :
        FlowCollector<NavActionParam> {
        override suspend fun emit(value: NavActionParam) {
            with(activity) {
                when (value.action) {
                    R.id.action_to_os_app_settings -> {
                        try {
                            val intent = Intent().apply {
                                `action` = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package-scheme URI with this app's package name points the
                                // settings screen at this app's own details page.
                                data = Uri.fromParts("package", packageName, null)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                        } catch (t: Throwable) {
                            Timber.e(t)
                        }
                    }
                    R.id.action_to_play_store -> {
                        try {
                            val uri =
                                Uri.parse("market://details?id=com.example.visualizationvideomaker")
                            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e)
                            try {
                                val uri =
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.visualizationvideomaker")
                                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                startActivity(intent)
                            } catch (t: Throwable) {
                                // If the browser fallback also fails, the event is only logged and
                                // nothing opens.
                                Timber.e(t)
                            }
                        }
                    }
                    R.id.action_to_play_store_subscription_page -> {
                        try {
                            val uri =
                                Uri.parse("https://play.google.com/store/account/subscriptions")
                            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                        } catch (t: Throwable) {
                            Timber.e(t)
                        }
                    }
                    R.id.action_to_pixabay_site -> {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://pixabay.com/")).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                        } catch (t: Throwable) {
                            Timber.e(t)
                        }
                    }
                    R.id.action_to_open_navigate_menu -> {
                        // Opens the drawer panel held by drawerHelper.
                        drawerHelper.drawerLayout.openDrawer(drawerHelper.navigationView)
                    }
                    R.id.action_to_close_navigate_menu -> {
                        // The true argument animates the close.
                        drawerHelper.drawerLayout.closeDrawer(drawerHelper.navigationView, true)
                    }
                    R.id.action_back -> {
                        // The Boolean result is ignored, so at the start destination, where
                        // navigateUp returns false, the event has no effect.
                        mainNavController.navigateUp()
                    }
                    else -> {
                        try {
                            // The id is treated as a destination or action id; null NavOptions
                            // leaves any options set on the action in the graph. An id not
                            // reachable from the current destination throws
                            // IllegalArgumentException, which is logged.
                            mainNavController.navigate(value.action, value.bundle, null, value.extras)
                        } catch (iAe: IllegalArgumentException) {
                            Timber.e(iAe)
                        }
                    }
                }
            }
        }
    }
}
