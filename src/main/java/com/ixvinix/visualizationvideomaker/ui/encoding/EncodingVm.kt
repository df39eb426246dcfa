package com.ixvinix.visualizationvideomaker.ui.encoding

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.ui.dpToPx
import com.google.android.gms.internal.ads.xk
import com.google.android.gms.internal.measurement.f9_2
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.R
import encoder.PresetFactory
import hh.q0_2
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
    val maxProgress = 1000
    val canceling = MutableStateFlow(false)

    // text on the encoding screen
    val progress = MutableStateFlow(0)
    val progressText = MutableStateFlow("")
    val timeText = MutableStateFlow("")
    val fileSizeText = MutableStateFlow("")
    val durationText = MutableStateFlow("")
    val isBitrateOk = MutableStateFlow(false)

    val lastError = MutableStateFlow<Throwable?>(null)

    var position = 0L

    val isRunning = MutableStateFlow(false)
    val started = AtomicBoolean(false)

    private val settings = MutableStateFlow(pl.adController.isShowEncodingDetails)

    // encoding stats
    val resolutionText = MutableStateFlow("")
    val bitrateText = MutableStateFlow("")
    val codecText = MutableStateFlow("")

    val formatText = MutableStateFlow("")
    val frameText = MutableStateFlow("")
    val audioText = MutableStateFlow("")
    val videoText = MutableStateFlow("")

    // preview size in px, 96 dp high
    val previewWidth: Int
    val thumbnailHeight: Int

    init {
        val sz = PresetFactory.sizeFor(pl.adController.videoPreset2, pl.adManager.displaySize)
        // Keeps the preset's aspect ratio at a 96 dp height, so 1920x1080 gives about 170.7 dp.
        val asp = (sz.width*96f)/sz.height
        previewWidth = dpToPx(pl.context, asp).toInt()
        thumbnailHeight = dpToPx(pl.context, 96f).toInt()

        viewModelScope.launch {
            pl.uiEvents.progressTicks.collect {
                val st = pl.uiEvents.encodeStats
                // The fraction is scaled to the 0..maxProgress range, so a fraction of 0.4567
                // gives progress 457 and text based on 45.67.
                progress.value = round(f9_2.B(st)*maxProgress).toInt()
                progressText.value = pl.getStringRes(R.string.progress_percent_f).format(f9_2.B(st)*100)
                timeText.value = f9_2.s(st)
                fileSizeText.value = pl.getStringRes(R.string.file_size_str) + " " + xk.s(st.sizeBytes)
                codecText.value = f9_2.t(st)
                formatText.value = f9_2.w(st)
                frameText.value = "%d/%d".format(st.frame, st.frameCount)
                audioText.value = f9_2.u(st)
                videoText.value = f9_2.v(st)
                resolutionText.value = "${st.width}x${st.height}, ${st.fps}fps"
                // Integer division truncates, so a bitrate of 1999 displays as 1kbps.
                bitrateText.value = "${st.bitrate / 1000}kbps"
                // A non-positive length means the total is unknown, which is shown as "?".
                durationText.value = if (st.length > 0) xk.s(st.length) else "?"
                with (pl.uiEvents.encodeStats) {
                    // Bitrate is flagged acceptable only when length is positive and at most
                    // 31457280, so an unknown length of zero fails the check.
                    isBitrateOk.value = length in 1L..31457280L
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
                    viewModelScope.launch(q0_2.b) {
                        refreshForPosition(this@EncodingVm, position = position)
                    }
                }
            }
        }
        viewModelScope.launch {
            pl.uiEvents.encodeState.filterNotNull().collect {
                // Canceling is latched: once set it stays true, and no other state resets it here.
                if (it == EncodeService.State.Canceling) canceling.value = true
            }
        }
    }
}
