/*
 * Builds the text for the success screen from an encode summary. It decodes the cached summary
 * JSON, falling back to the controller's last stats, then works out the output URI and the shown
 * file name. It formats size, resolution, time, codec and bitrate lines into state flows that the
 * layout reads. Each failing step is logged and reported to Crashlytics and then replaced with a
 * null URI or an empty name rather than thrown on.
 */
package com.ixvinix.visualizationvideomaker.ui.encode_result

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvinix.visualizationvideomaker.OutputFileError
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import logging.Logger
import model.EncodeStats
import mediaengine.audioText
import mediaengine.formatToTwoDecimalPlaces
import mediaengine.sizeText
import mediaengine.videoText
import app.output.MediaStoreOutputFile
import app.output.SafOutputFile

class EncodeResultVm(val pl: AppController) : ViewModel() {

    /**
     * Written only by init; stays null when the summary's fileUri is blank or fails to parse.
     */
    var outputUri: Uri? = null
        private set
    @JvmField
    val fileName = MutableStateFlow("")
    val sourceDescription = MutableStateFlow("")
    val fileSize = MutableStateFlow("")
    @JvmField
    val resolutionInfo = MutableStateFlow("")
    @JvmField
    val processedTime = MutableStateFlow("")
    val videoInfo = MutableStateFlow("")
    val audioInfo = MutableStateFlow("")
    val bitrateInfo = MutableStateFlow("")
    val frameInfo = MutableStateFlow("")
    @JvmField
    val uriValid = MutableStateFlow(false)

    fun init() {
        // If the summary file is missing or isn't valid EncodeStats JSON, uiEvents.lastStats is
        // used instead, so the screen still shows the last run's numbers.
        val stats = try {
            Json.decodeFromString(
                EncodeStats.serializer(),
                pl.getCacheFile("encode_result_summary.json").readText()
            )
        } catch (t: Throwable) {
            Logger.error(t, "Could not get summary")
            FirebaseCrashlytics.getInstance().recordException(OutputFileError("Could not get summary"))
            pl.uiEvents.lastStats
        }

        val uri = try {
            // A blank fileUri is turned into an exception so it takes the same logging and
            // reporting path as a parse failure, leaving uri null.
            if (stats.fileUri.isNotBlank()) {
                Uri.parse(stats.fileUri)
            } else {
                val m = "Filename is empty"
                throw OutputFileError(m)
            }
        } catch (t: Throwable) {
            Logger.debug(t)
            FirebaseCrashlytics.getInstance().recordException(t)
            null
        }

        val name = if (uri != null) {
            try {
                // For example, a URI ending in /Movies/clip%20one.mp4 decodes and is cut after the
                // last slash to clip one.mp4. A URI without the .mp4 suffix is resolved to a path
                // through trackRepository and cut the same way, or becomes empty if no path comes
                // back.
                val tmpName = Uri.decode(uri.toString())
                if (tmpName.endsWith(".mp4")) {
                    val k = tmpName.lastIndexOf("/")
                    if (k != -1) tmpName.substring(k + 1) else tmpName
                } else {
                    pl.trackRepository.getDataPath(uri)?.let {
                        val k = it.lastIndexOf("/")
                        if (k != -1) it.substring(k + 1) else it
                    } ?: ""
                }
            } catch (t: Throwable) {
                val m = "Could not get the file name: $t"
                Logger.warn(m)
                FirebaseCrashlytics.getInstance().recordException(OutputFileError(m))
                ""
            }
        } else {
            ""
        }

        outputUri = uri
        // uriValid always mirrors whether outputUri is set.
        uriValid.value = uri != null

        fileName.value = name

        fileSize.value = stats.sizeText()
        resolutionInfo.value =
            "${stats.width}x${stats.height}, ${stats.fps}fps, ${stats.videoBitrate / 1000}kbps\n${stats.muxerOutputBytes.formatToTwoDecimalPlaces()}"

        // SAFかどうかだけ確認する
        val outputFile = when (val treeUri = pl.adController.getTreeUri()) {
            null -> MediaStoreOutputFile(pl, "dummy")
            else -> SafOutputFile(pl, "dummy", treeUri)
        }
        sourceDescription.value = outputFile.getStorageName()
        // For example, a processingTimeMs of 125400 gives 125 seconds and shows as 02:05 after the
        // processed_time string; %02d only pads, so 6000 seconds shows as 100:00.
        processedTime.value = pl.getStringRes(R.string.processed_time) + " " +
                (stats.processingTimeMs / 1000).let { seconds ->
                    "%02d:%02d".format(seconds / 60, seconds % 60)
                }
        videoInfo.value = stats.videoText()
        audioInfo.value = stats.audioText()
        // The video and audio bitrates are summed before the division by 1000, so the label is the
        // total rate of both streams.
        bitrateInfo.value = "${(stats.videoBitrate + stats.audioBitrate) / 1000}kbps"
        frameInfo.value = "${stats.numFrames}"

    }

    /** The app controller, which the result screen's buttons navigate, share and finish through. */
    @JvmField
    val state = pl

    /** Where the video was saved (the storage's name), shown under the file name. */
    @JvmField
    val uriPath = sourceDescription
}
