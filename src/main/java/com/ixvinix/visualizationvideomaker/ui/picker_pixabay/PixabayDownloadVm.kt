/*
 * Holds the state of the image download screen and follows one system download to its end. The
 * layout binds to the title and progress state flows, and the fragment turns close events into
 * navigation. startDownload runs a StartDownloadCoroutine in the view model's scope, and
 * trackDownload polls the DownloadManager row, copying byte counts into the flows until the status
 * is final. On success it gives the matching track its media path, marks it ready and puts the
 * path at the front of the stored image history. It then posts a done or reset action to the main
 * looper.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_pixabay

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.StringListJson
import app.coroutine.signal
import app.billing.prefs.AppController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import app.ui.picker.DownloadStatusAction
import app.ui.picker.PixabayImage
import app.ui.picker.StartDownloadCoroutine
import kotlinx.coroutines.launch
import app.ui.picker.ResetDownloadAction
import app.spectrum.visual.ImageEditor
import java.io.File
import java.net.URI

/**
 * pl supplies the context, the logger, the track repository read as adManager and the settings
 * read as adController.
 */
class PixabayDownloadVm(val pl: AppController) : ViewModel() {

    var item: PixabayImage? = null
    /**
     * clear removes this id from the DownloadManager only while downloading is true.
     */
    @JvmField
    var downloadId: Long = 0
    var trackId: Int = 0
    var downloading: Boolean = false

    /**
     * The nullable cast keeps a missing service as null, and clear's safe call then removes
     * nothing.
     */
    @JvmField
    val downloadManager = pl.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    @JvmField
    val isDownloading = MutableStateFlow(false)
    val title = MutableStateFlow<String?>(null)
    val totalBytes = MutableStateFlow(0)
    val bytesSoFar = MutableStateFlow(0)
    val closeEvents = MutableSharedFlow<Unit>()
    val navigateEvents = MutableSharedFlow<Unit>()

    // The download screen's flows under the names its binding reads: the preview image and the
    // byte counts of the progress bar.
    @JvmField
    val previewUrl: MutableStateFlow<String?> = title
    @JvmField
    val progressMax: MutableStateFlow<Int> = totalBytes
    @JvmField
    val progress: MutableStateFlow<Int> = bytesSoFar

    /** Reports a download that could not be started. */
    @JvmField
    val errorReporter = ErrorReporter(pl)

    /** Shows why a download could not be started, as the picker does for a failed search. */
    class ErrorReporter(private val pl: AppController) {
        fun report(message: String) = pl.logMessage(message)
    }

    /** Cancel and retry leave the screen, removing a started download. */
    fun close() = clear()

    /** Watches the enqueued download in this view model's scope until it ends. */
    fun startDownload(manager: DownloadManager, directory: String, fileName: String) {
        // The launched coroutine is cancelled when viewModelScope is, that is when the view model
        // is cleared.
        viewModelScope.launch { StartDownloadCoroutine(this@PixabayDownloadVm, manager, directory, fileName).run() }
    }

    /**
     * A failed removal is only logged, so the close event is still sent; when downloading is
     * false, only the event is sent.
     */
    fun clear() {
        if (downloading)
            try { downloadManager?.remove(downloadId) } catch (e: Throwable) { Logger.exception(e) }
        closeEvents.signal(viewModelScope)
    }

    /** After a failed download the screen offers the download again. */
    fun resetDownload() {
        // Clears both the plain flag that clear reads and the flow that the layout reads.
        downloading = false
        isDownloading.value = false
    }

    companion object {
        /**
         * Polls the download row every 100 ms while it is pending, running or paused. Any other
         * status is handled once and ends the loop.
         */
        suspend fun trackDownload(
            vm: PixabayDownloadVm,
            downloadManager: DownloadManager,
            downloadId: Long,
            downloadsDirName: String,
            fileName: String
        ) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            while (true) {
                val cursor = downloadManager.query(query)
                // No row, as after the download was removed, ends the loop with no action posted.
                if (cursor.moveToFirst().not()) {
                    cursor.close()
                    break
                }
                val statusIndex = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                val reason =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                val downloadedBytes =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val totalBytes =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                // All columns are read before the cursor is closed, and each poll opens a new
                // cursor.
                cursor.close()
                // These are the same flows as progressMax and progress, so the bar moves on every
                // poll.
                vm.totalBytes.value = totalBytes
                vm.bytesSoFar.value = downloadedBytes
                Logger.info("Download status=$statusIndex bytes=$downloadedBytes/$totalBytes")

                if (statusIndex == DownloadManager.STATUS_RUNNING || statusIndex == DownloadManager.STATUS_PENDING ||
                    statusIndex == DownloadManager.STATUS_PAUSED) {
                    delay(100)
                    continue
                }

                // Reached once per download, with a final status such as successful or failed.
                val repository = vm.pl.adManager

                when (statusIndex) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        val track = repository.findTrackById(vm.trackId)
                        // A track that is not an ImageEditor gets no path or history entry, but
                        // the done action still runs.
                        if (track is ImageEditor) {
                            var mediaPath = ""
                            if (localUri != null) {
                                try {
                                    // File(URI) throws for a URI that is not a file URI; the catch
                                    // leaves mediaPath empty so the fallback below is used.
                                    val uri = URI.create(localUri)
                                    mediaPath = File(uri).path
                                } catch (e: Throwable) {
                                    mediaPath = ""
                                    Logger.error(e, e.toString())
                                }
                            }
                            // Rebuilds the expected path from the public directory and the file
                            // name, e.g. directory Download and name a.jpg give the Download
                            // folder's path followed by /a.jpg.
                            if (mediaPath.isEmpty()) {
                                val downloadsDirPath =
                                    Environment.getExternalStoragePublicDirectory(downloadsDirName).path
                                val downloadsDir = File(downloadsDirPath)
                                val destinationFile = File(downloadsDir, fileName)
                                mediaPath = destinationFile.path
                            }

                            repository.setMediaPath(track, mediaPath)
                            if (track.isBackground) {
                                repository.maximizeImage(track)
                            }
                            // The downloaded image makes a new track ready, as a picked one does.
                            if (!track.isReady) {
                                track.isReady = true
                            }

                            // Add the downloaded image to the history.
                            val appSettings = vm.pl.adController
                            // The stored JSON list, or an empty string when unset, is parsed and
                            // passed through trimTo with 30. The new path then goes in at index 0,
                            // and the list passes through trimTo again before it is stored. An
                            // empty mediaPath leaves the stored history as it was.
                            val history = ArrayList<String>()
                            history.addAll(
                                StringListJson.parseStringList(appSettings.selectedImageHistoryDoNotAccessDirectly ?: "")
                            )
                            StringListJson.trimTo(30, history)
                            if (mediaPath.isNotEmpty()) {
                                history.add(0, mediaPath)
                                StringListJson.trimTo(30, history)
                                appSettings.selectedImageHistoryDoNotAccessDirectly =
                                    StringListJson.toJsonString(history)
                            }
                        }
                        // Posting runs the action on the main thread after this loop has returned.
                        val done = DownloadStatusAction(vm)
                        Handler(Looper.getMainLooper()).post { done() }
                    }
                    else -> {
                        // Any other final status, such as failed, logs the DownloadManager reason
                        // code and posts the reset action.
                        vm.pl.logMessage("Download failed $reason")
                        val reset = ResetDownloadAction(vm)
                        Handler(Looper.getMainLooper()).post { reset() }
                    }
                }
                break
            }
        }
    }
}
