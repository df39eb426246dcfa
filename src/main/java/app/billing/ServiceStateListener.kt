/*
 * Routes encode service state changes to screens in the main activity. invoke passes the
 * activity's foreground flag and the app state's stateEvents to conditionFlow and hands each
 * emitted state to EncodeStateHandler. Most branches first compare currentDestinationId with the
 * target, so a repeated state does not stack a second copy of the same screen.
 */
package app.billing

import app.coroutine.conditionFlow
import app.coroutine.emitOn
import app.debug.DebugLogger
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import androidx.core.os.bundleOf

/**
 * Listens to the encode service state and navigates to the matching screen
 */
class ServiceStateListener(private val activity: MainActivity) {
    /**
     * collect suspends until the flow completes, so the caller must run this inside a coroutine
     * that outlives the navigation work.
     */
    suspend operator fun invoke() {
        conditionFlow(
            activity.isForeground,
            activity.viewModel.appState.uiEvents.stateEvents
        ).collect(EncodeStateHandler(activity))
    }

    class EncodeStateHandler(
        private val activity: MainActivity
    ) : FlowCollector<EncodeService.State> {
        override suspend fun emit(value: EncodeService.State) {
            Timber.d("MainActivity serviceEncoderStateEvent=$value")
            when (value) {
                EncodeService.State.Running -> {
                    if (activity.currentDestinationId != R.id.encoding_fragment) {
                        activity.mainNavController.navigate(R.id.action_to_encoding)
                    }
                }
                EncodeService.State.Paused -> {
                    // From any other screen this navigates twice, so the confirmation dialog lands
                    // above the encoding screen. From the encoding screen only the dialog opens.
                    // If the dialog is already showing, nothing happens.
                    if (activity.currentDestinationId != R.id.encoding_fragment &&
                        activity.currentDestinationId != R.id.encode_cancel_confirmation_dialog) {
                        activity.mainNavController.navigate(R.id.action_to_encoding)
                        activity.mainNavController.navigate(R.id.action_to_encode_cancel_confirmation)
                    } else if (activity.currentDestinationId != R.id.encode_cancel_confirmation_dialog) {
                        activity.mainNavController.navigate(R.id.action_to_encode_cancel_confirmation)
                    }
                }
                EncodeService.State.Succeeded -> {
                    // The video player also counts as already done, so playing the result is not
                    // pulled back to the result screen.
                    if (activity.currentDestinationId != R.id.encode_result_fragment &&
                        activity.currentDestinationId != R.id.video_player_fragment) {

                        DebugLogger.appendEncodeFlow(activity.viewModel.appState, "8")
                        activity.mainNavController.navigate(R.id.action_to_encode_result)
                    }
                }
                EncodeService.State.Failed -> {
                    if (activity.currentDestinationId != R.id.encode_error_fragment) {
                        // The arguments carry is_fatal=false for this non-fatal failure.
                        activity.mainNavController.navigate(R.id.action_to_encode_error,
                            bundleOf("is_fatal" to false)
                        )
                    }
                }
                // Fatal causes no navigation here.
                EncodeService.State.Fatal -> { }
                EncodeService.State.Canceling -> {
                    when (activity.currentDestinationId) {
                        R.id.encoding_fragment -> { }
                        else -> {
                            activity.mainNavController.navigate(R.id.action_to_encoding)
                        }
                    }
                }
                EncodeService.State.Canceled -> {
                    // Canceled does not navigate; it only emits the localized cancellation message
                    // into infos through emitOn.
                    activity.run {
                        val appState = viewModel.appState
                        appState.stateStore.infos.emitOn(appState, getString(R.string.video_creation_cancelled))
                    }
                }

                EncodeService.State.AllFinished -> {
                    // Unlike the other branches, this navigates home without checking the current
                    // destination.
                    activity.mainNavController.navigate(R.id.action_to_home)
                }
                else -> {
                    // Any other state leaves only the blank or encoding screen for home and keeps
                    // every other screen as it is.
                    when (activity.currentDestinationId) {
                        R.id.blank_fragment, R.id.encoding_fragment -> {
                            activity.mainNavController.navigate(R.id.action_to_home)
                        }
                        else -> { }
                    }
                }
            }
        }
    }
}
