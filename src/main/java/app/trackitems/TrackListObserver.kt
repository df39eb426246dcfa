/*
 * Collects each change from the playlist's changes flow, combined with vm.isActive through
 * conditionFlow. For each change it launches refreshTrackListJob on Dispatchers.Default with no-op
 * callbacks and 0L. It shares the busy flag with initializeTrackList, so a change that arrives
 * while busy is set launches nothing.
 */
package app.trackitems

import app.coroutine.conditionFlow
import androidx.lifecycle.viewModelScope
import app.spectrum.visual.AudioTrackState
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun observeTrackList(vm: TrackListVm) {
    conditionFlow(vm.isActive, vm.playlist.adManager.changesFlow).collect(Observer(vm))
}

private class Observer(private val vm: TrackListVm) : FlowCollector<AudioTrackState> {
    override suspend fun emit(value: AudioTrackState) {
        val onBegin = NoOpAction
        val onEnd = NoOpAction
        if (vm.busy.compareAndSet(false, true)) {
            vm.viewModelScope.launch(Dispatchers.Default) {
                refreshTrackListJob(onBegin, 0L, vm, onEnd)
            }
        }
    }
}
