package com.ixvinix.visualizationvideomaker.ui.edit.image

import android.util.Size
import androidx.lifecycle.ViewModel
import com.ixvinix.visualizationvideomaker.R
import commands.CommandFactory
import core.AppContextHolder
import app.billing.prefs.GetImageSizeContinuation
import app.spectrum.visual.ImageEditor
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import overlay.ImageTrack
import menu.MenuItemClickListener
import app.ui.SliderViewModel

class EditImageVm(val pl: AppContextHolder) : ViewModel() {

    var initialized = false
    var changed = false

    // region arrow pad

    private var positionArrowPadDisplayed = false
    private var sizeArrowPadDisplayed = false

    companion object {
        /**
         * Snaps to the nearest multiple of 0.001 so repeated pad nudges do not accumulate float
         * noise; for example 0.12349 becomes 0.123 and 0.12351 becomes 0.124.
         */
        private fun roundToThousandth(v: Float) = 0.001f * kotlin.math.round(v / 0.001f)
    }

    // endregion arrow pad

    // region inputs

    // image model object that will be edited
    private var editor = ImageEditor(ImageTrack().also { it.layer = 0 }) { _, _ -> }
    private var lastPath = ""

    val filePath = MutableStateFlow<String?>(null)
    val fileName = MutableStateFlow("")
    private var imageSize: Size? = null
    val imageSizeText = MutableStateFlow("")

    val positionArrowPad = TouchPadControls(
        CommandFactory.scopeOf(this),
        pl,
        ::positionArrowPadDisplayed,
        { editor.x },
        { editor.y },
        { x, y ->
            editor.x = roundToThousandth(editor.x + x)
            // Each drag step adds to the current position and re-rounds, so a position never
            // carries more than three decimals after a nudge.
            editor.y = roundToThousandth(editor.y + y)
        },
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Kind.VerticalCenter) {
                editor.y = 0f
            },
            TouchPadAction(TouchPadAction.Kind.HorizontalCenter) {
                editor.x = 0f
            }
        )
    )

    val hasAlpha = MutableStateFlow<Boolean?>(null)

    val sizeArrowPad = TouchPadControls(
        CommandFactory.scopeOf(this),
        pl,
        ::sizeArrowPadDisplayed,
        { editor.width },
        { editor.height },
        { width10, height10 ->
            // the dominant axis of the drag decides which dimension changes
            if (abs(width10) > abs(height10)) {
                editor.width = roundToThousandth(editor.width + width10)
            } else {
                // The pad's vertical delta is subtracted, so its upward direction grows the height
                // while its horizontal delta adds to the width.
                editor.height = roundToThousandth(editor.height - height10)
            }
        },
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Kind.KeepAspectRatio) {
                // Toggles the flag only once fetch has set it; while it is still null the toggle
                // leaves it null.
                hasAlpha.value = hasAlpha.value?.not()
            },
            TouchPadAction(TouchPadAction.Kind.Maximize) {
                // Without a known image size (before fetch finishes loading it, or if loading
                // failed) Maximize leaves the dimensions unchanged but still logs them.
                imageSize?.let {
                    editor.maximize(
                        pl.project.settings().outputSize(),
                        it.width,
                        it.height
                    )
                }
                logDimensions()
            },
            TouchPadAction(TouchPadAction.Kind.FitWidth) {
                imageSize?.let {
                    editor.fitToWidth(
                        pl.project.settings().outputSize(),
                        it.width,
                        it.height
                    )
                }
                logDimensions()
            },
            TouchPadAction(TouchPadAction.Kind.FitHeight) {
                // Unlike Maximize and FitWidth, this needs no image size and so works before the
                // size has loaded.
                editor.fitToFrame()
                logDimensions()
            }
        ),
        isExpanded = true
    )

    val flippedX = MutableStateFlow(false)
    val flippedY = MutableStateFlow(false)

    val rotateSlider = SliderViewModel(
        pl.getStringRes(R.string.rotate),
        -180f, 180f, 0.1f,
        { editor.rotate * 180f },
        { editor.rotate = (it / 180f).coerceIn(-1f, 1f) },
        defaultValue = 0f,
        displayScale = 1f
    )
    val brightnessSlider = SliderViewModel(
        pl.getStringRes(R.string.brightness),
        -1f, 1f, 0.001f,
        { editor.brightness },
        { editor.brightness = it },
        defaultValue = 0f,
        displayScale = 100f
    )
    val contrastSlider = SliderViewModel(
        pl.getStringRes(R.string.contrast),
        -1f, 1f, 0.001f,
        { editor.contrast },
        { editor.contrast = it },
        defaultValue = 0f,
        displayScale = 100f
    )
    val saturationSlider = SliderViewModel(
        pl.getStringRes(R.string.saturation),
        -1f, 1f, 0.001f,
        { editor.saturation },
        { editor.saturation = it },
        defaultValue = 0f,
        displayScale = 100f
    )
    /**
     * The step of 1/255 matches one level of an 8-bit alpha channel.
     */
    val transparencySlider = SliderViewModel(
        pl.getStringRes(R.string.transparency),
        0f, 1f, 1f / 255f,
        { editor.alpha },
        { editor.alpha = it },
        defaultValue = 1f,
        displayScale = 100f
    )

    private val alignmentIndex = MutableStateFlow<Int?>(null)
    val isAlignTop = MutableStateFlow<Boolean?>(null)
    val isAlignCenter = MutableStateFlow<Boolean?>(null)
    val isAlignBottom = MutableStateFlow<Boolean?>(null)

    val redSlider = SliderViewModel(
        pl.getStringRes(R.string.r),
        -1f, 1f, 0.001f,
        { editor.colorBalanceR },
        { editor.colorBalanceR = it },
        defaultValue = 0f,
        displayScale = 100f
    )
    val greenSlider = SliderViewModel(
        pl.getStringRes(R.string.g),
        -1f, 1f, 0.001f,
        { editor.colorBalanceG },
        { editor.colorBalanceG = it },
        defaultValue = 0f,
        displayScale = 100f
    )
    val blueSlider = SliderViewModel(
        pl.getStringRes(R.string.b),
        -1f, 1f, 0.001f,
        { editor.colorBalanceB },
        { editor.colorBalanceB = it },
        defaultValue = 0f,
        displayScale = 100f
    )

    // true if the effect is selected
    private val hasEffect1 = MutableStateFlow<Boolean?>(null)
    private val hasEffect2 = MutableStateFlow<Boolean?>(null)
    private val hasEffect3 = MutableStateFlow<Boolean?>(null)
    private val hasEffect4 = MutableStateFlow<Boolean?>(null)
    private val hasEffect5 = MutableStateFlow<Boolean?>(null)
    private val flagStates = listOf(hasEffect1, hasEffect2, hasEffect3, hasEffect4, hasEffect5)
    /**
     * Turn off flags other than [f].
     */
    private fun clearOtherFlags(f: MutableStateFlow<Boolean?>) {
        // Only the other flags are set to false; the flag passed in keeps whatever value it had.
        flagStates.filterNot { it == f }.forEach { it.value = false }
    }

    // endregion inputs

    private val editorCallback = MenuItemClickListener(7, this)

    private fun logDimensions() {
        Logger.message("w=${editor.width} h=${editor.height}")
        hasAlpha.value = editor.track.hasAlpha
    }

    fun fetch() {
        editor.track.path.let {
            filePath.value = it
            // A failure to read the name is logged and shown as an empty name rather than aborting
            // the rest of fetch.
            fileName.value = try {
                File(it).name
            } catch (e: Throwable) {
                Logger.error(e)
                ""
            }
        }

        hasAlpha.value = editor.track.hasAlpha

        alignmentIndex.value = editor.colorBalanceMode
        // Exactly one of the three alignment flags is true for modes 0 to 2; any other mode leaves
        // all three false.
        isAlignTop.value = alignmentIndex.value == 0
        isAlignCenter.value = alignmentIndex.value == 1
        isAlignBottom.value = alignmentIndex.value == 2

        // An effect counts as selected whenever its strength is nonzero, including negative
        // values.
        hasEffect1.value = editor.sepia != 0f
        hasEffect2.value = editor.vintageFilter != 0f
        hasEffect3.value = editor.invertFilter != 0f
        hasEffect4.value = editor.grayscaleFilter != 0f
        hasEffect5.value = editor.binaryFilter != 0f

        flippedX.value = editor.flipX
        flippedY.value = editor.flipY

        // The size is read off the main thread, so imageSize stays null, and imageSizeText keeps
        // its previous value, until this coroutine completes.
        CommandFactory.scopeOf(this).launch {
            imageSize = withContext(Dispatchers.Default) {
                withContext(Dispatchers.IO, GetImageSizeContinuation(editor.track.path, null))
            }
            // An unknown size clears the text rather than leaving a stale one.
            imageSizeText.value = imageSize?.let { size ->
                pl.getStringRes(R.string.image_w_h).format(size.width, size.height)
            } ?: ""
        }
    }
}
