package app.ui.picker

import app.command.CommandFactory
import app.coroutine.signal
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm

class DownloadStatusAction(private val vm: PixabayDownloadVm) : () -> Unit {
    override fun invoke() {
        // Each invocation builds a fresh command from the current view model state.
        vm.statusEvent.signal(CommandFactory.create(vm))
    }
}
