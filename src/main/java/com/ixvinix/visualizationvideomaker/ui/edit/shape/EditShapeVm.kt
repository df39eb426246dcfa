/*
 * Connects a shape editing screen to one VisualTrack: sliders, two touch pads, a color picker and
 * several state flows all read and write whatever track shapeState currently points to. loadTrack
 * must run first. It swaps in the selected track, takes a snapshot and starts collectors that push
 * flow values back into the track. refreshState copies the track's values out to every control. It
 * runs after loading and again whenever the manager reports a change to this track, so edits made
 * elsewhere show up in the controls.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.shape

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.colorgrid.ColorPickerViewModel
import com.ixvinix.visualizationvideomaker.R
import controls.ShapeMode
import app.ui.SliderViewModel
import app.billing.prefs.AppController
import handler.DragHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import overlay.RectangleParams
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import app.spectrum.visual.VisualTrack
import kotlin.math.abs
import kotlin.math.round

class EditShapeVm(pl: AppController) : ViewModel() {

    /** The app controller, which the shape screens' buttons call. */
    @JvmField
    val editor: AppController = pl
    /**
     * Holds the same controller as editor; the class uses both names.
     */
    val pl: AppController = pl

    companion object {
        /**
         * Step used to quantize shape position and size
         */
        const val Unit4 = 0.001f
    }

    /**
     * Set on the first loadTrack call, so the track swap and collector setup happen once per view
     * model.
     */
    var initialized: Boolean = false
    /**
     * Returns the field's current value, so callers see the loaded track once loadTrack has
     * replaced the placeholder.
     */
    fun getShapeState() = shapeState
    @JvmField
    var shapeState: VisualTrack =
        VisualTrack(RectangleParams().apply { variant = 0 }) { _, _ -> }

    fun loadTrack(selection: Int) {
        // Later calls only re-read the track. Launching the collectors again would add duplicate
        // writers.
        if (initialized) {
            refreshState()
            return
        }
        initialized = true

        val track = editor.adManager.findTrack(selection) as? VisualTrack
        if (track != null) {
            shapeState = track
            shapeState.isSelected = pl.adController.showEditBoundary
            // The snapshot is taken after the selection is set, so it holds the state as it stood
            // once that had been applied.
            shapeState.snapshot = track.createSnapshot()
            editor.adManager.setEditingTrack(track)
            refreshState()
        } else {
            editor.logMessage("Track error")
            editor.notifyBooleanEvent(true)
        }

        viewModelScope.launch {
            // Only updates for the track now held in shapeState trigger a refresh; updates for
            // other tracks are dropped.
            editor.adManager.trackUpdates
                .filterIsInstance<VisualTrack>()
                .filter { it == shapeState }
                .collect { refreshState() }
        }
        viewModelScope.launch {
            flipped.filterNotNull().collect {
                // The comparison skips the write when refreshState has just copied isFilled into
                // the flow, so copying state out does not write it back.
                if (it != shapeState.isFilled) {
                    shapeState.isFilled = it
                }
            }
        }
        viewModelScope.launch {
            horizontalCenter.filterNotNull().collect {
                shapeState.flipX = it
            }
        }
        viewModelScope.launch {
            verticalCenter.filterNotNull().collect {
                shapeState.flipY = it
            }
        }
    }

    @JvmField
    val alignment = MutableStateFlow<ShapeMode?>(null)
    @JvmField
    var pending = false
    @JvmField
    val flipped = MutableStateFlow<Boolean?>(null)
    /** [flipped] (whether the shape is filled), under the name the style screen's fill toggle sets. */
    @JvmField
    val filled = flipped

    fun refreshState() {
        // Derives the shape mode from both the shape and the aspect-ratio lock.
        alignment.value = ShapeMode.of(
            shapeState.shape, shapeState.keepAspectRatio
        )
        flipped.value = shapeState.isFilled
        trackIndex.value = shapeState.color
        roundedCornerSlider.refresh()
        thicknessSlider.refresh()
        shadowBlurSlider.refresh()
        positionArrowPad.updateLabel()
        sizeArrowPad.updateLabel()
        rotateSlider.refresh()
        horizontalCenter.value = shapeState.flipX
        verticalCenter.value = shapeState.flipY
    }

    /**
     * The lowest value is 0.001 rather than 0.
     */
    val thicknessSlider: SliderViewModel = SliderViewModel(
        title = editor.getStringRes(R.string.thickness),
        minValue = 0.001f,
        maxValue = 1f,
        unit = Unit4,
        initialValue = 0.1f,
        valueOffset = 100f,
        valueProvider = { shapeState.strokeWidth },
        onValueChange = { shapeState.strokeWidth = it }
    )

    val roundedCornerSlider: SliderViewModel = SliderViewModel(
        title = editor.getStringRes(R.string.rounded_corner),
        minValue = 0f,
        maxValue = 1f,
        unit = Unit4,
        initialValue = 0f,
        valueOffset = 100f,
        valueProvider = { shapeState.cornerRadiusX },
        onValueChange = {
            shapeState.cornerRadiusX = it
            shapeState.cornerRadiusY = it
        }
    )

    val shadowBlurSlider: SliderViewModel = SliderViewModel(
        title = editor.getStringRes(R.string.shadow_blur),
        minValue = 0f,
        maxValue = 1f,
        unit = 0.01f,
        initialValue = 0f,
        valueOffset = 1f,
        valueProvider = { shapeState.blurRadiusPx },
        onValueChange = { shapeState.blurRadiusPx = it },
        labelFormat = "%.2f"
    )

    @JvmField
    val positionArrowPad = TouchPadControls(
        parentScope = viewModelScope,
        editor = editor,
        displayed = ::positionArrowPadDisplayed,
        xProvider = { shapeState.x },
        yProvider = { shapeState.y },
        onDrag = { dx, dy ->
            shapeState.x = quantize(shapeState.x + dx)
            shapeState.y = quantize(shapeState.y + dy)
        },
        actions = listOf(
            TouchPadAction(
                kind = TouchPadAction.Kind.VerticalCenter,
                onAction = { shapeState.y = 0f }
            ),
            TouchPadAction(
                kind = TouchPadAction.Kind.HorizontalCenter,
                onAction = { shapeState.x = 0f }
            ),
        )
    )
    var positionArrowPadDisplayed = false

    val sizeArrowPad = TouchPadControls(
        parentScope = viewModelScope,
        editor = editor,
        displayed = ::sizeArrowPadDisplayed,
        xProvider = { shapeState.w },
        yProvider = { shapeState.h },
        onDrag = { dx, dy ->
            if (shapeState.keepAspectRatio) {
                // Only the dominant axis of a drag step is used. For dx = 0.01 and dy = -0.03,
                // |dy| wins, and w and h both grow by 0.03 because dy is subtracted. The same
                // amount is added to both, so the ratio is not preserved: w 0.5 and h 0.3 become
                // 0.53 and 0.33.
                if (abs(dx) > abs(dy)) {
                    shapeState.w = quantize(shapeState.w + dx)
                    shapeState.h = quantize(shapeState.h + dx)
                } else {
                    shapeState.w = quantize(shapeState.w - dy)
                    shapeState.h = quantize(shapeState.h - dy)
                }
            } else {
                // Without the lock, the dominant axis changes only its own dimension, with dy
                // inverted as above.
                if (abs(dx) > abs(dy)) {
                    shapeState.w = quantize(shapeState.w + dx)
                } else {
                    shapeState.h = quantize(shapeState.h - dy)
                }
            }
        },
        shareDragValues = true,
        actions = listOf(
            TouchPadAction(
                kind = TouchPadAction.Kind.Reset,
                onAction = {
                    shapeState.w = 0.5f
                    shapeState.h = 0.3f
                }
            ),
        )
    )
    var sizeArrowPadDisplayed = false

    private fun quantize(value: Float): Float {
        // round in kotlin.math rounds ties to even, so 0.0005 gives round(0.5) = 0 and snaps to 0.
        // The result is a multiple of Unit4 only up to Float precision.
        return round(value / Unit4) * Unit4
    }

    @JvmField
    val horizontalCenter: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    /**
     * Mirrors flipY in the same way.
     */
    @JvmField
    val verticalCenter: MutableStateFlow<Boolean?> = MutableStateFlow(false)

    @JvmField
    val rotateSlider: SliderViewModel = SliderViewModel(
        title = editor.getStringRes(R.string.rotate),
        minValue = -180f,
        maxValue = 180f,
        unit = 0.1f,
        initialValue = 0f,
        valueOffset = 1f,
        valueProvider = { shapeState.rotate * 180f },
        onValueChange = {
            shapeState.rotate = (it / 180f).coerceIn(-1f, 1f)
        }
    )

    /**
     * Holds the track's color value, which the color picker sets as an index. refreshState keeps
     * it in sync.
     */
    val trackIndex = MutableStateFlow<Int?>(null)

    @JvmField
    val trackMenu: ColorPickerViewModel = ColorPickerViewModel(
        editor = editor,
        selectedColorProvider = { shapeState.color },
        onColorChanged = { index, _ -> shapeState.color = index },
        onClose = {
            editor.notifyBooleanEvent(false)
        }
    )

    @JvmField
    val dragHandler = DragHandler(this)

    /**
     * The three sliders and the shape kind of the style screen. Its first slider is hidden while
     * the shape is filled (the stroke thickness), its second is shown only for rectangles and
     * squares (the rounded corner), its third is always shown (the shadow blur).
     */
    @JvmField
    val corner: SliderViewModel = thicknessSlider
    @JvmField
    val width: SliderViewModel = roundedCornerSlider
    @JvmField
    val height: SliderViewModel = shadowBlurSlider
    /**
     * Another name for alignment, the shape mode flow set in refreshState.
     */
    @JvmField
    val shape = alignment
}
