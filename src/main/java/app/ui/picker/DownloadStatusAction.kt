package app.ui.picker

import androidx.lifecycle.viewModelScope
import app.coroutine.signal
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm

class DownloadStatusAction(private val vm: PixabayDownloadVm) : () -> Unit {
    override fun invoke() {
        // Each invocation signals the status event in the view model's scope.
        vm.navigateEvents.signal(vm.viewModelScope)
    }
}
