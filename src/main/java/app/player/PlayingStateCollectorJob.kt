package app.player

import app.coroutine.conditionFlow
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the playback mediator's is-loading state while visualizing, mirrors it into
 * the ViewModel and reapplies the render mode.
 */
internal class PlayingStateCollectorJob(private val fragment: PlayerFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        conditionFlow(
            fragment.isVisualizing,
            fragment.viewModel.mediator.isEnabled
        ).collect(PlayingStateHandler(fragment))
    }

    class PlayingStateHandler (
        private val fragment: PlayerFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Mirrored before the render mode is reapplied, so applyRenderMode sees the new
            // loading state.
            fragment.viewModel.isLoading.value = value
            fragment.applyRenderMode()
        }
    }
}
