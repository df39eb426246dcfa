/*
 * Collects visual updates from the repository and syncs the view model with the visual being
 * edited. Each update passes through VisualUpdateCollector. FilteredCollector then drops visuals
 * whose track id differs from the edited one, and MediaChangeHandler applies the rest.
 */
package zenvinia

import app.spectrum.visual.SpectrumVisual
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

class MediaChangeCollectLambda(private val vm: ZenviNiaVm) {
    suspend fun run() {
        collectVisualUpdates(vm)
    }

    private suspend fun collectVisualUpdates(vm: ZenviNiaVm) {
        // collect suspends until the updates flow ends or the calling coroutine is cancelled.
        vm.repository.visuals.updates.collect(
            VisualUpdateCollector(FilteredCollector(MediaChangeHandler(vm), vm)),
        )
    }

    class MediaChangeHandler(private val vm: ZenviNiaVm) : FlowCollector<SpectrumVisual> {
        override suspend fun emit(it: SpectrumVisual) {
            val id = it.index()
            if (vm.currentId.value != id) {
                vm.currentId.value = it.index()
            }

            // Only a change of media triggers onMediaChanged; updates with the same media skip
            // straight to the refreshes below.
            if (vm.currentMedia != it.track.media) {
                zi.a_2.a.g("Media change detected")
                vm.currentMedia = it.track.media
                vm.onMediaChanged()
            }

            // Every editable property and both lists are refreshed on each update, whether or not
            // the media changed, so the controls match the latest visual.
            vm.positionX.refresh()
            vm.positionY.refresh()
            vm.width.refresh()
            vm.height.refresh()
            vm.rotation.refresh()
            vm.barCount.refresh()
            vm.barSpacing.refresh()
            vm.minFrequency.refresh()
            vm.maxFrequency.refresh()
            vm.sensitivity.refresh()
            vm.smoothing.refresh()
            vm.opacity.refresh()
            vm.color.refresh()
            vm.secondaryColor.refresh()
            vm.lineWidth.refresh()
            vm.peakHold.refresh()
            vm.mirror.refresh()
            vm.cornerRadius.refresh()
            vm.glow.refresh()
            vm.fadeOut.refresh()
            vm.offset.refresh()
            vm.colorList.update()
            vm.gradientList.update()
        }
    }
}
