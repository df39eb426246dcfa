package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import app.ui.trackToolbarMenu
import android.graphics.BitmapFactory
import android.util.Size
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.colorgrid.ColorPickerViewModel
import app.media.BarDirection
import app.spectrum.visual.AudioTrackState
import app.media.BarType
import app.media.BlockShape
import app.media.FillType
import app.spectrum.visual.SpectrumVisual
import app.ui.RangeSliderViewModel
import app.ui.SliderViewModel
import audio.AudioEditState
import colorutil.ColorUtils
import com.ixvinix.visualizationvideomaker.R
import mediaengine.AudioEngine
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.round
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import obvelin.GradientState
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import overlay.LineParams
import timber.log.Timber
import zenvinia.BarCountCollector
import zenvinia.BlockShapeCollector
import zenvinia.CombinedVisibilityCollector
import zenvinia.BoolSettingCollector25
import zenvinia.BoolSettingCollector26
import zenvinia.BoolSettingCollector27
import zenvinia.BoolSettingCollector28
import zenvinia.ForwardBoolCollector
import zenvinia.GlowEnabledCollector
import zenvinia.MirrorEnabledCollector
import zenvinia.OutlineEnabledCollector
import zenvinia.ResetOnToggleCollector
import zenvinia.ResetToOneCollector
import zenvinia.SpectrumBarDirectionCollector
import zenvinia.SpectrumBarTypeCollector
import zenvinia.SpectrumFlagCollectLambda
import zenvinia.TrackErrorRecoveryHandler
import zenvinia.TypeLabelCollector

class ZenviNiaVm(
    val pl: AppController,
    engine: AudioEngine,
    private val mediator: AudioEditState
) : ViewModel() {

    var initialized = false

    /**
     * Starts as a placeholder whose change callback does nothing; it has index 0 until real
     * settings are assigned.
     */
    var spectrumSettings = SpectrumVisual(LineParams().apply { id = 0 }) { _, _ -> }

    var key = ""

    var modified = false

    val events = MutableSharedFlow<Any>()

    /** Whether the track was selected before this editor selected it; put back on leaving. */
    var wasSelected = false

    /** Emits when leaving the preset page after a preset change, to offer undoing it. */
    val showUndoConfirmation = MutableSharedFlow<Unit>()

    val isBusy = MutableStateFlow(false)
    val spectrumType = MutableStateFlow<BarType?>(null)
    val spectrumTypeName = MutableStateFlow("")
    val spectrumTypeDescription = MutableStateFlow("")
    val spectrumTypeIcon = MutableStateFlow<Any?>(null)
    val spectrumTypeOptionName = MutableStateFlow("")
    val isPlainOrBlock = MutableStateFlow(false)
    val isSpectrumTypeApplied = MutableStateFlow(false)
    val spectrumShape = MutableStateFlow<BarDirection?>(null)
    val spectrumShapeName = MutableStateFlow("")

    val barCountSlider = SliderVm(
        label = pl.getString(R.string.number_of_bars),
        rangeHead = 10F,
        rangeTail = 256F,
        stepSize = 1F,
        defaultValue = 20F,
        displayedValueGain = 1F,
        getter = { spectrumSettings.numBars.toFloat() },
        setter = { spectrumSettings.numBars = it.toInt() },
        displayedValueFormat = "%.0f"
    ).apply { iconResId.value = R.drawable.ic_equalizer }
    val thicknessSlider = SliderVm(
        label = pl.getString(R.string.thickness),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.95F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.barThickness },
        setter = { spectrumSettings.barThickness = it }
    )
    val blockNumberSlider = SliderVm(
        label = pl.getString(R.string.block_number),
        rangeHead = 5F,
        rangeTail = 128F,
        stepSize = 1F,
        defaultValue = 20F,
        displayedValueGain = 1F,
        getter = { spectrumSettings.blockNum.toFloat() },
        setter = { spectrumSettings.blockNum = it.toInt() },
        displayedValueFormat = "%.0f"
    ).apply { iconResId.value = R.drawable.ic_table_rows }
    val blockType = MutableStateFlow<BlockShape?>(null)
    val blockTypeName = MutableStateFlow("")
    val blockSpaceXSlider = SliderVm(
        label = pl.getString(R.string.block_space_x),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.1F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.blockWidth },
        setter = { spectrumSettings.blockWidth = it }
    )
    val blockSpaceYSlider = SliderVm(
        label = pl.getString(R.string.block_space_y),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.1F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.blockHeight },
        setter = { spectrumSettings.blockHeight = it }
    )
    val blockTypeIcon = MutableStateFlow<Any?>(null)
    val isRoundedCorner = MutableStateFlow(false)
    val blockCornerSlider = SliderVm(
        label = pl.getString(R.string.block_corner_r),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.5F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.blockCornerR },
        setter = { spectrumSettings.blockCornerR = it }
    )
    val randomizeBlockSize = MutableStateFlow(false)
    val blockSizeRandomSlider = SliderVm(
        label = pl.getString(R.string.block_size_randomization_amount),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.9F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.blockSizeRandomizationRatio },
        setter = { spectrumSettings.blockSizeRandomizationRatio = it }
    )
    val thicknessSlider2 = SliderVm(
        label = pl.getString(R.string.thickness),
        rangeHead = 0.001F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.25F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.barStrokeWidth },
        setter = { spectrumSettings.barStrokeWidth = it }
    )
    val isCurvedLine = MutableStateFlow(false)
    val isBoxLine = MutableStateFlow(false)
    val circle1Enabled = MutableStateFlow(false)
    val circle2Enabled = MutableStateFlow(false)
    val keepCircleRatio = MutableStateFlow(false)

    // The setting is stored inverted relative to the slider value.
    val circle1OffsetSlider = SliderVm(
        label = pl.getString(R.string.circle1_offset),
        rangeHead = 0F,
        rangeTail = 0.98F,
        stepSize = 0.001F,
        defaultValue = 0.85F,
        displayedValueGain = 100F,
        getter = { 1F - spectrumSettings.circleSizeRatio },
        setter = { spectrumSettings.circleSizeRatio = 1F - it }
    )
    val circle1BlankSlider = SliderVm(
        label = pl.getString(R.string.circle1_blank),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.95F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.circleBlankRatio },
        setter = { spectrumSettings.circleBlankRatio = it }
    )
    val circle2OffsetSlider = SliderVm(
        label = pl.getString(R.string.circle2_offset),
        rangeHead = 0.02F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 1F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.circle2DistFromEdge },
        setter = { spectrumSettings.circle2DistFromEdge = it }
    )
    val circle2EdgeSizeSlider = SliderVm(
        label = pl.getString(R.string.circle2_edge_size),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.circle2DistFromEdgeBase },
        setter = { spectrumSettings.circle2DistFromEdgeBase = it }
    )
    val showImage = MutableStateFlow(false)
    val fitImage = MutableStateFlow(false)
    val imagePath = MutableStateFlow<String?>(null)
    val imageName = MutableStateFlow("")
    val imageSizeText = MutableStateFlow("")
    val hasImage = MutableStateFlow(false)
    val imageThumbnail = MutableStateFlow<Any?>(null)
    val imageInfo = MutableStateFlow<Any?>(null)
    val selectedColor = MutableStateFlow<Int?>(null)
    val spectrumGradientState = GradientState(pl)
    /**
     * 0.003921569 is 1/255, so each slider step moves the alpha by one 8-bit level; the getter
     * reads the top byte of the ARGB color, e.g. alpha 0x80 gives 128/255 ≈ 0.502.
     */
    @JvmField
    val transparencySlider = SliderVm(
        label = pl.getString(R.string.transparency),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.003921569F,
        defaultValue = 1F,
        displayedValueGain = 100F,
        getter = { (spectrumSettings.color ushr 24) / 255F },
        setter = { spectrumSettings.color = ColorUtils.withAlpha(spectrumSettings.color and 0xFFFFFF, it) }
    )

    /** The app controller under the name that the editors' bindings read; closes the editor. */
    @JvmField
    val mainVm = pl

    var gradientMode = GradientMode.Gradient
    val colorGradient = MutableStateFlow<FillType?>(null)
    val colorGradientName = MutableStateFlow("")
    val colorPicker = ColorPickerViewModel(
        pl = pl,
        getColor = { spectrumSettings.color },
        setColor = { color, _ -> spectrumSettings.color = color }
    )
    val colorMode = MutableStateFlow<Int?>(null)

    // One flag per color mode (0, 1, 2), derived from colorMode.
    val isColorModeSolid = MutableStateFlow(false)
    val isColorModeGradient = MutableStateFlow(false)
    val isColorModeShift = MutableStateFlow(false)

    /** The custom texture screen's colour-balance toggles (modes 0, 1 and 2). */
    @JvmField val isColorBalanceMode0Checked = isColorModeSolid
    @JvmField val isColorBalanceMode1Checked = isColorModeGradient
    @JvmField val isColorBalanceMode2Checked = isColorModeShift

    /** The custom texture screen's back: false leaves the page as the other colour pages do. */
    inner class EditingFlag {
        fun k(value: Boolean) = pl.notifyBooleanEvent(value)
    }
    @JvmField val editingFlag = EditingFlag()
    val rSlider = SliderVm(
        label = pl.getString(R.string.r),
        rangeHead = -1F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.colorBalanceR },
        setter = { spectrumSettings.colorBalanceR = it }
    )
    val gSlider = SliderVm(
        label = pl.getString(R.string.g),
        rangeHead = -1F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.colorBalanceG },
        setter = { spectrumSettings.colorBalanceG = it }
    )
    val bSlider = SliderVm(
        label = pl.getString(R.string.b),
        rangeHead = -1F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.colorBalanceB },
        setter = { spectrumSettings.colorBalanceB = it }
    )
    var positionArrowPadDisplayed = false
    val positionArrowPad = TouchPadControls(
        scope = viewModelScope,
        host = pl,
        displayMode = this::positionArrowPadDisplayed,
        xValueProvider = { spectrumSettings.x },
        yValueProvider = { spectrumSettings.y },
        onValuesChanged = { dx, dy ->
            spectrumSettings.x = roundToStep(spectrumSettings.x + dx)
            spectrumSettings.y = roundToStep(spectrumSettings.y + dy)
        },
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.VerticalCenter) { spectrumSettings.y = 0F },
            TouchPadAction(TouchPadAction.Id.HorizontalCenter) { spectrumSettings.x = 0F }
        )
    )
    var sizeArrowPadDisplayed = false
    val sizeArrowPad = TouchPadControls(
        scope = viewModelScope,
        host = pl,
        displayMode = this::sizeArrowPadDisplayed,
        xValueProvider = { spectrumSettings.w },
        yValueProvider = { spectrumSettings.h },
        onValuesChanged = { dx, dy ->
            // A circle with a kept ratio resizes both axes by the dominant movement.
            if (spectrumSettings.plotType.isCircular() && spectrumSettings.keepCircleRatio) {
                if (abs(dx) > abs(dy)) {
                    spectrumSettings.w = roundToStep(spectrumSettings.w + dx)
                    spectrumSettings.h = roundToStep(spectrumSettings.h + dx)
                } else {
                    // Dragging up gives a negative dy, so subtracting it grows the size; both axes
                    // get the same delta, which keeps the circle's width and height moving
                    // together.
                    spectrumSettings.w = roundToStep(spectrumSettings.w - dy)
                    spectrumSettings.h = roundToStep(spectrumSettings.h - dy)
                }
            } else if (abs(dx) > abs(dy)) {
                spectrumSettings.w = roundToStep(spectrumSettings.w + dx)
            } else {
                // dy is subtracted for the same reason as above: upward movement enlarges the
                // height.
                spectrumSettings.h = roundToStep(spectrumSettings.h - dy)
            }
        },
        isExpanded = true,
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.KeepCircleRatio) {
                keepCircleRatio.value = !keepCircleRatio.value
            },
            TouchPadAction(TouchPadAction.Id.Reset) {
                spectrumSettings.w = 1F
                spectrumSettings.h = 1F
                // Reset turns keepCircleRatio back on in the settings, while the toggle button
                // above changes only the state flow.
                spectrumSettings.keepCircleRatio = true
            }
        )
    )
    /** The position pad, as the position screen's binding reads it. */
    @JvmField val touchPad = positionArrowPad
    /** The size pad, as the size screen's binding reads it. */
    @JvmField val touchPadControls = sizeArrowPad
    /** The size pad's keep-circle-ratio chip: checked while the ratio is kept, shown only for a circular spectrum. */
    val keepCircleRatioItem get() = sizeArrowPad
    val flipHorizontal = MutableStateFlow(false)
    val flipVertical = MutableStateFlow(false)
    val rotateSlider = SliderVm(
        label = pl.getString(R.string.rotate),
        rangeHead = -180F,
        rangeTail = 180F,
        stepSize = 0.1F,
        defaultValue = 0F,
        displayedValueGain = 1F,
        getter = { spectrumSettings.rotate * 180F },
        setter = { spectrumSettings.rotate = (it / 180F).coerceIn(-1F, 1F) }
    )
    val tiltSlider = SliderVm(
        label = pl.getString(R.string.tilt),
        rangeHead = -90F,
        rangeTail = 90F,
        stepSize = 0.1F,
        defaultValue = 0F,
        displayedValueGain = 1F,
        getter = { spectrumSettings.tilt * 90F },
        setter = { spectrumSettings.tilt = (it / 90F).coerceIn(-1F, 1F) }
    )
    val advancedOpen = MutableStateFlow(false)

    /** The transparency screen's gradient buttons: false edits the X alpha gradient, true the Y one. */
    fun setPanelOpen(isAlphaY: Boolean) = openGradientEditor(isAlphaY)
    val tabIndex = MutableStateFlow(0)
    val scrollY = MutableStateFlow(0)
    val frequencyRangeSlider = RangeSliderVm(
        label = pl.getString(R.string.hz_range),
        rangeTail = 21000F,
        stepSize = 1F,
        arrowStepSize = 2500F,
        defaultValue = listOf(0F, 15000F),
        getter = { spectrumSettings.minHz },
        setter = { start, _ -> spectrumSettings.minHz = start },
        getter2 = { spectrumSettings.maxHz },
        setter2 = { _, end -> spectrumSettings.maxHz = end },
        displayedValueFormat = "%.0f",
        sliderValueFormat = pl.getString(R.string.hz_range_format_ff),
        tag1ContentDescription =
        pl.getString(R.string.move_start_position_backwards),
        tag2ContentDescription =
        pl.getString(R.string.move_start_position_forwards),
        tag1ContentDescription2 =
        pl.getString(R.string.move_end_position_backwards),
        tag2ContentDescription2 =
        pl.getString(R.string.move_end_position_forwards)
    )
    val decibelRangeSlider = RangeSliderVm(
        label = pl.getString(R.string.db_range),
        rangeTail = 100F,
        stepSize = 1F,
        arrowStepSize = 10F,
        defaultValue = listOf(0F, 65F),
        getter = { spectrumSettings.minDb },
        setter = { start, _ -> spectrumSettings.minDb = start },
        getter2 = { spectrumSettings.maxDb },
        setter2 = { _, end -> spectrumSettings.maxDb = end },
        displayedValueFormat = "%.0f",
        sliderValueFormat = pl.getString(R.string.db_range_format_ff),
        tag1ContentDescription =
        pl.getString(R.string.move_start_position_backwards),
        tag2ContentDescription =
        pl.getString(R.string.move_start_position_forwards),
        tag1ContentDescription2 =
        pl.getString(R.string.move_end_position_backwards),
        tag2ContentDescription2 =
        pl.getString(R.string.move_end_position_forwards)
    )
    val pollingIntervalSlider = SliderVm(
        label = pl.getString(R.string.polling_interval),
        rangeHead = 0F,
        rangeTail = 200F,
        stepSize = 1F,
        defaultValue = 50F,
        displayedValueGain = 1F,
        getter = { spectrumSettings.pollingInterval.toFloat() },
        setter = { spectrumSettings.pollingInterval = it.toInt() },
        displayedValueFormat = "%.0f"
    )
    val ignoranceSlider = SliderVm(
        label = pl.getString(R.string.ignorance),
        rangeHead = 1F,
        rangeTail = 4000F,
        stepSize = 1F,
        defaultValue = 2000F,
        displayedValueGain = 1F,
        getter = { spectrumSettings.ignorance },
        setter = { spectrumSettings.ignorance = ceil(it) },
        displayedValueFormat = "%.0f"
    )
    val backPressedCallback: () -> Unit = { onBackPressed() }

    /** The host controller, under the names the bindings read. */
    @JvmField val appController: AppController = pl
    @JvmField val editor: AppController = pl
    @JvmField val controller: AppController = pl
    @JvmField val sharedVm: AppController = pl

    /** The circular option screen: the shape decides which circle's two sliders show; one enable switch. */
    @JvmField val barDirection = spectrumShape
    @JvmField val circular1Slider1 = circle1OffsetSlider
    @JvmField val circular1Slider2 = circle1BlankSlider
    @JvmField val circular2Slider1 = circle2OffsetSlider
    @JvmField val circular2Slider2 = circle2EdgeSizeSlider
    @JvmField val enabled = keepCircleRatio

    /** The line option screen: bar type and shape decide what shows; curved and box line switches; stroke slider. */
    @JvmField val barTypeState = spectrumType
    @JvmField val barDirectionState = spectrumShape
    @JvmField val firstSwitchState = isCurvedLine
    @JvmField val secondSwitchState = isBoxLine
    @JvmField val sliderViewModel = thicknessSlider2

    /** The rotate screen: rotate and tilt sliders, flip switches, the edited visual and its reload. */
    val barSlider get() = rotateSlider
    val colorSlider get() = tiltSlider
    val switchFirstState get() = flipHorizontal
    val switchSecondState get() = flipVertical
    fun getVisual(): SpectrumVisual = spectrumSettings
    fun getAppController(): AppController = pl
    fun reload() = refresh()

    /** The solid color screen's picker. */
    @JvmField val colorPickerVm = colorPicker

    /** The pattern plot include: type option label, type icon and name, direction label, and the edited type and direction. */
    @JvmField val optionText = spectrumTypeOptionName
    @JvmField val iconRes = spectrumTypeIcon
    @JvmField val contentDescription = spectrumTypeName
    @JvmField val typeText = spectrumShapeName
    @JvmField val barState = BarState()

    /** The main screen: the edited track, its enabled state as the toggle last set it, and the toolbar menu. */
    @JvmField var trackState: AudioTrackState = spectrumSettings
    @JvmField var toggleEnabled = true

    /** The colors screen: the edited visual, the fill type label, and the gradient editor whose editing hides the main layout. */
    @JvmField var spectrumVisual: SpectrumVisual = spectrumSettings
    @JvmField val fillTypeText = colorGradientName
    @JvmField val gradientVm = spectrumGradientState

    /** The gradient screens: the gradient editor's state, and the edited visual whose line params their preset loggers print. */
    @JvmField val gradientState = spectrumGradientState
    /** The gradient editor under the names the gradient and alpha gradient screens read. */
    val gradient get() = spectrumGradientState
    val gradientAlpha get() = spectrumGradientState

    /** Back on a gradient screen: closes an open stop editor first, else leaves the screen. */
    fun finishEditing() = onBackPressed()
    @JvmField var spectrum: SpectrumVisual = spectrumSettings
    @JvmField var source: SpectrumVisual = spectrumSettings

    /** The first screen's show-edit-boundary setting: read as value, written by its toggle. */
    inner class EditBoundarySetting {
        var value: Boolean
            get() = pl.adController.showEditBoundary
            set(shown) { pl.adController.showEditBoundary = shown }
        fun setChecked(checked: Boolean) { value = checked }
    }

    /** The app as the first screen uses it: leaving the editor, the boundary setting and the current screen. */
    inner class EditorMain {
        @JvmField val showEditBoundary = EditBoundarySetting()
        fun navigateBack(value: Boolean) = pl.navigateBack(value)
        fun setCurrentScreen(screenTag: String) = pl.onScreenChanged(screenTag)
    }
    @JvmField val main = EditorMain()
    @JvmField val settings = main

    /** The edited track as the first screen uses it: whether it is selected now and was before editing. */
    inner class EditedTrack {
        val wasActive get() = wasSelected
        fun setActive(active: Boolean) { spectrumSettings.isSelected = active }
        fun setEditBoundaryVisible(visible: Boolean) = setActive(visible)
    }
    @JvmField val track = EditedTrack()
    @JvmField val preview = track

    /**
     * The toolbar menu: delete asks for confirmation with the track id; reset geometry puts the
     * spectrum back at the centre at full size, unflipped and unrotated.
     */
    @JvmField
    val menuListener = trackToolbarMenu(pl, { spectrumSettings.track.id }) {
        spectrumSettings.x = 0F
        spectrumSettings.y = 0F
        spectrumSettings.w = 1F
        spectrumSettings.h = 1F
        spectrumSettings.flipX = false
        spectrumSettings.flipY = false
        spectrumSettings.rotate = 0F
    }

    inner class BarState {
        fun getDirection(): BarDirection = spectrumSettings.plotType
        fun getBarType(): BarType = spectrumSettings.barType
    }

    /** The advanced screen's sliders: Hz range, dB range, polling interval and ignorance; the scan mode hides them. */
    @JvmField val firstRange = frequencyRangeSlider
    @JvmField val secondRange = decibelRangeSlider
    @JvmField val firstSlider = pollingIntervalSlider
    @JvmField val secondSlider = ignoranceSlider
    @JvmField val advancedScanMode = advancedOpen

    /** The advanced scan's progress, its maximum, whether its start button is enabled and whether the scan is shown. */
    @JvmField val progressValue = MutableStateFlow(0)
    @JvmField val maxValue = MutableStateFlow(100)
    @JvmField val enabledValue = MutableStateFlow(true)
    @JvmField val visibilityValue = MutableStateFlow(false)

    /** The plain option screen's slider (bar thickness). */
    @JvmField val slider = thicknessSlider

    /** The bar count screen's slider. */
    @JvmField val sliderModel = barCountSlider

    /** Emits when the preset screen's add button is pressed. */
    @JvmField val requestAddPreset = MutableSharedFlow<Unit>()

    /** The other options screen's two switches: whether each is shown and whether it is on. */
    @JvmField val firstVisible = MutableStateFlow(true)
    @JvmField val firstChecked = circle1Enabled
    @JvmField val secondVisible = MutableStateFlow(true)
    @JvmField val secondChecked = circle2Enabled

    /**
     * The block option screen: the corner slider shows with the rounded shape (with its divider),
     * the randomization amount slider with the randomize switch; the shape button shows its name.
     */
    @JvmField val firstSliderVm = blockCornerSlider
    @JvmField val secondSliderVm = thicknessSlider
    @JvmField val thirdSliderVm = blockSpaceXSlider
    @JvmField val fourthSliderVm = blockSpaceYSlider
    @JvmField val fifthSliderVm = blockNumberSlider
    @JvmField val sixthSliderVm = blockSizeRandomSlider
    @JvmField val dividerVisibleState = isRoundedCorner
    @JvmField val enabledState = randomizeBlockSize
    @JvmField val shapeLabelState = blockTypeName

    /**
     * The custom texture screen: the image's name, size text and path, whether an image is set
     * (else the placeholder shows), and the colour balance mode, whose sliders hide when it is 0.
     */
    @JvmField val titleFlow = imageName
    @JvmField val subtitleFlow = imageSizeText
    @JvmField val thumbnailFlow = imagePath
    @JvmField val visibleFlow = hasImage
    @JvmField val countFlow = colorMode

    /**
     * Loads the spectrum track with this id into the editor and starts writing the editor's
     * state flows back to it. A second call only re-reads the track into the controls.
     */
    fun setup(trackId: Int) {
        if (initialized) {
            refresh()
            return
        }
        initialized = true

        val found = pl.adManager.findTrackById(trackId) as? SpectrumVisual
        if (found == null) {
            TrackErrorRecoveryHandler(this).invoke()
            return
        }
        spectrumSettings = found
        trackState = found
        spectrumVisual = found
        spectrum = found
        source = found
        toggleEnabled = found.isEnabled
        wasSelected = found.isSelected
        found.isSelected = pl.adController.showEditBoundary
        found.snapshot = found.createSnapshot()
        pl.adManager.setCurrentTrackData(found)
        refresh()

        // Only changes of the edited track refresh the controls.
        viewModelScope.launch {
            pl.adManager.changesFlow.filter { it == spectrumSettings }.collect { refresh() }
        }
        viewModelScope.launch { InitializeCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { SpectrumBarTypeCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { SpectrumBarDirectionCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { BlockShapeCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { TypeLabelCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { BoolSettingCollector25(this@ZenviNiaVm).collect() }
        viewModelScope.launch { BoolSettingCollector26(this@ZenviNiaVm).collect() }
        viewModelScope.launch { BoolSettingCollector27(this@ZenviNiaVm).collect() }
        viewModelScope.launch { BoolSettingCollector28(this@ZenviNiaVm).collect() }
        viewModelScope.launch { ForwardBoolCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { GlowEnabledCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { MirrorEnabledCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { OutlineEnabledCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { BarCountCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { ResetOnToggleCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { ResetToOneCollector(this@ZenviNiaVm).collect() }
        viewModelScope.launch { SpectrumFlagCollectLambda(this@ZenviNiaVm).run() }
        viewModelScope.launch { CombinedVisibilityCollector(this@ZenviNiaVm).collect() }
    }

    /** Re-reads the track into the state flows and the sliders. */
    fun refresh() {
        syncStateFromSettings()
        listOf(
            barCountSlider, thicknessSlider, blockNumberSlider, blockSpaceXSlider,
            blockSpaceYSlider, blockCornerSlider, blockSizeRandomSlider, thicknessSlider2,
            circle1OffsetSlider, circle1BlankSlider, circle2OffsetSlider, circle2EdgeSizeSlider,
            transparencySlider, rSlider, gSlider, bSlider, rotateSlider, tiltSlider,
            pollingIntervalSlider, ignoranceSlider
        ).forEach { it.refresh() }
        frequencyRangeSlider.refreshFromProviders()
        decibelRangeSlider.refreshFromProviders()
        positionArrowPad.updateLabel()
        sizeArrowPad.updateLabel()
    }

    /** Back on the preset page: offers once to undo a preset change, else leaves the page. */
    fun reset() {
        if (modified) {
            modified = false
            viewModelScope.launch { showUndoConfirmation.emit(Unit) }
        } else {
            pl.back(false)
        }
    }

    // Rounds to a multiple of 0.001.
    private fun roundToStep(value: Float): Float = round(value / 0.001F) * 0.001F

    /**
     * Copies every setting that has its own state flow into that flow; sliders read the settings
     * through their getters and are not touched here.
     */
    fun syncStateFromSettings() {
        spectrumType.value = spectrumSettings.barType
        spectrumShape.value = spectrumSettings.plotType
        blockType.value = spectrumSettings.blockShape
        randomizeBlockSize.value = spectrumSettings.blockSizeRandomization
        flipHorizontal.value = spectrumSettings.flipX
        flipVertical.value = spectrumSettings.flipY
        showImage.value = spectrumSettings.fillType == FillType.CustomTexture
        keepCircleRatio.value = spectrumSettings.keepCircleRatio
        isCurvedLine.value = spectrumSettings.isCurvedLine
        isBoxLine.value = spectrumSettings.isBoxLine
        circle1Enabled.value = spectrumSettings.drawPeakLine
        circle2Enabled.value = spectrumSettings.drawBaseLine
        selectedColor.value = spectrumSettings.color
        colorGradient.value = spectrumSettings.fillType
        // The gradient state is refreshed after colorGradient has been updated from the settings.
        spectrumGradientState.syncPoints()
        colorMode.value = spectrumSettings.colorBalanceMode
        // colorMode is assigned first so these three flags are derived from the new mode; a mode
        // other than 0, 1 or 2 leaves all three false.
        isColorModeSolid.value = colorMode.value == 0
        isColorModeGradient.value = colorMode.value == 1
        isColorModeShift.value = colorMode.value == 2
        // This comes last so image name, size text and thumbnail reflect the settings just loaded.
        updateFilePathInfo()
    }

    fun updateFilePathInfo() {
        // A blank path (empty or whitespace only) means no image: hasImage becomes false and the
        // name and size text are cleared.
        hasImage.value = !spectrumSettings.trackL.customTexturePath.isBlank()
        imagePath.value = spectrumSettings.trackL.customTexturePath
        if (spectrumSettings.trackL.customTexturePath.isBlank()) {
            imageName.value = ""
            imageSizeText.value = ""
        } else {
            var name = ""
            // If the name can't be worked out, the error is logged and the displayed name falls
            // back to an empty string instead of failing the update.
            try {
                name = File(spectrumSettings.trackL.customTexturePath).name
            } catch (e: Throwable) {
                Timber.d(e)
            }
            imageName.value = name
            // The size text is not cleared here, so the previous image's size stays shown until
            // the new bounds are read.
            fetchThumbnail()
        }
    }

    private fun fetchThumbnail() {
        viewModelScope.launch {
            // The path is read again inside the coroutine, so it uses whatever is set when the
            // coroutine runs, not when it was launched.
            val path = spectrumSettings.trackL.customTexturePath
            val size = try {
                if (path.isBlank()) {
                    throw FileNotFoundException("Blank filename")
                }
                val options = BitmapFactory.Options()
                // With inJustDecodeBounds only the header is read to get the width and height; no
                // pixels are decoded.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                // If decoding fails, outWidth and outHeight are -1, which gives no size.
                if (options.outWidth < 0 || options.outHeight < 0) null else Size(options.outWidth, options.outHeight)
            } catch (e: FileNotFoundException) {
                Timber.d(e)
                null
            } catch (e: Throwable) {
                Timber.d(e)
                null
            }
            // On any failure the size is null and imageSizeText is left as it was.
            if (size != null) {
                imageSizeText.value = "${size.width}x${size.height}"
            }
        }
    }

    fun onBackPressed() {
        // Back first closes an open gradient editor; it leaves the screen only when no editor is
        // open.
        if (spectrumGradientState.editing.value) {
            // The open flag is cleared before closeEditor is called.
            spectrumGradientState.editing.value = false
            spectrumGradientState.syncPoints()
        } else {
            pl.navigateUp(false)
        }
    }

    /**
     * Chooses which alpha gradient (X or Y) to edit and records it in gradientMode, then opens the
     * editor with that gradient's defaults before navigating.
     */
    fun openGradientEditor(isAlphaY: Boolean) {
        if (isAlphaY) {
            gradientMode = GradientMode.AlphaY
            spectrumGradientState.load(
                true,
                spectrumSettings.gradientAYNum,
                spectrumSettings.trackL.gradientAYPoints,
                spectrumSettings.trackL.gradientAYColors,
                true
            )
        } else {
            gradientMode = GradientMode.AlphaX
            spectrumGradientState.load(
                false,
                spectrumSettings.gradientAXNum,
                spectrumSettings.trackL.gradientAXPoints,
                spectrumSettings.trackL.gradientAXColors,
                true
            )
        }
        // Navigation happens only after the editor state is opened, so the destination shows the
        // gradient that was just loaded.
        AppController.dispatchEventFor(pl, R.id.action_to_edit_spectrum_gradient_alpha)
    }

    enum class GradientMode { Gradient, AlphaX, AlphaY }
}

/** The editor's slider, as the app's SliderViewModel. */
private fun SliderVm(
    label: String,
    rangeHead: Float,
    rangeTail: Float,
    stepSize: Float,
    defaultValue: Float,
    displayedValueGain: Float,
    getter: () -> Float,
    setter: (Float) -> Unit,
    displayedValueFormat: String = "%.1f"
) = SliderViewModel(
    title = label,
    minValue = rangeHead,
    maxValue = rangeTail,
    step = stepSize,
    initialValue = defaultValue,
    valueOffset = displayedValueGain,
    valueProvider = getter,
    onValueChange = setter,
    labelFormat = displayedValueFormat
)

/** The slider's icon, shown where the label resource goes. */
private val SliderViewModel.iconResId get() = labelRes

/** The editor's range slider, as the app's RangeSliderViewModel. */
private fun RangeSliderVm(
    label: String,
    rangeTail: Float,
    stepSize: Float,
    arrowStepSize: Float,
    defaultValue: List<Float>,
    getter: () -> Float,
    setter: (Float, Float) -> Unit,
    getter2: () -> Float,
    setter2: (Float, Float) -> Unit,
    displayedValueFormat: String,
    sliderValueFormat: String,
    tag1ContentDescription: String,
    tag2ContentDescription: String,
    tag1ContentDescription2: String,
    tag2ContentDescription2: String
) = RangeSliderViewModel(
    titleText = label,
    maxBound = rangeTail,
    stepSize = stepSize,
    minGap = arrowStepSize,
    initialRange = defaultValue,
    startValueProvider = getter,
    onValuesChange = setter,
    endValueProvider = getter2,
    onValuesCommit = setter2,
    labelFormat = displayedValueFormat,
    labelFormatXY = sliderValueFormat,
    startContentDescription = tag1ContentDescription,
    endContentDescription = tag2ContentDescription,
    startHint = tag1ContentDescription2,
    endHint = tag2ContentDescription2
)
