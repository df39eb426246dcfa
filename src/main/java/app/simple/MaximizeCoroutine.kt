package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm
import core.getImageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.maximizeImage(vm: SimpleEditBgImageSizeVm) {
    val path = vm.sizeEditor.track.path
    val bgDispatcher = Dispatchers.IO
    // Reading the image size happens off the caller's thread; nothing is maximized when the size
    // is unavailable.
    val size = withContext(bgDispatcher) { path.getImageSize() }
    if (size != null)
        vm.sizeEditor.maximize(vm.project.adManager.settings.scale, size.width, size.height)
}
