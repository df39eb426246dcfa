/*
 * Logs "Track error" through vm.pl, then sends a false boolean event through the same object.
 */
package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm

class TrackErrorAction(private val vm: SimpleEditCaptionSizeVm) : () -> Unit {

    override fun invoke() {
        vm.pl.logMessage("Track error")
        vm.pl.notifyBooleanEvent(false)
    }
}
