/*
 * Mirrors the store's encodingActive flow onto the window. Each true emission sets the
 * keep-screen-on flag, and each false emission clears it, for as long as the caller keeps
 * collecting.
 */
package app.billing

import timber.log.Timber
import android.view.WindowManager
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

object KeepScreenOnCoroutine {

    suspend fun keepScreenOn(activity: MainActivity) {
        activity.viewModel.appState.stateStore.encodingActive.collect(
            KeepScreenOnCollector(activity)
        )
    }

    class KeepScreenOnCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Every emission is applied, so a repeated true or false simply sets or clears the
            // flag again.
            if (value) {
                Timber.i("Keep screen On")
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                Timber.i("Keep screen Off")
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}
