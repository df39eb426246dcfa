/*
 * Logs a fixed track-error message through preferences, then signals tabEvents in the view model's
 * viewModelScope.
 */
package zenvinia

import androidx.lifecycle.viewModelScope
import app.coroutine.signal
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

class TrackErrorLogger(private val vm: ZenviNiaShadowVm) : Function0<Unit> {
    override fun invoke() {
        vm.preferences.logMessage("Track error")
        vm.tabEvents.signal(vm.viewModelScope)
    }
}
