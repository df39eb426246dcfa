/*
 * Suspending routine that, on the IO dispatcher, deletes the png files in the preset thumbnail
 * cache folder and clears Glide's disk cache. It then shows a cache-cleared message.
 */
package app.playersettings

import logging.Logger
import com.bumptech.glide.Glide
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearImageCache(viewModel: PlayerSettingsVm) {
    // clearingFlow serves as a busy flag: a call made while it is true returns at once, with no
    // clearing and no message.
    if (viewModel.clearingFlow.value) return
    viewModel.clearingFlow.value = true

    withContext(Dispatchers.IO) {
        val c = viewModel.appController
        try {
            c.getCacheFile("preset_thumbnail").apply {
                if (file.exists()) {
                    listFiles2().filter {
                        it.file.extension.lowercase() == "png"
                    }.forEach {
                        it.deleteFile()
                    }
                }
            }
        } catch (ex: Throwable) {
            Logger.error(ex)
        }
        Glide.get(c.context).clearDiskCache()
    }
    viewModel.clearingFlow.value = false
    val controller = viewModel.appController
    controller.showMessage(controller.getStringRes(R.string.cache_cleared))
}
