package com.ixvinix.visualizationvideomaker.ui.save

import android.util.Base64
import androidx.lifecycle.ViewModel
import app.track.TrackJsonCodec
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableSharedFlow
import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import overlay.Track

class CodeExportVm(
    val pl: AppController
) : ViewModel() {

    val channel = MutableSharedFlow<Unit>()

    val encodedData: String

    init {
        val unselectedFlagHistory = mutableListOf<Track>()
        var captionTextCount = 1
        // Reads the current snapshot only; tracks added later are not part of this export.
        for (trackState in pl.adManager.tracksFlow.value) {
            val item = when (trackState.track) {
                is BackgroundTrack -> {
                    BackgroundTrack().apply {
                        // Copying into a fresh instance keeps the live track untouched while
                        // fields below are cleared.
                        copyFrom(trackState.track, true)
                        name = trackState.track.name
                        path = trackState.track.path
                    }
                }
                is AudioTrack2 -> {
                    AudioTrack2().apply {
                        copyFrom(trackState.track, true)
                        // Audio path and timing are blanked so the code carries layout only, not
                        // the source file.
                        path = ""
                        startTime = 0
                        endTime = 0
                        volume = 0f
                    }
                }
                is ImageTrack -> {
                    ImageTrack().apply {
                        copyFrom(trackState.track, true)
                        // Image path and every visual adjustment are reset; scale goes to 1 so the
                        // image is not collapsed.
                        path = ""
                        offsetX = 0f
                        offsetY = 0f
                        rotation = 0f
                        scale = 1f
                        blendMode = 0
                        alpha = 0f
                        brightness = 0f
                        contrast = 0f
                        saturation = 0f
                        hue = 0f
                        blur = 0f
                        sharpness = 0f
                        opacity = 0f
                    }
                }
                is CaptionElement -> {
                    CaptionElement().apply {
                        copyFrom(trackState.track, true)
                        // Captions are renumbered in list order: the first becomes Text1, the
                        // second Text2, and so on.
                        text = "Text${captionTextCount++}"
                    }
                }
                is RectangleParams -> {
                    RectangleParams().apply {
                        copyFrom(trackState.track, true)
                    }
                }
                is LineParams -> {
                    LineParams().apply {
                        copyFrom(trackState.track, true)
                        label = ""
                    }
                }
                else -> null
            }
            item?.let { unselectedFlagHistory.add(item) }
        }
        // NO_WRAP keeps the code on one line; with no exportable tracks the result is an empty
        // string.
        encodedData = if (unselectedFlagHistory.isNotEmpty())
            Base64.encodeToString(
                TrackJsonCodec.tracksToJson(0, unselectedFlagHistory).toByteArray(), Base64.NO_WRAP
            ) else ""
    }
}
