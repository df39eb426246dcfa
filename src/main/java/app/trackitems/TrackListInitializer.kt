/*
 * Collects the playlist's track-list flow and suspends for as long as that collection runs. An
 * empty list sets vm.tracks to empty at once. A non-empty list launches refreshTrackListJob on
 * Dispatchers.Default with the two selection/loading callbacks and 200L. The busy flag gates each
 * launch, so emissions that arrive while it is set start nothing.
 */
package app.trackitems

import androidx.lifecycle.viewModelScope
import app.spectrum.visual.AudioTrackState
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun initializeTrackList(vm: TrackListVm) {
    vm.playlist.adManager.tracksFlow.collect(Collector(vm))
}

private class Collector(private val vm: TrackListVm) : FlowCollector<List<AudioTrackState>> {
    override suspend fun emit(value: List<AudioTrackState>) {
        if (value.isEmpty()) {
            vm.tracks.value = emptyList()
        } else {
            val setLoadingTrue = SetLoadingTrueAction(vm)
            val setLoadingFalse = SetLoadingFalseAction(vm)
            // compareAndSet flips busy from false to true atomically, so of two overlapping
            // emissions only one launches a refresh.
            if (vm.busy.compareAndSet(false, true)) {
                vm.viewModelScope.launch(Dispatchers.Default) {
                    refreshTrackListJob(
                        setLoadingTrue,
                        200L,
                        vm,
                        setLoadingFalse
                    )
                }
            }
        }
    }
}
