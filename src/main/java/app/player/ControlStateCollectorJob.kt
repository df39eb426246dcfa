package app.player

import app.coroutine.conditionFlow
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the playback mediator's is-enabled state while visualizing.
 * Mirrors it into the ViewModel, sets the control-disabled flag to its inverse and
 * reapplies the render mode.
 */
internal class ControlStateCollectorJob(private val fragment: PlayerFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        conditionFlow(
            fragment.isVisualizing,
            fragment.viewModel.mediator.isPaused
        ).collect(ControlStateHandler(fragment))
    }

    class ControlStateHandler(
        private val fragment: PlayerFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // The enabled state and the control-disabled flag always hold opposite values.
            fragment.viewModel.isEnabled.value = value
            fragment.viewModel.playerSettings.uiState.isControlDisabled.value = !value
            // Reapplied after both flags are set so the render mode reflects the new state.
            fragment.applyRenderMode()
        }
    }
}
