package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm

class CaptionStyleTrackErrorAction(
    val vm: SimpleEditCaptionStyleVm
) : () -> Unit {
    override fun invoke() {
        // The error is logged before the project is hidden.
        vm.project.logError("Track error")
        vm.project.setVisible(false)
    }
}
