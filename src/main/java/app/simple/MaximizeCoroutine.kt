/*
 * Reads the image's pixel size on the IO dispatcher, then maximizes it within the default style's
 * aspect ratio; if no size is returned, nothing changes.
 */
package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm
import media.bitmap.BitmapUtils.getImageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.maximizeImage(vm: SimpleEditBgImageSizeVm) {
    val path = vm.sizeEditor.imageTrack.mediaPath
    val bgDispatcher = Dispatchers.IO
    val size = withContext(bgDispatcher) { getImageSize(path) }
    if (size != null)
        vm.sizeEditor.maximize(vm.pl.adManager.getDefaultStyle().ratio(), size.width, size.height)
}
