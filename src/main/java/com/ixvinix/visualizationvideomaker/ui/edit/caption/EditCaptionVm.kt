/*
 * Keeps the caption being edited in captionStyle and copies its properties into state flows that
 * the caption screens' bindings observe. The touch pads, color pickers and sliders edit
 * captionStyle directly through lambdas, and read from it the same way. Each lambda reads the
 * captionStyle property when it runs, so assigning a new caption makes every control edit that
 * caption. refresh then copies changed values back into the flows. When the font family, font
 * type, bold or italic changed, refresh also rebuilds styleResult and canSaveState. Many members
 * are second names for the same object, so a write under one name is seen under the other.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.caption

import app.ui.trackToolbarMenu
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.colorgrid.ColorPickerViewModel
import com.ixvinix.visualizationvideomaker.R
import overlay.CaptionElement
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import injectfragment.CaptionStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.media.Anchor
import app.ui.outline.OutlinePresetItem
import app.billing.prefs.AppController
import app.billing.TypeFaceData
import app.ui.SliderViewModel
import app.spectrum.visual.CaptionItem

/**
 * pl is handed to every pad, picker and the toolbar menu, and is also the source of preferences
 * and string resources.
 */
class EditCaptionVm(val pl: AppController) : ViewModel() {

    /** The app controller, under the name the caption bindings and fragments use. */
    @JvmField
    val editorState: AppController = pl
    /**
     * A further name for pl; editorState, editState and mainVm all refer to the one controller.
     */
    @JvmField
    val editState: AppController = pl

    /** The app controller, under the name the main caption screen's binding navigates with. */
    @JvmField
    val mainVm: AppController = pl

    /**
     * Fetched once, when the view model is built, and then kept.
     */
    @JvmField
    val captionSource = pl.adController.textHistoryStore()

    /**
     * Until it is replaced, the controls edit this placeholder: a new CaptionElement with id 0
     * whose two-argument callback ignores its arguments.
     */
    @JvmField
    var captionStyle: CaptionItem = CaptionItem(CaptionElement().also {
        it.id = 0
    }) { _, _ -> }

    /**
     * Fifteen presets. The first six have false as the third value, step the first value from 0.02
     * to 0.3, and share 0.2 as the last value. The other nine have true and pair first values from
     * 0.04 to 0.3 with last values from 0.1 to 0.5. Only the final entry uses a different color
     * value.
     */
    val shadowPresets = listOf(
        OutlinePresetItem(0.0200f, 0xFFA0A0A0.toInt(), false, 0.2f),
        OutlinePresetItem(0.0500f, 0xFFA0A0A0.toInt(), false, 0.2f),
        OutlinePresetItem(0.0900f, 0xFFA0A0A0.toInt(), false, 0.2f),
        OutlinePresetItem(0.1300f, 0xFFA0A0A0.toInt(), false, 0.2f),
        OutlinePresetItem(0.2000f, 0xFFA0A0A0.toInt(), false, 0.2f),
        OutlinePresetItem(0.3000f, 0xFFA0A0A0.toInt(), false, 0.2f),
        OutlinePresetItem(0.0400f, 0xFFA0A0A0.toInt(), true, 0.1f),
        OutlinePresetItem(0.0900f, 0xFFA0A0A0.toInt(), true, 0.18f),
        OutlinePresetItem(0.0900f, 0xFFA0A0A0.toInt(), true, 0.24f),
        OutlinePresetItem(0.1300f, 0xFFA0A0A0.toInt(), true, 0.2f),
        OutlinePresetItem(0.1300f, 0xFFA0A0A0.toInt(), true, 0.3f),
        OutlinePresetItem(0.2000f, 0xFFA0A0A0.toInt(), true, 0.3f),
        OutlinePresetItem(0.2000f, 0xFFA0A0A0.toInt(), true, 0.4f),
        OutlinePresetItem(0.3000f, 0xFFA0A0A0.toInt(), true, 0.4f),
        OutlinePresetItem(0.3000f, 0xFFB0B0B0.toInt(), true, 0.5f)
    )

    /**
     * Empty, so alignment, which is the same list, offers no presets.
     */
    val extraShadowPresets = emptyList<OutlinePresetItem>()

    /** The extra outline presets, under the name the outline preset page lists them by. */
    @JvmField
    val alignment = extraShadowPresets

    /**
     * Eighteen entries in groups of three, whose last two values run (0, d), (d, 0), (d, d). With
     * a first value of 0.01, d is 0.04, 0.08 and then 0.16; with 0.075, 0.15 and 0.2, d is 0.1.
     */
    val shadowOffsets = listOf(
        CaptionStyle(0.01f, 0f, 0.04f),
        CaptionStyle(0.01f, 0.04f, 0f),
        CaptionStyle(0.01f, 0.04f, 0.04f),
        CaptionStyle(0.01f, 0f, 0.08f),
        CaptionStyle(0.01f, 0.08f, 0f),
        CaptionStyle(0.01f, 0.08f, 0.08f),
        CaptionStyle(0.01f, 0f, 0.16f),
        CaptionStyle(0.01f, 0.16f, 0f),
        CaptionStyle(0.01f, 0.16f, 0.16f),
        CaptionStyle(0.075f, 0f, 0.1f),
        CaptionStyle(0.075f, 0.1f, 0f),
        CaptionStyle(0.075f, 0.1f, 0.1f),
        CaptionStyle(0.15f, 0f, 0.1f),
        CaptionStyle(0.15f, 0.1f, 0f),
        CaptionStyle(0.15f, 0.1f, 0.1f),
        CaptionStyle(0.2f, 0f, 0.1f),
        CaptionStyle(0.2f, 0.1f, 0f),
        CaptionStyle(0.2f, 0.1f, 0.1f)
    )

    /**
     * Empty, so alignmentState, which is the same list, offers no shadow presets.
     */
    val extraShadowOffsets = emptyList<CaptionStyle>()

    /** The extra shadow presets, under the name the shadow preset page lists them by. */
    @JvmField
    val alignmentState = extraShadowOffsets

    var needsRefresh = false

    var isReady = false

    /**
     * Null until the first refresh copies the caption text in. A text change alone never sets off
     * the font preview rebuild.
     */
    @JvmField
    val textState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Starts false; showSoftInput below is this same flow object.
     */
    val isEditing = MutableStateFlow(false)
    /**
     * The multi-line switch of the main caption screen, under the name its binding reads: the
     * switch flips it and the fragment turns the text field multi-line while it is true.
     */
    @JvmField
    val showSoftInput: MutableStateFlow<Boolean> = isEditing

    /**
     * Set by the main screen's highlight button, which flips it and flags every other track with
     * the new value (see TrackDataRepository.setFlag).
     */
    @JvmField
    var highlighted = false

    /**
     * The toolbar menu of the main caption screen: delete asks for confirmation with the track id;
     * reset puts the caption back in the centre at its default size, unflipped and unrotated.
     */
    @JvmField
    val preset = trackToolbarMenu(pl, { captionStyle.track.id }) {
        // x = 0 is the middle only for a centered anchor (see the horizontal-center action).
        captionStyle.x = 0f
        captionStyle.y = 0f
        captionStyle.anchor = Anchor.Center
        // This is the same default size that the size pad's reset restores.
        captionStyle.size = 0.12f
        captionStyle.rotate = 0f
        captionStyle.flipX = false
        captionStyle.flipY = false
    }

    /**
     * Passed to the position pad as a property reference rather than a value, so the pad always
     * works with its current state.
     */
    var positionArrowPadDisplayed = false
    /**
     * The position pad reports captionStyle.x and y. Its update lambda adds the deltas it is given
     * and rounds each result to the 0.001 grid: x = 0.1234 moved by 0.01 gives 0.1334, which
     * rounds to 0.133. Vertical centring only zeroes y. Horizontal centring zeroes x and also
     * forces the Center anchor.
     */
    val arrowPadShadow = TouchPadControls(
            viewModelScope, pl,
            this@EditCaptionVm::positionArrowPadDisplayed,
            { captionStyle.x },
            { captionStyle.y },
            { x, y ->
                captionStyle.x = (captionStyle.x + x).quantize()
                captionStyle.y = (captionStyle.y + y).quantize()
            },
            menuItems = listOf(
                TouchPadAction(TouchPadAction.Id.VerticalCenter) {
                    captionStyle.y = 0f
                },
                TouchPadAction(TouchPadAction.Id.HorizontalCenter) {
                    captionStyle.x = 0f
                    captionStyle.anchor = Anchor.Center
                }
            )
        )
    /** The position pad, under the name the position binding reads. */
    @JvmField
    val touchPad: TouchPadControls = arrowPadShadow
    var sizeArrowPadDisplayed = false
    /**
     * Only horizontal movement counts here: the y getter is fixed at 0 and the y delta is ignored.
     * The label shows size × 100 to one decimal place, so 0.12 shows as 12.0. Kotlin's format uses
     * the default locale, so the decimal separator can vary.
     */
    @JvmField
    val arrowPadSize = TouchPadControls(
        viewModelScope, pl,
        this@EditCaptionVm::sizeArrowPadDisplayed,
        { captionStyle.size },
        { 0f },
        { x, _ ->
            captionStyle.size = (captionStyle.size + x).quantize()
        },
        { "%.1f".format(captionStyle.size * 100) },
        isExpanded = true, isSmall = true, menuItems = listOf(TouchPadAction(TouchPadAction.Id.Reset) {
            captionStyle.size = 0.12f
        })
    )
    /**
     * This flow and the next three start null and are filled by refresh. The font preview is built
     * only once all four are non-null.
     */
    @JvmField
    val fontFamilyState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Holds captionTrack.fontType, which refresh compares with each stored font's suffix.
     */
    val sizeState: MutableStateFlow<String?> = MutableStateFlow(null)
    val fontWeightState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val fontStyleState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Rebuilt only when refresh saw a font field change or was called with forcePreview true.
     */
    @JvmField
    val styleResult: MutableStateFlow<TypeFaceData?> = MutableStateFlow(null)
    /**
     * Starts true. After a preview rebuild it is true only if preferences.fonts has a font with
     * the current family as baseName and the current type as suffix.
     */
    @JvmField
    val canSaveState: MutableStateFlow<Boolean?> = MutableStateFlow(true)
    /**
     * refresh copies captionStyle.color into this flow.
     */
    val opacityState: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * Color picker for captionStyle.color; like the other pickers, its setter ignores the second
     * argument. Only this picker has onDone, which sends false through notifyBooleanEvent, the
     * same call setShown makes.
     */
    val positionPad = ColorPickerViewModel(
        pl,
        { captionStyle.color },
        { c, _ -> captionStyle.color = c },
        onDone = { pl.notifyBooleanEvent(false) }
    )
    val outline1ColorPicker = ColorPickerViewModel(
        pl,
        { captionStyle.outline1Color },
        { c, _ -> captionStyle.outline1Color = c }
    )
    /** The outline-1 color picker, under the name the outline-1 binding and fragment read. */
    @JvmField
    val sizePad: ColorPickerViewModel = outline1ColorPicker
    val outline2ColorPicker = ColorPickerViewModel(
        pl,
        { captionStyle.outline2Color },
        { c, _ -> captionStyle.outline2Color = c }
    )
    /** The outline-2 color picker, under the name the outline-2 binding reads. */
    @JvmField
    val rotatePad: ColorPickerViewModel = outline2ColorPicker
    val shadowColorPicker = ColorPickerViewModel(
        pl,
        { captionStyle.shadowColor },
        { c, _ -> captionStyle.shadowColor = c }
    )
    /** The shadow color picker, under the name the shadow details binding reads. */
    @JvmField
    val spacingPad: ColorPickerViewModel = shadowColorPicker

    // Rounds a pad value to a 0.001 grid.
    private fun Float.quantize(): Float = Math.rint((this / 0.001f).toDouble()).toFloat() * 0.001f

    /**
     * Writes each mirrored flow only when its value differs, then refreshes the pad labels, three
     * sliders, anchor flags and flip flags on every call. updatePreview starts as forcePreview and
     * becomes true only on a change of font family, font type, bold or italic. Changes to text,
     * color or outline never set it.
     */
    fun refresh(forcePreview: Boolean) {
        var updatePreview = forcePreview
        if (textState.value != captionStyle.text) {
            textState.value = captionStyle.text
        }
        if (fontFamilyState.value != captionStyle.captionTrack.fontFamily) {
            fontFamilyState.value = captionStyle.captionTrack.fontFamily
            updatePreview = true
        }
        if (sizeState.value != captionStyle.captionTrack.fontType) {
            sizeState.value = captionStyle.captionTrack.fontType
            updatePreview = true
        }
        if (fontWeightState.value != captionStyle.isBold) {
            fontWeightState.value = captionStyle.isBold
            updatePreview = true
        }
        if (fontStyleState.value != captionStyle.isItalics) {
            fontStyleState.value = captionStyle.isItalics
            updatePreview = true
        }
        if (opacityState.value != captionStyle.color) {
            opacityState.value = captionStyle.color
        }
        // The outline fields go into flows named after other things: hasOutline1 goes to
        // isAlignedLeftState and outline1Color to letterSpacingState; the outline-2 pair below
        // goes to alignedCenterState and lineSpacingState.
        if (isAlignedLeftState.value != captionStyle.hasOutline1) {
            isAlignedLeftState.value = captionStyle.hasOutline1
        }
        if (letterSpacingState.value == null || letterSpacingState.value != captionStyle.outline1Color) {
            isAlignedLeftState.value = captionStyle.hasOutline1
        }
        if (letterSpacingState.value != captionStyle.outline1Color) {
            letterSpacingState.value = captionStyle.outline1Color
        }
        if (alignedCenterState.value != captionStyle.hasOutline2) {
            alignedCenterState.value = captionStyle.hasOutline2
        }
        if (lineSpacingState.value == null || lineSpacingState.value != captionStyle.outline2Color) {
            alignedCenterState.value = captionStyle.hasOutline2
        }
        if (lineSpacingState.value != captionStyle.outline2Color) {
            lineSpacingState.value = captionStyle.outline2Color
        }
        // hasShadow goes to alignedRightState and shadowColor goes to boldState.
        if (alignedRightState.value != captionStyle.hasShadow) {
            alignedRightState.value = captionStyle.hasShadow
        }
        if (boldState.value != captionStyle.shadowColor) {
            boldState.value = captionStyle.shadowColor
        }
        // All three pads refresh their labels on every call, whether or not a preview is due.
        arrowPadShadow.updateLabel()
        arrowPadSize.updateLabel()
        arrowPadShadowSize.updateLabel()
        // Each flag is true only for its own anchor, so a Center anchor gives false, true, false.
        leftAlignState.value = captionStyle.anchor == Anchor.Left
        centerAlignState.value = captionStyle.anchor == Anchor.Center
        rightAlignState.value = captionStyle.anchor == Anchor.Right
        letterSpacingSlider.refresh()
        lineSpacingSlider.refresh()
        rotateSliderState.refresh()
        // shadowState mirrors flipX and italicState mirrors flipY.
        shadowState.value = captionStyle.flipX
        italicState.value = captionStyle.flipY
        // If any font field is null, the early return leaves styleResult and canSaveState
        // unchanged. These are the last steps, so nothing else is skipped.
        if (updatePreview) {
            val fontFamily = fontFamilyState.value ?: return
            val size = sizeState.value ?: return
            val isBold = fontWeightState.value ?: return
            val isItalic = fontStyleState.value ?: return
            styleResult.value = TypeFaceData(
                pl.preferences, fontFamily, size, isBold, isItalic
            )
            // any is false for an empty font list, so with no stored fonts canSaveState becomes
            // false.
            canSaveState.value = pl.preferences.fonts.any {
                it.baseName == fontFamily && it.suffix == size
            }
        }
    }

    /** refresh, under the name the preset bindings call after applying a preset. */
    fun updatePreview(forcePreview: Boolean) = refresh(forcePreview)

    /**
     * refresh writes hasOutline1 here; outline is this same flow.
     */
    @JvmField
    val isAlignedLeftState = MutableStateFlow(false)
    /** The outline-1 switch, under the name the outline-1 binding reads. */
    @JvmField
    val outline: MutableStateFlow<Boolean> = isAlignedLeftState
    /**
     * Holds outline1Color as last copied by refresh; null until then.
     */
    val letterSpacingState: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Edits outline1Size from 0 to 0.5 in 0.001 steps, starting from 0.09. refresh does not call
     * this slider's refresh, unlike the spacing and rotate sliders.
     */
    @JvmField
    val sizeSlider = SliderViewModel(title = pl.getStringRes(R.string.size), minValue = 0f, maxValue = .5f, step = 0.001f,
        valueOffset = 100f, initialValue = .09f,
        valueProvider = { captionStyle.outline1Size },
        onValueChange = { captionStyle.outline1Size = it }
    )
    /**
     * refresh writes hasOutline2 here.
     */
    @JvmField
    val alignedCenterState = MutableStateFlow(false)
    /**
     * Holds outline2Color as last copied by refresh; null until then.
     */
    val lineSpacingState: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Edits outline2Size over the same range and step as sizeSlider, starting from 0.24; refresh
     * does not refresh it either.
     */
    @JvmField
    val rotateSlider = SliderViewModel(title = pl.getStringRes(R.string.size), minValue = 0f, maxValue = .5f, step = 0.001f, valueOffset = 100f, initialValue = .24f,
        valueProvider = { captionStyle.outline2Size },
        onValueChange = { captionStyle.outline2Size = it }
    )
    /**
     * refresh writes hasShadow here.
     */
    @JvmField
    val alignedRightState = MutableStateFlow(false)
    /**
     * Holds shadowColor as last copied by refresh; null until then.
     */
    val boldState: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Edits shadowRadius from 0.001 to 0.2, starting from 0.04; refresh does not refresh it.
     */
    @JvmField
    val blurSlider = SliderViewModel(title = pl.getStringRes(R.string.blur), minValue = 0.001f, maxValue = .2f, step = 0.001f, valueOffset = 100f, initialValue = .04f,
        valueProvider = { captionStyle.shadowRadius },
        onValueChange = { captionStyle.shadowRadius = it }
    )
    var shadowArrowPadDisplayed = false
    /**
     * Moves shadowX and shadowY with the same add-and-round step as the position pad; its reset
     * zeroes both.
     */
    @JvmField
    val arrowPadShadowSize = TouchPadControls(
        viewModelScope, pl,
        this@EditCaptionVm::shadowArrowPadDisplayed,
        { captionStyle.shadowX },
        { captionStyle.shadowY },
        { x, y ->
            captionStyle.shadowX = (captionStyle.shadowX + x).quantize()
            captionStyle.shadowY = (captionStyle.shadowY + y).quantize()
        },
        menuItems = listOf(TouchPadAction(TouchPadAction.Id.Reset) {
            captionStyle.shadowX = 0f
            captionStyle.shadowY = 0f
        })
    )
    @JvmField
    val shadowState = MutableStateFlow(false)
    @JvmField
    val italicState = MutableStateFlow(false)
    /**
     * Converts between the stored rotate value, −1 to 1, and degrees, −180 to 180. A stored 0.25
     * shows as 45, and a slider value of 90 stores 0.5. coerceIn keeps any value beyond ±180 at
     * ±1.
     */
    @JvmField
    val rotateSliderState = SliderViewModel(title = pl.getStringRes(R.string.rotate), minValue = -180f, maxValue = 180f, step = 0.1f, initialValue = 0f, valueOffset = 1f,
        valueProvider = {
            captionStyle.rotate * 180f
        },
        onValueChange = {
            captionStyle.rotate = (it / 180f).coerceIn(-1f, 1f)
        }
    )
    /**
     * These anchor flags stay null until the first refresh.
     */
    val leftAlignState = MutableStateFlow<Boolean?>(null)
    val centerAlignState = MutableStateFlow<Boolean?>(null)
    val rightAlignState = MutableStateFlow<Boolean?>(null)
    /**
     * Edits letterSpacing from −0.5 to 2 in 0.01 steps, starting from 0; refresh refreshes it on
     * every call.
     */
    val letterSpacingSlider = SliderViewModel(title = pl.getStringRes(R.string.letter_spacing), minValue = -.5f, maxValue = 2f, step = 0.01f, initialValue = 0f, valueOffset = 100f,
        valueProvider = { captionStyle.letterSpacing },
        onValueChange = {
            captionStyle.letterSpacing = it
        }
    )
    /**
     * Edits lineSpacing from 0 to 2 in 0.01 steps, starting from 1; refresh refreshes it on every
     * call.
     */
    val lineSpacingSlider = SliderViewModel(title = pl.getStringRes(R.string.line_spacing), minValue = 0f, maxValue = 2f, step = 0.01f, initialValue = 1f, valueOffset = 100f,
        valueProvider = { captionStyle.lineSpacing },
        onValueChange = {
            captionStyle.lineSpacing = it
        }
    )
    /**
     * A no-argument lambda for callers. Because it passes false, the preview is rebuilt only if a
     * font field changed.
     */
    val refreshCallback = { refresh(false) }

    /** The anchor flags, under the names the advanced screen's toggle listener writes. */
    @JvmField
    val captionAnchorLeft = leftAlignState
    @JvmField
    val captionAnchorCenter = centerAlignState
    @JvmField
    val captionAnchorRight = rightAlignState

    /** The anchor flags as the advanced screen's buttons show them: play is left, align centre, style right. */
    val playButtonChecked = leftAlignState.filterNotNull()
    /**
     * Because of filterNotNull, these flows emit nothing until the first refresh sets the anchor
     * flags.
     */
    val alignButtonChecked = centerAlignState.filterNotNull()
    val styleButtonChecked = rightAlignState.filterNotNull()
}

/** Closes the screen (false: back to the hub), under the name the shadow screen calls. */
fun AppController.setShown(value: Boolean) = notifyBooleanEvent(value)
