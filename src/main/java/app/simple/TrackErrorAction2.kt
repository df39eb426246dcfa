package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm

// Reports a track error on the caption position editor
class TrackErrorAction2(
    @JvmField val vm: SimpleEditCaptionPositionVm
) : () -> Unit {
    /**
     * Loading is switched off only after the error message is shown.
     */
    override fun invoke() {
        vm.pl.logMessage("Track error")
        vm.pl.notifyBooleanEvent(false)
    }
}
