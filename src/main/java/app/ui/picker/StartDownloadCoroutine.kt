/*
 * Runs the download view model's trackDownload for its current download id on Dispatchers.Default,
 * keeping that work off the caller's thread; run suspends until it returns.
 */
package app.ui.picker

import android.app.DownloadManager
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartDownloadCoroutine(
    private val vm: PixabayDownloadVm,
    private val manager: DownloadManager,
    private val directory: String,
    private val fileName: String
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            PixabayDownloadVm.trackDownload(vm, manager, vm.downloadId, directory, fileName)
        }
    }
}
