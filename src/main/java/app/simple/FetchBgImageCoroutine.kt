/*
 * Copies the background image's state into the view model's UI flows: a blank path clears them, a
 * path the track repository resolves shows name, path and size, and an unresolved one shows the
 * media error; busyFlow is set last.
 */
package app.simple

import android.graphics.Color
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm
import timber.log.Timber
import java.io.File

fun fetchBgImage(vm: SimpleEditBgImageVm) {
    vm.pl.apply {
        // no background image path set
        if (vm.editor.imageTrack.mediaPath.isBlank()) {
            vm.loadingFlow.value = false
            vm.hintFlow.value = ""
            vm.labelFlow.value = ""
            vm.nameFlow.value = ""
            vm.visibleFlow.value = false
            vm.errorFlow.value = ""
        } else {
            // A null result from findImage counts as an unreadable file and is handled by the run
            // branch.
            trackRepository.findImage(vm.editor.imageTrack.mediaPath)?.let {
                vm.loadingFlow.value = true
                // File.name keeps the last path segment, e.g. a/b/bg.png gives bg.png.
                vm.hintFlow.value = try { File(vm.editor.imageTrack.mediaPath).name } catch (e: Throwable) { "" }
                vm.labelFlow.value = vm.editor.imageTrack.mediaPath
                vm.nameFlow.value = String.format(getStringRes(R.string.image_w_h), it.width, it.height)
                vm.visibleFlow.value = false
                vm.errorFlow.value = ""
            } ?: run {
                vm.loadingFlow.value = true
                vm.hintFlow.value = try { File(vm.editor.imageTrack.mediaPath).name } catch (e: Throwable) {
                    Timber.d(e)
                    ""
                }
                vm.labelFlow.value = ""
                vm.nameFlow.value = ""
                vm.visibleFlow.value = true
                vm.errorFlow.value = getStringRes(R.string.media_file_error_message)
            }
        }

        val bgColor = adManager.getBackgroundColor()
        // False only when not loading and the colour equals Color.BLACK exactly; with a blank path
        // loading is false, so the colour alone decides.
        vm.busyFlow.value = if (!vm.loadingFlow.value && bgColor == Color.BLACK) false else true
    }
}
