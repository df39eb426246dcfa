/*
 * Logs a fixed track-error message via pl, then passes true to notifyBooleanEvent.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

class TrackErrorRecoveryHandler(private val vm: ZenviNiaVm) : Function0<Unit> {
    override fun invoke() {
        vm.pl.logMessage("Track error")
        vm.pl.notifyBooleanEvent(true)
    }
}
