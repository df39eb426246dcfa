package com.ixvinix.visualizationvideomaker.ui.encoding

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.ui.dpToPx
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.R
import encoder.PresetFactory
import kotlinx.coroutines.Dispatchers
import logging.Logger
import mediaengine.audioText
import mediaengine.elapsedText
import mediaengine.formatText
import mediaengine.formatToTwoDecimalPlaces
import mediaengine.fraction
import mediaengine.videoText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.round

class EncodingVm(
    @SuppressLint("StaticFieldLeak") val pl: AppController
): ViewModel() {

    /**
     * Progress bar scale; finer than percent so the bar moves smoothly.
     */
    @JvmField
    val maxProgress = 1000
    val canceling = MutableStateFlow(false)

    // text on the encoding screen
    @JvmField
    val progress = MutableStateFlow(0)
    @JvmField
    val progressText = MutableStateFlow("")
    @JvmField
    val timeText = MutableStateFlow("")
    val fileSizeText = MutableStateFlow("")
    val durationText = MutableStateFlow("")
    val isBitrateOk = MutableStateFlow(false)

    val lastError = MutableStateFlow<Throwable?>(null)

    var position = 0L

    val isRunning = MutableStateFlow(false)
    val started = AtomicBoolean(false)

    private val settings = MutableStateFlow(pl.adController.showEncodingDetails)

    /** Whether the details card is expanded; starts from the saved show-details setting. */
    val expanded = settings

    /** The app controller under the name the screen's binding reads. */
    val appController get() = pl
    /** The app controller under the name the encoding screen reads. */
    val app get() = pl

    /** [isRunning] under the name the screen's binding reads. */
    val running = isRunning

    /** The heading of the encoding screen. */
    val title = MutableStateFlow(pl.getStringRes(R.string.creating_a_video))

    /** The free-space text shown by the free_space row ([durationText] holds it). */
    val outputPath = durationText

    /** Whether the free space is low, which the free_space row flags ([isBitrateOk] holds it). */
    val status = isBitrateOk

    // encoding stats
    @JvmField
    val resolutionText = MutableStateFlow("")
    @JvmField
    val bitrateText = MutableStateFlow("")
    @JvmField
    val codecText = MutableStateFlow("")

    @JvmField
    val formatText = MutableStateFlow("")
    @JvmField
    val frameText = MutableStateFlow("")
    @JvmField
    val audioText = MutableStateFlow("")
    @JvmField
    val videoText = MutableStateFlow("")

    /**
     * The last preview snapshot of the encode.
     */
    val previewImage = MutableStateFlow<Bitmap?>(null)

    /** The preview snapshot, and whether one has been loaded, as the progress binding reads them. */
    @JvmField
    val bitmap = previewImage
    @JvmField
    val showThumbnail = MutableStateFlow(false)

    // preview size in px, 96 dp high
    @JvmField
    val previewWidth: Int
    val thumbnailHeight: Int

    init {
        val sz = PresetFactory.getSize(pl.adController.videoPreset, pl.adManager.getDefaultStyle())
        // Keeps the preset's aspect ratio at a 96 dp height, so 1920x1080 gives about 170.7 dp.
        val asp = (sz.width*96f)/sz.height
        previewWidth = pl.context.dpToPx(asp).toInt()
        thumbnailHeight = pl.context.dpToPx(96f).toInt()

        viewModelScope.launch {
            pl.uiEvents.elapsedMs.collect {
                val st = pl.uiEvents.currentStats
                // The fraction is scaled to the 0..maxProgress range, so a fraction of 0.4567
                // gives progress 457 and text based on 45.67.
                progress.value = round(st.fraction()*maxProgress).toInt()
                progressText.value = pl.getStringRes(R.string.progress_percent_f).format(st.fraction()*100)
                timeText.value = st.elapsedText()
                fileSizeText.value = pl.getStringRes(R.string.file_size_str) + " " + st.muxerOutputBytes.formatToTwoDecimalPlaces()
                codecText.value = st.formatText()
                formatText.value = st.formatText()
                frameText.value = "%d/%d".format(st.currentFrame, st.numFrames)
                audioText.value = st.audioText()
                videoText.value = st.videoText()
                resolutionText.value = "${st.width}x${st.height}, ${st.fps}fps"
                // Integer division truncates, so a bitrate of 1999 displays as 1kbps.
                bitrateText.value = "${st.videoBitrate / 1000}kbps"
                // A non-positive free space means it is unknown, which is shown as "?".
                durationText.value = if (st.freeSpace > 0) st.freeSpace.formatToTwoDecimalPlaces() else "?"
                with (pl.uiEvents.currentStats) {
                    // Flagged only when the free space is known and at most 30 MiB (31457280), so an
                    // unknown value of zero fails the check.
                    isBitrateOk.value = freeSpace in 1L..31457280L
                }
            }
        }
        viewModelScope.launch {
            // Positions are deduplicated against the last seen value, so a repeated tick does not
            // start a second refresh for the same position.
            pl.uiEvents.positionTicks.filterNotNull().collect {
                if (position != it) {
                    position = it
                    // The refresh runs in its own child coroutine, so a slow refresh never blocks
                    // collection of later position ticks.
                    viewModelScope.launch(Dispatchers.IO) {
                        refreshForPosition(position)
                    }
                }
            }
        }
        viewModelScope.launch {
            pl.uiEvents.stateEvents.filterNotNull().collect {
                // Canceling is latched: once set it stays true, and no other state resets it here.
                if (it == EncodeService.State.Canceling) canceling.value = true
            }
        }
    }

    /** [thumbnailHeight] under the name the progress binding reads. */
    @JvmField
    val previewHeight = thumbnailHeight

    /**
     * Loads the preview snapshot that the encoder stored at [position].
     */
    fun refreshForPosition(position: Long) {
        try {
            val file = pl.getCacheFile("tmp_preview.png").file
            if (file.exists()) previewImage.value = BitmapFactory.decodeFile(file.path)
            showThumbnail.value = previewImage.value != null
        } catch (t: Throwable) {
            Logger.warn(t, "Preview load failed at $position")
        }
    }
}
