package app.ui

import androidx.core.math.MathUtils
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.google.android.material.slider.LabelFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.abs

/**
 * View model for controlling a RangeSlider.
 *
 * Holds a title, a range label, and start/end labels.
 * Can guarantee a minimum gap between provided values.
 *
 * Listener callbacks:
 * - onRangeChanged
 * - onThumbFocused
 */
class RangeSliderViewModel (
    titleText: String,
    maxBound: Float,
    @JvmField
    val stepSize: Float,
    minGap: Float,
    initialRange: List<Float>,
    val startValueProvider: () -> Float,
    val onValuesChange: (Float, Float) -> Unit,
    val endValueProvider: () -> Float,
    val onValuesCommit: (Float, Float) -> Unit,
    val onReset: ((Float, Float) -> Unit)? = null,
    val listener: RangeSliderListener? = null,
    val labelFormat: String = "%.1f",
    val labelFormatXY: String = "%.1f - %.1f",
    @JvmField
    val startContentDescription: String,
    @JvmField
    val endContentDescription: String,
    @JvmField
    val startHint: String,
    @JvmField
    val endHint: String,
) : BaseObservable() {

    /// Touch listener for responding to range changes.
    @JvmField
    val thumbTouchListener: RangeTouchListener = RangeTouchListener(this)
    @JvmField
    val startThumbListener: StartThumbListener = StartThumbListener(this)
    @JvmField
    val endThumbListener: EndThumbListener = EndThumbListener(this)
    /**
     * Built from the string form so a step like 0.1 stays exact instead of carrying binary float
     * error.
     */
    val stepDecimal: BigDecimal = BigDecimal(stepSize.toString())
    val defaultStep = 1.0F

    @JvmField
    val rangeState: MutableStateFlow<LabelFormatter> = MutableStateFlow(RangeLabelFormatter(this))
    @JvmField
    val minBound: MutableStateFlow<Float> = MutableStateFlow(0.0F)
    @JvmField
    val maxBound: MutableStateFlow<Float> = MutableStateFlow(maxBound)
    val initialValues: ArrayList<Float>
    @JvmField
    val minGap: Float

    @JvmField
    val titleText: MutableStateFlow<String> = MutableStateFlow(titleText)
    @JvmField
    val label: MutableStateFlow<String> = MutableStateFlow("")

    @JvmField
    val startVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    @JvmField
    val endVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

    @JvmField
    val enabled: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Raw initial values, not snapped; they are snapped only when a later update arrives.
     */
    @JvmField
    val values = arrayListOf(initialRange[0], initialRange[1])
    @JvmField
    val valuesLiveData = MutableLiveData<List<Float>>(values)

    init {
        // Snapped after minBound and maxBound exist, since snapToStep clamps against them.
        initialValues = arrayListOf( snapToStep(initialRange[0]), snapToStep(initialRange[1]) )
        // The gap is snapped too, so gap checks compare values on the same step grid.
        this.minGap = snapToStep(minGap)
    }

    fun refreshFromProviders() {
        updateValues(startValueProvider.invoke(), endValueProvider.invoke())
    }

    fun restoreInitialValues() {
        // Resets and notifies onReset only when a value actually differs from the snapped initial
        // ones.
        if (values[0] != initialValues[0] || values[1] != initialValues[1]) {
            updateValues(initialValues[0], initialValues[1])
            onReset?.invoke(values[0], values[1])
        }
    }

    /**
     * Rounds to the nearest step multiple, halves up, then clamps; with step 0.5, 1.26 becomes
     * 1.5.
     */
    fun snapToStep(value: Float): Float {
        val v = BigDecimal(value.toString())
        val snapped = v.divide(stepDecimal, MathContext.DECIMAL64)
            .setScale(0, RoundingMode.HALF_UP)
            .multiply(stepDecimal)
            .toFloat()
        return MathUtils.clamp(snapped, minBound.value, maxBound.value)
    }

    fun updateValues(value1: Float, value2: Float) {
        var changed = false
        var start = snapToStep(value1)
        var end = snapToStep(value2)

        // A moved start closer than minGap to end is pushed below end by minGap, but not under
        // minBound; end then moves up if needed to keep the gap.
        if (start != values[0] && abs(start - end) < minGap) {
            start = maxOf(end - minGap, minBound.value)
            end = maxOf(end, start + minGap)
            changed = true
        }
        // Checked after start may have moved, so end is kept minGap above the final start.
        if (end != values[1] && abs(start - end) < minGap) {
            end = start + minGap
            changed = true
        }

        // Update the range label.
        label.value = String.format(labelFormatXY, start, end)

        // Check for changes.
        if (start != values[0] || end != values[1] || changed) {
            values[0] = start
            values[1] = end
            valuesLiveData.value = values
            // Both change and commit callbacks fire on every accepted update, in that order.
            onValuesChange.invoke(values[0], values[1])
            onValuesCommit.invoke(values[0], values[1])
        }
    }

    interface RangeSliderListener {
        /// Called whenever a thumb is focused.
        /// index: The thumb index [0 - n].
        fun onThumbFocused(index: Int)
        /// Called when a thumb is unfocused, indicating a possible value change.
        /// start: The start value.
        /// end: The end value.
        fun onRangeChanged(start: Float, end: Float)
    }
}
