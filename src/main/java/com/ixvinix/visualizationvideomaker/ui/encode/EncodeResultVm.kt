/*
 * Holds the result screen's display state. setEncodeFinished reads a serialized Summary from
 * app-private storage, resolves the output Uri and a display name, and formats each StateFlow the
 * layout binds to. Read and parse failures are logged and replaced with defaults, so the screen
 * still fills in. finishEncode either marks the service AllFinished or raises encodeFailed, which
 * the fragment turns into an ad load.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.net.Uri
import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.r0_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvinix.visualizationvideomaker.AppGlobals
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.OutputFileError
import com.ixvinix.visualizationvideomaker.R
import engine.Summary
import engine.codecInfoText
import engine.fileSizeText
import engine.frameRateText
import engine.mediaInfoText
import ext.getStringByColumn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.logError
import logging.logWarning
import notification.NotificationController
import output.DefaultOutputFile
import output.TreeOutputFile
import repository.SettingsRepository
import repository.TrackDataRepository
import util.uriPath
import video.VideoSizes
import java.io.ObjectInputStream

class EncodeResultVm(
    val globals: AppGlobals,
    val settingsRepository: SettingsRepository,
    trackDataRepository: TrackDataRepository,
    val notifier: NotificationController
) : ViewModel() {

    // observable variable
    val fileName = MutableStateFlow("")
    val location = MutableStateFlow("")
    val fileSize = MutableStateFlow("")
    val resolutionAndBitrate = MutableStateFlow("")
    val createdDate = MutableStateFlow("")
    val processedTime = MutableStateFlow("")
    val videoInfo = MutableStateFlow("")
    val audioInfo = MutableStateFlow("")
    val frameRate = MutableStateFlow("")
    val codecInfo = MutableStateFlow("")
    /**
     * True only when setEncodeFinished produced a non-null Uri.
     */
    val hasFile = MutableStateFlow(false)
    /**
     * No replay buffer: a Uri emitted while nothing collects is dropped.
     */
    val shareRequests = MutableSharedFlow<Uri>()
    val encodeFinished = MutableStateFlow(false)
    val encodeFailed = MutableStateFlow(false)

    /**
     * Null when the summary's fileUri was blank or could not be parsed.
     */
    var outputUri: Uri? = null

    /**
     * Stays -1 until AdLoadCollector stores a nanoTime stamp before loading an ad.
     */
    var interstitialRequestTime = -1L
    /**
     * Computed once at construction from the resolution setting and the track aspect ratio, so
     * later setting changes are not reflected.
     */
    val videoSize: Size = let {
        val gv = settingsRepository.resolution
        val tv = trackDataRepository.aspectRatio
        VideoSizes.calculate(gv, tv)
    }

    fun setEncodeFinished() {
        settingsRepository.encodeFinishedTime = System.currentTimeMillis()
        val context = globals.context

        // A missing file, a stream error or an object of another class all fall through to an
        // empty Summary instead of aborting the screen.
        val summary: Summary = try {
            context.openFileInput("encode_summary.txt").use { stream ->
                ObjectInputStream(stream).use { it.readObject() as Summary }
            }
        } catch (e: Throwable) {
            logError(Summary, e.toString(), e)
            Summary()
        }

        val uri: Uri? = try {
            // A blank fileUri is thrown so it reaches Crashlytics the same way a parse error does,
            // and uri becomes null.
            if (summary.fileUri.isBlank()) {
                throw OutputFileError("Filename is empty")
            }
            Uri.parse(summary.fileUri)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        var cursorName = ""
        // An .mp4 path yields its last segment, e.g. "/Movies/out.mp4" gives "out.mp4". Otherwise
        // the name comes from the last segment of the _data column. cursorName lives outside run
        // so the fallthrough result is "" when the query returns null, finds no row or throws.
        val displayName: String = run {
            if (uri != null) {
                try {
                    val path = uriPath(uri)
                    if (path.endsWith(".mp4")) {
                        val index = path.lastIndexOf("/")
                        return@run if (index != -1) path.substring(index + 1) else path
                    }
                    context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            var dataPath = getStringByColumn(cursor, "_data")
                            val index = dataPath.lastIndexOf("/")
                            if (index != -1) {
                                dataPath = dataPath.substring(index + 1)
                            }
                            cursorName = dataPath
                        }
                    }
                } catch (e: Throwable) {
                    val message = "Could not get the file name: $e"
                    logWarning(this@EncodeResultVm, message)
                    FirebaseCrashlytics.getInstance().recordException(OutputFileError(message))
                }
            }
            cursorName
        }

        outputUri = uri
        hasFile.value = uri != null
        fileName.value = displayName
        fileSize.value = fileSizeText(summary)
        // The text is width x height, then the bitrate divided by 1000, shown as kbps.
        resolutionAndBitrate.value =
            "${videoSize.width}x${videoSize.height}, ${settingsRepository.videoBitrate / 1000}kbps"
        val folderUri = settingsRepository.outputFolderUri
        // Only locationText is read from the output file object, so the name passed in does not
        // affect the result; the folder choice does.
        location.value = (if (folderUri == null) {
            DefaultOutputFile(context, "dummy")
        } else {
            TreeOutputFile(context, "dummy", folderUri)
        }).locationText()
        createdDate.value = r0_2.m(summary.createdAt)
        val label = context.getString(R.string.processed_time)
        // Whole seconds become mm:ss, e.g. 125000 ms gives "02:05". Minutes are not capped, so
        // 6000 s prints "100:00".
        val seconds = summary.processingMillis / 1000
        val time = "%02d:%02d".format(seconds / 60, seconds % 60)
        processedTime.value = "$label $time"
        videoInfo.value = mediaInfoText(summary)
        audioInfo.value = mediaInfoText(summary)
        frameRate.value = frameRateText(summary)
        codecInfo.value = codecInfoText(summary)
    }

    fun finishEncode() {
        encodeFinished.value = true
        // AllFinished is set when either flag is true. Only when both are false does encodeFailed
        // go true and trigger the interstitial load.
        val success = globals.encodeFinished || settingsRepository.hasEncodeFailed
        if (success) {
            // Resetting the stored finish time to 0 happens only on this branch; on the other it
            // keeps the value setEncodeFinished wrote.
            settingsRepository.encodeFinishedTime = 0L
            globals.setServiceStatus(EncodeService.Status.AllFinished)
        } else {
            encodeFailed.value = true
        }
    }

}
