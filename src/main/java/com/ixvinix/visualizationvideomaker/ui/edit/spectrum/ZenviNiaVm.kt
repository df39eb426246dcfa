package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.graphics.BitmapFactory
import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import colorpicker.ColorPickerVm
import colorutil.ColorUtils
import com.ixvinix.visualizationvideomaker.R
import core.Engine
import data.SettingsData
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.rint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mediation.Mediator
import model.BlockType
import model.Gradient
import model.SpectrumShape
import model.SpectrumType
import platform.Platform
import settings.SpectrumSettings
import slider.RangeSliderVm
import slider.SliderVm
import timber.log.Timber
import widget.ArrowPadButton
import widget.ArrowPadVm
import widget.GradientState

class ZenviNiaVm(
    private val pl: Platform,
    engine: Engine,
    private val mediator: Mediator
) : ViewModel() {

    var initialized = false

    /**
     * Starts as a placeholder whose change callback does nothing; it has index 0 until real
     * settings are assigned.
     */
    var spectrumSettings = SpectrumSettings(SettingsData().apply { index = 0 }) { _, _ -> }

    var key = ""

    var modified = false

    val events = MutableSharedFlow<Any>()

    val isBusy = MutableStateFlow(false)
    val spectrumType = MutableStateFlow<SpectrumType?>(null)
    val spectrumTypeName = MutableStateFlow("")
    val spectrumTypeDescription = MutableStateFlow("")
    val spectrumTypeIcon = MutableStateFlow<Any?>(null)
    val spectrumShape = MutableStateFlow<SpectrumShape?>(null)
    val spectrumShapeName = MutableStateFlow("")

    val barCountSlider = SliderVm(
        label = pl.getString(R.string.number_of_bars),
        rangeHead = 10F,
        rangeTail = 256F,
        stepSize = 1F,
        defaultValue = 20F,
        displayedValueGain = 1F,
        getter = { spectrumSettings.numberOfBars.toFloat() },
        setter = { spectrumSettings.numberOfBars = it.toInt() },
        displayedValueFormat = "%.0f"
    ).apply { iconResId.value = R.drawable.ic_equalizer }
    val thicknessSlider = SliderVm(
        label = pl.getString(R.string.thickness),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.95F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.thickness },
        setter = { spectrumSettings.thickness = it }
    )
    val blockNumberSlider = SliderVm(
        label = pl.getString(R.string.block_number),
        rangeHead = 5F,
        rangeTail = 128F,
        stepSize = 1F,
        defaultValue = 20F,
        displayedValueGain = 1F,
        getter = { spectrumSettings.blockNumber.toFloat() },
        setter = { spectrumSettings.blockNumber = it.toInt() },
        displayedValueFormat = "%.0f"
    ).apply { iconResId.value = R.drawable.ic_table_rows }
    val blockType = MutableStateFlow<BlockType?>(null)
    val blockTypeName = MutableStateFlow("")
    val blockSpaceXSlider = SliderVm(
        label = pl.getString(R.string.block_space_x),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.1F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.blockSpaceX },
        setter = { spectrumSettings.blockSpaceX = it }
    )
    val blockSpaceYSlider = SliderVm(
        label = pl.getString(R.string.block_space_y),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.1F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.blockSpaceY },
        setter = { spectrumSettings.blockSpaceY = it }
    )
    val blockTypeIcon = MutableStateFlow<Any?>(null)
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
        getter = { spectrumSettings.blockSizeRandomAmount },
        setter = { spectrumSettings.blockSizeRandomAmount = it }
    )
    val thicknessSlider2 = SliderVm(
        label = pl.getString(R.string.thickness),
        rangeHead = 0.001F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.25F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.thickness2 },
        setter = { spectrumSettings.thickness2 = it }
    )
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
        getter = { 1F - spectrumSettings.circle1Offset },
        setter = { spectrumSettings.circle1Offset = 1F - it }
    )
    val circle1BlankSlider = SliderVm(
        label = pl.getString(R.string.circle1_blank),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0.95F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.circle1Blank },
        setter = { spectrumSettings.circle1Blank = it }
    )
    val circle2OffsetSlider = SliderVm(
        label = pl.getString(R.string.circle2_offset),
        rangeHead = 0.02F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 1F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.circle2Offset },
        setter = { spectrumSettings.circle2Offset = it }
    )
    val circle2EdgeSizeSlider = SliderVm(
        label = pl.getString(R.string.circle2_edge_size),
        rangeHead = 0F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.circle2EdgeSize },
        setter = { spectrumSettings.circle2EdgeSize = it }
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
    var gradientMode = GradientMode.Gradient
    val colorGradient = MutableStateFlow<Gradient?>(null)
    val colorGradientName = MutableStateFlow("")
    val colorPicker = ColorPickerVm(
        pl = pl,
        getColor = { spectrumSettings.color },
        setColor = { color, _ -> spectrumSettings.color = color }
    )
    val colorMode = MutableStateFlow<Int?>(null)

    // One flag per color mode (0, 1, 2), derived from colorMode.
    val isColorModeSolid = MutableStateFlow<Boolean?>(null)
    val isColorModeGradient = MutableStateFlow<Boolean?>(null)
    val isColorModeShift = MutableStateFlow<Boolean?>(null)
    val rSlider = SliderVm(
        label = pl.getString(R.string.r),
        rangeHead = -1F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.redShift },
        setter = { spectrumSettings.redShift = it }
    )
    val gSlider = SliderVm(
        label = pl.getString(R.string.g),
        rangeHead = -1F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.greenShift },
        setter = { spectrumSettings.greenShift = it }
    )
    val bSlider = SliderVm(
        label = pl.getString(R.string.b),
        rangeHead = -1F,
        rangeTail = 1F,
        stepSize = 0.001F,
        defaultValue = 0F,
        displayedValueGain = 100F,
        getter = { spectrumSettings.blueShift },
        setter = { spectrumSettings.blueShift = it }
    )
    var positionArrowPadDisplayed = false
    val positionArrowPad = ArrowPadVm(
        scope = viewModelScope,
        pl = pl,
        displayedProperty = this::positionArrowPadDisplayed,
        getX = { spectrumSettings.positionX },
        getY = { spectrumSettings.positionY },
        onMove = { dx, dy ->
            spectrumSettings.positionX = roundToStep(spectrumSettings.positionX + dx)
            spectrumSettings.positionY = roundToStep(spectrumSettings.positionY + dy)
        },
        buttons = listOf(
            ArrowPadButton(ArrowPadButton.Type.VerticalCenter) { spectrumSettings.positionY = 0F },
            ArrowPadButton(ArrowPadButton.Type.HorizontalCenter) { spectrumSettings.positionX = 0F }
        )
    )
    var sizeArrowPadDisplayed = false
    val sizeArrowPad = ArrowPadVm(
        scope = viewModelScope,
        pl = pl,
        displayedProperty = this::sizeArrowPadDisplayed,
        getX = { spectrumSettings.width },
        getY = { spectrumSettings.height },
        onMove = { dx, dy ->
            // A circle with a kept ratio resizes both axes by the dominant movement.
            if (spectrumSettings.shape.isCircle && spectrumSettings.keepCircleRatio) {
                if (abs(dx) > abs(dy)) {
                    spectrumSettings.width = roundToStep(spectrumSettings.width + dx)
                    spectrumSettings.height = roundToStep(spectrumSettings.height + dx)
                } else {
                    // Dragging up gives a negative dy, so subtracting it grows the size; both axes
                    // get the same delta, which keeps the circle's width and height moving
                    // together.
                    spectrumSettings.width = roundToStep(spectrumSettings.width - dy)
                    spectrumSettings.height = roundToStep(spectrumSettings.height - dy)
                }
            } else if (abs(dx) > abs(dy)) {
                spectrumSettings.width = roundToStep(spectrumSettings.width + dx)
            } else {
                // dy is subtracted for the same reason as above: upward movement enlarges the
                // height.
                spectrumSettings.height = roundToStep(spectrumSettings.height - dy)
            }
        },
        isSizePad = true,
        buttons = listOf(
            ArrowPadButton(ArrowPadButton.Type.KeepCircleRatio) {
                keepCircleRatio.value = !keepCircleRatio.value
            },
            ArrowPadButton(ArrowPadButton.Type.Reset) {
                spectrumSettings.width = 1F
                spectrumSettings.height = 1F
                // Reset turns keepCircleRatio back on in the settings, while the toggle button
                // above changes only the state flow.
                spectrumSettings.keepCircleRatio = true
            }
        )
    )
    val flipHorizontal = MutableStateFlow(false)
    val flipVertical = MutableStateFlow(false)
    val rotateSlider = SliderVm(
        label = pl.getString(R.string.rotate),
        rangeHead = -180F,
        rangeTail = 180F,
        stepSize = 0.1F,
        defaultValue = 0F,
        displayedValueGain = 1F,
        getter = { spectrumSettings.rotation * 180F },
        setter = { spectrumSettings.rotation = (it / 180F).coerceIn(-1F, 1F) }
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
    val tabIndex = MutableStateFlow(0)
    val scrollY = MutableStateFlow(0)
    val frequencyRangeSlider = RangeSliderVm(
        label = pl.getString(R.string.hz_range),
        rangeTail = 21000F,
        stepSize = 1F,
        arrowStepSize = 2500F,
        defaultValue = listOf(0F, 15000F),
        getter = { spectrumSettings.hzRangeStart },
        setter = { start, _ -> spectrumSettings.hzRangeStart = start },
        getter2 = { spectrumSettings.hzRangeEnd },
        setter2 = { _, end -> spectrumSettings.hzRangeEnd = end },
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
        getter = { spectrumSettings.dbRangeStart },
        setter = { start, _ -> spectrumSettings.dbRangeStart = start },
        getter2 = { spectrumSettings.dbRangeEnd },
        setter2 = { _, end -> spectrumSettings.dbRangeEnd = end },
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

    // Rounds to a multiple of 0.001.
    private fun roundToStep(value: Float): Float = rint(value / 0.001F) * 0.001F

    /**
     * Copies every setting that has its own state flow into that flow; sliders read the settings
     * through their getters and are not touched here.
     */
    fun syncStateFromSettings() {
        spectrumType.value = spectrumSettings.spectrumType
        spectrumShape.value = spectrumSettings.shape
        blockType.value = spectrumSettings.blockType
        randomizeBlockSize.value = spectrumSettings.randomizeBlockSize
        flipHorizontal.value = spectrumSettings.flipHorizontal
        flipVertical.value = spectrumSettings.flipVertical
        showImage.value = spectrumSettings.showImage
        fitImage.value = spectrumSettings.fitImage
        keepCircleRatio.value = spectrumSettings.keepCircleRatio
        circle1Enabled.value = spectrumSettings.circle1Enabled
        circle2Enabled.value = spectrumSettings.circle2Enabled
        selectedColor.value = spectrumSettings.color
        colorGradient.value = spectrumSettings.colorGradient
        // The gradient state is refreshed after colorGradient has been updated from the settings.
        spectrumGradientState.refresh()
        colorMode.value = spectrumSettings.colorMode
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
        hasImage.value = !spectrumSettings.imagePath.isBlank()
        imagePath.value = spectrumSettings.imagePath
        if (spectrumSettings.imagePath.isBlank()) {
            imageName.value = ""
            imageSizeText.value = ""
        } else {
            var name = ""
            // If the name can't be worked out, the error is logged and the displayed name falls
            // back to an empty string instead of failing the update.
            try {
                name = File(spectrumSettings.imagePath).name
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
            val path = spectrumSettings.imagePath
            val size = try {
                if (path.isBlank()) {
                    throw FileNotFoundException("Blank filename")
                }
                val options = BitmapFactory.Options()
                // With inJustDecodeBounds only the header is read to get the width and height; no
                // pixels are decoded.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                // If decoding fails, outWidth and outHeight can be -1, which shows up as "-1x-1".
                Size(options.outWidth, options.outHeight)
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
        if (spectrumGradientState.isEditorOpen.value) {
            // The open flag is cleared before closeEditor is called.
            spectrumGradientState.isEditorOpen.value = false
            spectrumGradientState.closeEditor()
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
            spectrumGradientState.open(
                true,
                spectrumSettings.alphaGradientY,
                spectrumSettings.defaults.alphaYFirst,
                spectrumSettings.defaults.alphaYSecond,
                true
            )
        } else {
            gradientMode = GradientMode.AlphaX
            spectrumGradientState.open(
                false,
                spectrumSettings.alphaGradientX,
                spectrumSettings.defaults.alphaXFirst,
                spectrumSettings.defaults.alphaXSecond,
                true
            )
        }
        // Navigation happens only after the editor state is opened, so the destination shows the
        // gradient that was just loaded.
        pl.navigate(R.id.action_to_edit_spectrum_gradient_alpha)
    }

    enum class GradientMode { Gradient, AlphaX, AlphaY }
}
