/*
 * Launches activities from intents placed in the state store. Each non-null intent is cleared from
 * the store and then started. A failure to start is logged and reported through the app state's
 * message log.
 */
package app.billing

import timber.log.Timber
import android.content.Intent
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

object ListenIntentsCoroutine {

    suspend fun collectIntents(activity: MainActivity) {
        activity.viewModel.appState.stateStore.intents.collect(
            IntentCollector(activity)
        )
    }

    class IntentCollector(private val activity: MainActivity) : FlowCollector<Intent?> {
        override suspend fun emit(value: Intent?) {
            value?.let {
                try {
                    // The store is reset to null before starting, so a later collector sees null
                    // rather than the same intent, even when starting throws.
                    activity.viewModel.appState.stateStore.intents.value = null
                    activity.startActivity(it)
                } catch (t: Throwable) {
                    Timber.e(t)
                    activity.viewModel.appState
                        .logMessage("No app found that can handle this operation")
                }
            }
        }
    }
}
