package app.trackitems

import app.coroutine.conditionFlow
import app.dispatch.BackgroundDispatcher
import app.launch.CoroutineLauncher
import app.lifecycle.CommandFactory
import com.ixvinix.visualizationvideomaker.data.track.model.WTrack
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts a refresh for each change that conditionFlow passes through, gated by vm.isActive.
 */
suspend fun observeTrackList(vm: TrackListVm) {
    conditionFlow(vm.isActive, vm.playlist.repository.changesFlow).collect(Observer(vm))
}

private class Observer(private val vm: TrackListVm) : FlowCollector<WTrack> {
    override suspend fun emit(value: WTrack) {
        val onBegin = NoOpAction
        val onEnd = UnitAction.Instance
        // This uses the same busy guard as the initial load. A change that arrives during a
        // running refresh starts no job, and this path leaves selection mode untouched.
        if (vm.busy.compareAndSet(false, true)) {
            CoroutineLauncher.launch(
                CommandFactory.scopeOf(vm),
                BackgroundDispatcher.background,
                null,
                RefreshTrackListJob(onBegin, 0L, vm, onEnd, null),
                2
            )
        }
    }
}
