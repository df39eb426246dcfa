package zenvinia

import coroutine.signal
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

class TrackErrorLogger(private val vm: ZenviNiaShadowVm) : Function0<Unit> {
    /**
     * Logs the message first, then signals tabEvents.
     */
    override fun invoke() {
        vm.preferences.logMessage("Track error")
        signal(vm.tabEvents, wa.n_2.g(vm))
    }
}
