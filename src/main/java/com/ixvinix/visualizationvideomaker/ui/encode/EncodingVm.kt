/*
 * Turns the encoder's shared progress into state flows for the encoding screen. The constructor
 * computes the video and thumbnail sizes from settings and track data and resets the text flows.
 * It then launches four collectors in viewModelScope. They write the hardware-encoder toggle back
 * to settings, rebuild the progress and statistics text on each progress tick, reload the cached
 * preview PNG when the preview time changes, and raise isCanceling when the service reports
 * Canceling. requestCancel pauses encoding by broadcast and opens the cancel confirmation; the
 * collectors end when the view model is cleared.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.r0_2
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixvinix.visualizationvideomaker.AppGlobals
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.lifecycle.HiltViewModel
import encoding.formatElapsed
import encoding.formatEstimated
import encoding.formatRemaining
import encoding.formatSpeed
import encoding.formatTime
import encoding.progressRatio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import repository.SettingsRepository
import repository.TrackDataRepository
import util.dpToPx
import video.calculateVideoSize
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.round

@HiltViewModel
class EncodingVm @Inject constructor(
    val globals: AppGlobals,
    val settingsRepository: SettingsRepository,
    trackDataRepository: TrackDataRepository,
) : ViewModel() {

    /**
     * Preview time that last triggered a reload; it starts at 0, so an emitted 0 causes no reload.
     */
    var lastElapsedMs: Long = 0
    /**
     * Scale for the progress bar: a ratio of 0.4567 becomes round(456.7) = 457 out of 1000.
     */
    val progressMax = 1000

    val isCanceling = MutableStateFlow(false)

    // updates of progress and text fields
    val progress = MutableStateFlow(0)
    val progressText = MutableStateFlow("")
    val timeText = MutableStateFlow("")
    val fileSizeText = MutableStateFlow("")
    val storageText = MutableStateFlow("")
    val previewImage = MutableStateFlow<Bitmap?>(null)
    val isPaused = MutableStateFlow(false)
    val started = AtomicBoolean(false)

    // fields whose initial value is obtained from settings
    val preferHardwareEncoder = MutableStateFlow(false)

    // statistics
    val resolutionText = MutableStateFlow("")
    val bitrateText = MutableStateFlow("")
    val elapsedText = MutableStateFlow("")
    val remainingText = MutableStateFlow("")
    val frameCountText = MutableStateFlow("")
    val encodingSpeedText = MutableStateFlow("")
    val estimatedTimeText = MutableStateFlow("")
    val videoSize: Size
    val videoWidthPx: Int
    val thumbnailSize: Int

    init {

        val frameRate = settingsRepository.frameRate()
        videoSize = calculateVideoSize(frameRate, trackDataRepository.trackData())
        val w = videoSize.width.toFloat()
        val h = videoSize.height.toFloat()
        // Preview width for a 96 dp tall thumbnail at the video's aspect ratio, e.g. 1920x1080
        // gives 1920 * 96 / 1080 ≈ 170.7 dp before conversion to pixels.
        videoWidthPx = dpToPx(globals.context, w * 96f / h).toInt()
        thumbnailSize = dpToPx(globals.context, 96f).toInt()

        isCanceling.value = false
        preferHardwareEncoder.value = settingsRepository.preferHardwareEncoder
        progress.value = 0
        progressText.value = ""
        timeText.value = ""
        fileSizeText.value = ""
        storageText.value = ""
        resolutionText.value = ""
        bitrateText.value = ""
        elapsedText.value = ""
        remainingText.value = ""
        frameCountText.value = ""
        encodingSpeedText.value = ""
        estimatedTimeText.value = ""

        viewModelScope.launch {

            preferHardwareEncoder.collect {

                // Writes only on a real change, so the initial emission, which equals the stored
                // setting, writes nothing.
                if (it != settingsRepository.preferHardwareEncoder) {
                    settingsRepository.preferHardwareEncoder = it
                }
            }
        }

        viewModelScope.launch {

            // The emitted time is only a signal; the values are read from globals.encodeProgress
            // on each tick.
            globals.progressUpdateTime.collect {

                val status = globals.encodeProgress
                val context = globals.context

                progress.value = round(progressRatio(status) * progressMax).toInt()
                progressText.value =
                    context.getString(R.string.progress_percent_f)
                        .format(progressRatio(status) * 100f)
                timeText.value = formatTime(status)
                fileSizeText.value =
                    context.getString(R.string.file_size_str) + " " +
                            r0_2.m(status.fileSize)
                elapsedText.value = formatElapsed(status)
                remainingText.value = formatRemaining(status)
                // Encoded over total frames, e.g. "120/3000".
                frameCountText.value =
                    "%d/%d".format(status.encodedFrames, status.totalFrames)
                encodingSpeedText.value = formatSpeed(status)
                estimatedTimeText.value = formatEstimated(status)
                // Resolution and bitrate do not depend on progress but are rewritten on every
                // tick.
                resolutionText.value = "${videoSize.width}x${videoSize.height}"
                bitrateText.value = "${settingsRepository.bitrate() / 1000}kbps"
                storageText.value =
                    context.getString(R.string.storage_for_video) + " " +
                            r0_2.m(status.storageSize)
            }
        }

        viewModelScope.launch {

            globals.previewUpdateTime.collect { time ->

                // update preview if necessary
                if (lastElapsedMs != time) {
                    lastElapsedMs = time
                    loadPreview()
                }
            }
        }

        viewModelScope.launch {

            globals.encodeStatus.collect {

                // Only Canceling changes the flag, and no status here sets it back to false.
                if (it == EncodeService.EncodeStatus.Canceling) {
                    isCanceling.value = true
                }
            }
        }
    }

    /**
     * Fixed path in the app cache directory from which every preview load reads.
     */
    val previewFile: File = File(globals.context.cacheDir, "tmp_preview.png")

    fun loadPreview() {

        // Decoding runs on the IO dispatcher; a null result from a missing or unreadable file
        // leaves the current image in place.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                BitmapFactory.decodeFile(previewFile.canonicalPath)?.let { img ->
                    previewImage.value = img
                }
            } catch (exception: Exception) {
                // Errors are printed and swallowed, so the previous preview stays shown.
                exception.printStackTrace()
            }
        }
    }

    /**
     * Sends a local "encode_pause" broadcast and then navigates to the cancel confirmation; it
     * does not stop encoding itself.
     */
    fun requestCancel() {

        LocalBroadcastManager
            .getInstance(globals.context)
            .sendBroadcast(
                Intent("encode_pause")
            )

        globals.navigate(R.id.action_to_encode_cancel_confirmation)
    }
}
