/*
 * Reads the background image's pixel size on the IO dispatcher, then fits it to the width of the
 * default style's ratio; a null size leaves the editor untouched.
 */
package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm
import media.bitmap.BitmapUtils.getImageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fitWidth(vm: SimpleEditBgImageSizeVm) {
    val path = vm.sizeEditor.imageTrack.mediaPath
    val bgDispatcher = Dispatchers.IO
    val size = withContext(bgDispatcher) { getImageSize(path) }
    if (size != null)
        vm.sizeEditor.fitToWidth(vm.pl.adManager.getDefaultStyle().ratio(), size.width, size.height)
}
