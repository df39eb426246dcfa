package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm
import core.getImageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fitWidth(vm: SimpleEditBgImageSizeVm) {
    val path = vm.sizeEditor.track.path
    val bgDispatcher = Dispatchers.IO
    // Reading the image size runs on the IO dispatcher; a null size leaves the editor unchanged.
    val size = withContext(bgDispatcher) { path.getImageSize() }
    if (size != null)
        vm.sizeEditor.fitToWidth(vm.project.adManager.settings.scale, size.width, size.height)
}
