package app.player

import app.coroutine.conditionFlow
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the playback mediator's render tick while visualizing and reapplies the
 * render mode on each tick.
 */
internal class PositionCollectorJob(private val fragment: PlayerFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        conditionFlow(
            fragment.isVisualizing,
            fragment.viewModel.mediator.renderTick
        ).collect(PositionHandler(fragment))
    }

    class PositionHandler(
        private val fragment: PlayerFragment
    ) : FlowCollector<Long> {

        override suspend fun emit(value: Long) {
            // The tick value is ignored; each tick only reapplies the render mode.
            fragment.applyRenderMode()
        }
    }
}
