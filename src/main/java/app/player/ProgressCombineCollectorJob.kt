package app.player

import app.coroutine.conditionFlow
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Collects the playback mediator's duration and position while visualizing, then updates
 * the progress bar's max and value (in milliseconds) and the time label.
 */
internal class ProgressCombineCollectorJob(private val fragment: PlayerFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        // Emits duration and position as a pair while visualizing; the handler reads first as the
        // position and second as the duration.
        conditionFlow(
            fragment.isVisualizing,
            combine(fragment.viewModel.mediator.position, fragment.viewModel.mediator.duration) { p, d -> Pair(p * 1000, d * 1000) }
        ).collect(ProgressHandler(fragment))
    }

    class ProgressHandler(
        private val fragment: PlayerFragment
    ) : FlowCollector<Pair<Long, Long>> {

        override suspend fun emit(value: Pair<Long, Long>) {
            // Microseconds become whole milliseconds, truncated, so 90500500 µs gives a max of 90500.
            fragment.binding.controlsBinding.seekBar.max =
                (value.second / 1000).toInt()
            fragment.binding.controlsBinding.seekBar.progress =
                (value.first / 1000).toInt()
            // The label gets the position in full microseconds, not the truncated milliseconds.
            fragment.viewModel.updateTimeLabel(value.first)
        }
    }
}
