package app.player

import app.coroutine.conditionFlow
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the playback mediator's render sync event while visualizing.
 * Releases the track source, marks its painter for reset and re-renders.
 */
internal class RenderSyncCollectorJob(private val fragment: PlayerFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        conditionFlow(
            fragment.isVisualizing,
            fragment.viewModel.mediator.renderSync
        ).collect(RenderSyncHandler(fragment))
    }

    class RenderSyncHandler (
        private val fragment: PlayerFragment
    ) : FlowCollector<Long> {

        override suspend fun emit(value: Long) {
            fragment.viewModel
            val spectrum = fragment.binding.visualizer.renderingEngine.trackSource
            // Released before flagging the painter reset, so the next render rebuilds from a fresh
            // state.
            spectrum.release()
            spectrum.painterNeedsReset = true
            // Renders immediately instead of waiting for the next tick.
            fragment.binding.visualizer.render()
        }
    }
}
