/*
 * Backs the image track edit screens. It looks up an image track by id and copies its values into
 * state flows and slider models. Touch pad drags, menu actions and slider moves are written back
 * into the editor. `call` must run first: until then `editor` is a placeholder, and `call` swaps
 * in the found track, takes a snapshot, runs `fetch` and then launches the init steps as separate
 * coroutines. `fetch` fills the file, alignment, effect and flip flows and loads the pixel size in
 * the background. The Maximize and FitWidth actions need that size. The alias fields at the end
 * expose the same flows and controller under other names.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.image

import app.ui.trackToolbarMenu
import android.util.Size
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import com.ixvinix.visualizationvideomaker.R
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import media.bitmap.BitmapUtils.getImageSize
import app.editimage.init.EditImageInitializeStep3
import app.editimage.init.EditImageInitializeStep4
import app.editimage.init.EditImageInitializeStep5
import app.editimage.init.EditImageInitializeStep10
import app.editimage.init.EditImageInitializeStep11
import app.editimage.init.EditImageInitializeStep12
import app.editimage.init.EditImageInitializeStep13
import app.editimage.init.EditImageInitializeStep14
import app.editimage.init.EditImageTrackErrorAction
import app.editimage.init.initStep6
import app.editimage.init.initStep7
import app.editimage.init.initStep8
import app.editimage.init.initStep9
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
import app.ui.SliderViewModel

class EditImageVm(val pl: AppController) : ViewModel() {

    /**
     * Set on the first `call`, even when the track lookup fails, so any later `call` returns at
     * once.
     */
    var initialized = false
    var changed = false

    // region arrow pad

    private var positionArrowPadDisplayed = false
    private var sizeArrowPadDisplayed = false

    companion object {
        /**
         * Snaps a value to the nearest multiple of 0.001. For example, 0.2604 / 0.001 = 260.4,
         * which rounds to 260 and gives 0.26.
         */
        private fun roundToThousandth(v: Float) = 0.001f * kotlin.math.round(v / 0.001f)
    }

    // endregion arrow pad

    // region inputs

    // image model object that will be edited
    fun getEditor() = editor
    @JvmField
    var editor = ImageEditor(ImageTrack().also { it.id = 0 }) { _, _ -> }
    internal var lastPath = ""

    val filePath = MutableStateFlow<String?>(null)
    val fileName = MutableStateFlow("")
    /**
     * Null until the background size lookup started by `fetch` completes. Maximize and FitWidth do
     * nothing to the editor while it is null.
     */
    private var imageSize: Size? = null
    val imageSizeText = MutableStateFlow("")

    val positionArrowPad = TouchPadControls(
        viewModelScope,
        pl,
        ::positionArrowPadDisplayed,
        { editor.x },
        { editor.y },
        { x, y ->
            editor.x = roundToThousandth(editor.x + x)
            // Each drag delta is added to the current position and then snapped. For example, x =
            // 0.25 plus a delta of 0.0104 becomes 0.26, so repeated small drags do not build up
            // float noise.
            editor.y = roundToThousandth(editor.y + y)
        },
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.VerticalCenter) {
                // The center actions put the coordinate at 0, so 0 is the centered position on
                // that axis.
                editor.y = 0f
            },
            TouchPadAction(TouchPadAction.Id.HorizontalCenter) {
                editor.x = 0f
            }
        )
    )

    /**
     * Holds the track's `keepAspectRatio`, not an alpha value. It is filled by `fetch` and
     * `logDimensions` and flipped by the KeepAspectRatio action. Null until the first fetch, and
     * `not()` on null stays null.
     */
    val hasAlpha = MutableStateFlow<Boolean?>(null)

    val sizeArrowPad = TouchPadControls(
        viewModelScope,
        pl,
        ::sizeArrowPadDisplayed,
        { editor.w },
        { editor.h },
        { width10, height10 ->
            // the dominant axis of the drag decides which dimension changes
            if (abs(width10) > abs(height10)) {
                // Only the axis with the larger magnitude changes. For example, width10 = 0.02 and
                // height10 = -0.05 changes the height to h + 0.05. When both magnitudes are equal,
                // the height branch is taken.
                editor.setWidth(roundToThousandth(editor.w + width10))
            } else {
                // The vertical delta is subtracted, so a positive height10 makes the image
                // shorter.
                editor.setHeight(roundToThousandth(editor.h - height10))
            }
        },
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.KeepAspectRatio) {
                hasAlpha.value = hasAlpha.value?.not()
            },
            TouchPadAction(TouchPadAction.Id.Maximize) {
                // Skipped until the image size is known. `logDimensions` still runs below.
                imageSize?.let {
                    editor.maximize(
                        pl.adManager.getDefaultStyle().ratio(),
                        it.width,
                        it.height
                    )
                }
                logDimensions()
            },
            TouchPadAction(TouchPadAction.Id.FitWidth) {
                imageSize?.let {
                    editor.fitToWidth(
                        pl.adManager.getDefaultStyle().ratio(),
                        it.width,
                        it.height
                    )
                }
                logDimensions()
            },
            TouchPadAction(TouchPadAction.Id.FitHeight) {
                // Unlike Maximize and FitWidth, this action does not need the image size.
                editor.fitToFrame()
                logDimensions()
            }
        ),
        isExpanded = true
    )

    @JvmField
    val flippedX = MutableStateFlow(false)
    @JvmField
    val flippedY = MutableStateFlow(false)

    @JvmField
    val rotateSlider = SliderViewModel(title = pl.getStringRes(R.string.rotate), minValue = -180f, maxValue = 180f, step = 0.1f,
        valueProvider = { editor.rotate * 180f },
        onValueChange = { editor.rotate = (it / 180f).coerceIn(-1f, 1f) },
        initialValue = 0f,
        valueOffset = 1f
    )
    @JvmField
    val brightnessSlider = SliderViewModel(title = pl.getStringRes(R.string.brightness), minValue = -1f, maxValue = 1f, step = 0.001f,
        valueProvider = { editor.brightness },
        onValueChange = { editor.brightness = it },
        initialValue = 0f,
        valueOffset = 100f
    )
    @JvmField
    val contrastSlider = SliderViewModel(title = pl.getStringRes(R.string.contrast), minValue = -1f, maxValue = 1f, step = 0.001f,
        valueProvider = { editor.contrast },
        onValueChange = { editor.contrast = it },
        initialValue = 0f,
        valueOffset = 100f
    )
    @JvmField
    val saturationSlider = SliderViewModel(title = pl.getStringRes(R.string.saturation), minValue = -1f, maxValue = 1f, step = 0.001f,
        valueProvider = { editor.saturation },
        onValueChange = { editor.saturation = it },
        initialValue = 0f,
        valueOffset = 100f
    )
    @JvmField
    val transparencySlider = SliderViewModel(title = pl.getStringRes(R.string.transparency), minValue = 0f, maxValue = 1f, step = 1f / 255f,
        valueProvider = { editor.alpha },
        onValueChange = { editor.alpha = it },
        initialValue = 1f,
        valueOffset = 100f
    )

    @JvmField
    internal val alignmentIndex = MutableStateFlow<Int?>(null)
    val isAlignTop = MutableStateFlow<Boolean?>(null)
    val isAlignCenter = MutableStateFlow<Boolean?>(null)
    val isAlignBottom = MutableStateFlow<Boolean?>(null)

    @JvmField
    val redSlider = SliderViewModel(title = pl.getStringRes(R.string.r), minValue = -1f, maxValue = 1f, step = 0.001f,
        valueProvider = { editor.colorBalanceR },
        onValueChange = { editor.colorBalanceR = it },
        initialValue = 0f,
        valueOffset = 100f
    )
    @JvmField
    val greenSlider = SliderViewModel(title = pl.getStringRes(R.string.g), minValue = -1f, maxValue = 1f, step = 0.001f,
        valueProvider = { editor.colorBalanceG },
        onValueChange = { editor.colorBalanceG = it },
        initialValue = 0f,
        valueOffset = 100f
    )
    @JvmField
    val blueSlider = SliderViewModel(title = pl.getStringRes(R.string.b), minValue = -1f, maxValue = 1f, step = 0.001f,
        valueProvider = { editor.colorBalanceB },
        onValueChange = { editor.colorBalanceB = it },
        initialValue = 0f,
        valueOffset = 100f
    )

    // true if the effect is selected
    internal val hasEffect1 = MutableStateFlow<Boolean?>(null)
    internal val hasEffect2 = MutableStateFlow<Boolean?>(null)
    internal val hasEffect3 = MutableStateFlow<Boolean?>(null)
    internal val hasEffect4 = MutableStateFlow<Boolean?>(null)
    internal val hasEffect5 = MutableStateFlow<Boolean?>(null)
    private val flagStates = listOf(hasEffect1, hasEffect2, hasEffect3, hasEffect4, hasEffect5)
    /**
     * Turn off flags other than [f].
     */
    internal fun clearOtherFlags(f: MutableStateFlow<Boolean?>) {
        // All other flags become false. The flag `f` itself is left unchanged, so setting it true
        // is the caller's job.
        flagStates.filterNot { it == f }.forEach { it.value = false }
    }

    // endregion inputs

    /**
     * The toolbar menu: delete asks for confirmation with the track id; reset geometry fits the
     * image to the frame again, unflipped and unrotated.
     */
    @JvmField
    val editorCallback = trackToolbarMenu(pl, { editor.track.id }) {
        editor.fitToFrame()
        editor.rotate = 0f
        editor.flipX = false
        editor.flipY = false
    }

    internal fun logDimensions() {
        // After a resize action, this also re-reads `keepAspectRatio` into `hasAlpha` so that the
        // toggle matches the track.
        Logger.message("w=${editor.w} h=${editor.h}")
        hasAlpha.value = editor.imageTrack.keepAspectRatio
    }

    /**
     * Loads the image track with this id into the editor once, and starts the collectors that
     * write the controls back to it.
     */
    fun call(trackId: Int) {
        if (initialized) return
        initialized = true
        // Anything that is not an `ImageEditor`, including a missing track, runs the error action
        // and leaves the placeholder editor in place.
        val found = pl.adManager.findTrackById(trackId) as? ImageEditor
        if (found == null) {
            EditImageTrackErrorAction(this).invoke()
            return
        }
        editor = found
        // The snapshot is taken before any control writes to the track.
        found.snapshot = found.createSnapshot()
        found.isSelected = pl.adController.showEditBoundary
        pl.adManager.setCurrentTrackData(found)
        // Runs before the init steps are launched, so the flows and flags already hold the track's
        // values when the steps start. Each step is a separate coroutine in `viewModelScope`,
        // cancelled with the view model, and no step waits for another.
        fetch()
        viewModelScope.launch { EditImageInitializeStep3() }
        viewModelScope.launch { EditImageInitializeStep4() }
        viewModelScope.launch { EditImageInitializeStep5() }
        viewModelScope.launch { initStep6(this@EditImageVm) }
        viewModelScope.launch { initStep7(this@EditImageVm) }
        viewModelScope.launch { initStep8(this@EditImageVm) }
        viewModelScope.launch { initStep9(this@EditImageVm) }
        viewModelScope.launch { EditImageInitializeStep10() }
        viewModelScope.launch { EditImageInitializeStep11() }
        viewModelScope.launch { EditImageInitializeStep12() }
        viewModelScope.launch { EditImageInitializeStep13() }
        viewModelScope.launch { EditImageInitializeStep14() }
    }

    fun fetch() {
        editor.imageTrack.mediaPath.let {
            filePath.value = it
            // Any exception while taking the name is logged and the name becomes empty instead of
            // failing the whole fetch.
            fileName.value = try {
                File(it).name
            } catch (e: Throwable) {
                Logger.error(e)
                ""
            }
        }

        hasAlpha.value = editor.imageTrack.keepAspectRatio

        alignmentIndex.value = editor.colorBalanceMode
        isAlignTop.value = alignmentIndex.value == 0
        isAlignCenter.value = alignmentIndex.value == 1
        isAlignBottom.value = alignmentIndex.value == 2

        // An effect counts as selected when its strength is anything other than exactly 0.
        hasEffect1.value = editor.sepia != 0f
        hasEffect2.value = editor.vintageFilter != 0f
        hasEffect3.value = editor.invertFilter != 0f
        hasEffect4.value = editor.grayscaleFilter != 0f
        hasEffect5.value = editor.binaryFilter != 0f

        flippedX.value = editor.flipX
        flippedY.value = editor.flipY

        viewModelScope.launch {
            // Reads the pixel size off the main thread and then publishes it. For a 1920×1080
            // file, both numbers are formatted into the `image_w_h` string. If the size is null,
            // the text is empty.
            imageSize = withContext(Dispatchers.Default) {
                withContext(Dispatchers.IO) { getImageSize(editor.imageTrack.mediaPath) }
            }
            imageSizeText.value = imageSize?.let { size ->
                pl.getStringRes(R.string.image_w_h).format(size.width, size.height)
            } ?: ""
        }
    }
    /** The image card's title (the file name), description (the image size) and preview path. */
    @JvmField
    val source = fileName
    @JvmField
    val label = imageSizeText
    @JvmField
    val blankUri = filePath
    /**
     * `resources` and `editorState` are both the same `AppController` as `pl`.
     */
    @JvmField
    val resources = pl
    @JvmField
    val editorState = pl
    /** Whether the other tracks are flagged while this image is edited; toggled by the edit screen. */
    @JvmField
    var isFlagH = false
    /** The color filter flags of the filter screen: flag0 to flag4 are hasEffect1 to hasEffect5. */
    @JvmField
    val flag0 = hasEffect1
    @JvmField
    val flag1 = hasEffect2
    @JvmField
    val flag2 = hasEffect3
    @JvmField
    val flag3 = hasEffect4
    @JvmField
    val flag4 = hasEffect5
    /** The touch pad of the position screen. */
    @JvmField
    val touchPad = positionArrowPad

    /** Makes every slider show the editor's current value again. */
    fun updateSliders() {
        // Each slider reads only its own editor field, so the order of these calls does not
        // matter.
        rotateSlider.refresh()
        brightnessSlider.refresh()
        contrastSlider.refresh()
        saturationSlider.refresh()
        transparencySlider.refresh()
        redSlider.refresh()
        greenSlider.refresh()
        blueSlider.refresh()
    }
}
