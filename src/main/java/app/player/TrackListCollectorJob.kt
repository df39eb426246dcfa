package app.player

import app.coroutine.conditionFlow
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects track list update events while visualizing and, if syncing is on, applies
 * the current track list to the visualizer.
 */
internal class TrackListCollectorJob(private val fragment: PlayerFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        conditionFlow(
            fragment.isVisualizing,
            fragment.viewModel.playerSettings.uiState.trackListUpdated
        ).collect(TrackListHandler(fragment))
    }

    class TrackListHandler(
        private val fragment: PlayerFragment
    ) : FlowCollector<Unit> {

        /**
         * The event carries no data, so the current track list is read from the config at each
         * emission.
         */
        override suspend fun emit(value: Unit) {
            // When syncing is off the update is dropped, and it is not applied later when syncing
            // is turned back on.
            if (fragment.viewModel.playerSettings.uiState.syncTrackList) {
                fragment.binding.visualizer.setTrackList(
                    fragment.viewModel.trackManager.getTrackData()
                )
            }
        }
    }
}
