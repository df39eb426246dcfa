/*
 * Turns the current project's tracks into a single-line text code. Each known track kind is copied
 * into a new object, and the copy has its media paths cleared and some values reset. Captions get
 * numbered placeholder text, and any other kind is left out. The copies go through TrackJsonCodec,
 * and the result is Base64-encoded into exportedText once, at construction.
 */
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

    /**
     * Carries no data; the fragment navigates up on each emission.
     */
    val channel = MutableSharedFlow<Unit>()

    /**
     * Empty string when the project has no exportable track.
     */
    val exportedText: String

    /**
     * Runs once per view model, so the code reflects the tracks as they were when the screen
     * opened; later edits are not included.
     */
    init {
        val unselectedFlagHistory = mutableListOf<Track>()
        var captionTextCount = 1
        for (trackState in pl.adManager.tracksFlow.value) {
            // Each branch builds a new object, so the resets below change only the copy and never
            // t, the project's live track.
            val item = when (val t = trackState.track) {
                is BackgroundTrack -> {
                    BackgroundTrack().apply {
                        copyFrom(t, true)
                    }
                }
                is AudioTrack2 -> {
                    AudioTrack2().apply {
                        copyFrom(t, true)
                        mediaPath = ""
                        startMs = 0
                        endMs = 0
                        volume = 0f
                    }
                }
                is ImageTrack -> {
                    ImageTrack().apply {
                        copyFrom(t, true)
                        // Image path and every visual adjustment are reset; the size goes to 1 so
                        // the image is not collapsed, and alpha to 1, its neutral value.
                        mediaPath = ""
                        x = 0f
                        y = 0f
                        rotate = 0f
                        w = 1f
                        h = 1f
                        colorBalanceMode = 0
                        alpha = 1f
                        brightness = 0f
                        contrast = 0f
                        saturation = 0f
                        sepia = 0f
                        vintageFilter = 0f
                        invertFilter = 0f
                        grayscaleFilter = 0f
                        binaryFilter = 0f
                    }
                }
                is CaptionElement -> {
                    CaptionElement().apply {
                        copyFrom(t, true)
                        // Only captions advance the counter, so captions in track order become
                        // Text1, Text2, Text3 even with other tracks between them.
                        text = "Text${captionTextCount++}"
                    }
                }
                is RectangleParams -> {
                    RectangleParams().apply {
                        copyFrom(t, true)
                    }
                }
                is LineParams -> {
                    LineParams().apply {
                        copyFrom(t, true)
                        // The custom texture is media too, so it is left out as well.
                        customTexturePath = ""
                    }
                }
                else -> null
            }
            // Tracks of unlisted kinds yield null here and are skipped.
            item?.let { unselectedFlagHistory.add(item) }
        }
        exportedText = if (unselectedFlagHistory.isNotEmpty())
            // NO_WRAP keeps the encoded code on one line with no line breaks.
            Base64.encodeToString(
                TrackJsonCodec.tracksToJson(0, ArrayList(unselectedFlagHistory)).toByteArray(), Base64.NO_WRAP
            ) else ""
    }
}
