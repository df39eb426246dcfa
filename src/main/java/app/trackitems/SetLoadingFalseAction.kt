/*
 * A callback that clears both the selection-mode and loading flags unless the view model is
 * hidden.
 */
package app.trackitems

import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm

class SetLoadingFalseAction(
    private val vm: TrackListVm
) : () -> Unit {
    override fun invoke() {
        if (!vm.isHidden.value) {
            vm.isSelectionMode.value = false
            vm.isLoading.value = false
        }
    }
}
