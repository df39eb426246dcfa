package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm

class CaptionStyleTrackErrorAction(
    val vm: SimpleEditCaptionStyleVm
) : () -> Unit {
    override fun invoke() {
        // The error is logged before the screen is closed.
        vm.pl.logMessage("Track error")
        vm.pl.notifyBooleanEvent(false)
    }
}
