/*
 * Collects the state store's message events and shows each non-blank one as an error snackbar on
 * the drawer layout. The collection suspends the calling coroutine for as long as the flow keeps
 * emitting.
 */
package app.billing

import timber.log.Timber
import android.os.Handler
import android.os.Looper
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

object ErrorMessageCoroutine {

    suspend fun collectErrors(activity: MainActivity) {
        activity.viewModel.appState.stateStore.messageEvent.collect(
            ErrorMessageCollector(activity)
        )
    }

    class ErrorMessageCollector(private val activity: MainActivity) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (!value.isBlank()) {
                // The snackbar is posted to the main looper, so it is shown on the UI thread
                // whatever thread the flow emits on.
                Handler(Looper.getMainLooper()).post {
                    Timber.i("Toast $value")
                    SnackbarHelper.showSnackbar(
                        activity,
                        activity.binding.drawerLayout,
                        value,
                        isError = true
                    )
                }
            }
        }
    }
}
