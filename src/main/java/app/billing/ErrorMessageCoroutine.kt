package app.billing

import timber.log.Timber
import com.google.android.gms.internal.ads.xk
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

object ErrorMessageCoroutine {

    suspend fun collectErrors(activity: MainActivity) {
        activity.viewModel.appState.stateStore.errors.collect(
            ErrorMessageCollector(activity)
        )
    }

    class ErrorMessageCollector(private val activity: MainActivity) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Blank strings are skipped so that an empty value does not show an empty snackbar.
            if (!value.isBlank()) {
                xk.y {
                    Timber.i("Toast $value")
                    // Errors use the non-info snackbar style, anchored to the drawer layout.
                    SnackbarHelper.showSnackbar(
                        activity,
                        activity.binding.drawerLayout,
                        value,
                        isInfo = false
                    )
                }
            }
        }
    }
}
