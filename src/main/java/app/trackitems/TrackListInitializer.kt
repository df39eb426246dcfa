package app.trackitems

import app.dispatch.BackgroundDispatcher
import app.launch.CoroutineLauncher
import app.lifecycle.CommandFactory
import com.ixvinix.visualizationvideomaker.data.track.model.WTrack
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends while collecting every track list emission, until the flow completes or the caller is
 * cancelled.
 */
suspend fun initializeTrackList(vm: TrackListVm) {
    vm.playlist.repository.tracksFlow.collect(Collector(vm))
}

private class Collector(private val vm: TrackListVm) : FlowCollector<List<WTrack>> {
    override suspend fun emit(value: List<WTrack>) {
        // An empty list is applied directly, with no refresh job.
        if (value.isEmpty()) {
            vm.tracks.value = emptyList()
        } else {
            val setLoadingTrue = SetLoadingTrueAction(vm)
            val setLoadingFalse = SetLoadingFalseAction(vm)
            // busy lets only one refresh job start at a time. An emission that arrives while busy
            // is true starts nothing and is not queued.
            if (vm.busy.compareAndSet(false, true)) {
                CoroutineLauncher.launch(
                    CommandFactory.scopeOf(vm),
                    BackgroundDispatcher.background,
                    null,
                    RefreshTrackListJob(
                        setLoadingTrue,
                        200L,
                        vm,
                        setLoadingFalse,
                        null
                    ),
                    2
                )
            }
        }
    }
}
