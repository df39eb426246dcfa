/*
 * Holds one slider's state for data binding: flows for the title, the label, enablement and button
 * visibility, plus a stepped value. Values arrive through refresh, which pulls from valueProvider,
 * or through updateValue. Each is snapped to step and clamped to the min and max; on a change,
 * valueLiveData is set and onValueChange runs. The touch and press listeners share this instance
 * and read value when a drag ends.
 */
package app.ui

import androidx.core.math.MathUtils
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.google.android.material.slider.LabelFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class SliderViewModel(
    title: String,
    discrete: Boolean = true,
    @JvmField
    val minValue: Float,
    @JvmField
    val maxValue: Float,
    @JvmField
    val step: Float,
    val initialValue: Float,
    val valueOffset: Float,
    val valueProvider: () -> Float,
    val onValueChange: (Float) -> Unit,
    val onDragFinished: (() -> Unit)? = null,
    val labelFormat: String = "%.1f",
    labelRes: Int? = null,
    val listener: SliderListener? = null,
) : BaseObservable() {

    @JvmField
    val discrete: Boolean = discrete

    @JvmField
    val sliderListener: SliderTouchListener = SliderTouchListener(this)
    @JvmField
    val dragListener: SliderDragListener = SliderDragListener(this)

    /**
     * Built from the float's string, so a step of 0.1 is exactly 0.1 rather than the longer binary
     * expansion.
     */
    val stepDecimal: BigDecimal = BigDecimal(step.toString())
    @JvmField
    val formatter: MutableStateFlow<LabelFormatter> = MutableStateFlow(SliderLabelFormatter(this))

    @JvmField
    val title: MutableStateFlow<String> = MutableStateFlow(title)
    @JvmField
    val labelRes: MutableStateFlow<Int?> = MutableStateFlow(labelRes)
    @JvmField
    val valueLabel: MutableStateFlow<String> = MutableStateFlow("")

    @JvmField
    val isEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    @JvmField
    val isVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isActive: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Starts at initialValue without snapping or clamping; only updateValue snaps it.
     */
    @JvmField
    var value = initialValue

    /** The value that the reset button restores. */
    @JvmField
    val defaultValue = initialValue

    /** Run after the reset button restored [defaultValue]; none by default. */
    @JvmField
    var onReset: (() -> Unit)? = null

    /** The slider's touch listener and label formatter under the names that the slider binding reads. */
    @JvmField
    val touchListener: SliderTouchListener = sliderListener
    /**
     * This is the same flow object as formatter, so a write through either name reaches both.
     */
    @JvmField
    val labelFormatter: MutableStateFlow<LabelFormatter> = formatter
    /** The formatter flow under the name that the compact slider's binding reads. */
    @JvmField
    val labelVisible: MutableStateFlow<LabelFormatter> = formatter

    /** The press and touch listeners under the names that the compact slider's binding reads. */
    @JvmField
    val onSliderDragEvent: SliderDragListener = dragListener
    @JvmField
    val onSliderTouchEvent: SliderTouchListener = sliderListener

    /** Visibility of the minus, plus and reset buttons; all shown. */
    @JvmField
    val minusVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    @JvmField
    val plusVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    @JvmField
    val resetVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

    @JvmField
    val valueLiveData = MutableLiveData<Float>(value)

    /**
     * The label is rewritten even when the provider returns the current value.
     */
    fun refresh() {
        updateValue(valueProvider.invoke())
    }

    fun updateValue(value: Float) {
        val v: BigDecimal = BigDecimal(value.toString())
        val stepView = stepDecimal
        // Example with step 0.5: 1.3 / 0.5 = 2.6, which rounds to 3, giving 1.5; a tie such as
        // 1.25 rounds up to 1.5. A zero step makes the divide throw ArithmeticException.
        val valueView = v.divide(stepDecimal, MathContext.DECIMAL64)
            .setScale( 0, RoundingMode.HALF_UP )
            .multiply(stepView).toFloat()
        // The clamp runs after snapping, so with min 0.2 and step 0.5 an input of 0 snaps to 0 and
        // ends at 0.2.
        val validValue: Float = MathUtils.clamp(valueView, minValue, maxValue)

        // Inputs that snap to the current value fire no callback and leave valueLiveData
        // unchanged.
        if (this.value != validValue) {
            this.value = validValue
            valueLiveData.value = this.value
            onValueChange.invoke(this.value)
        }

        valueLabel.value = formatter.value.getFormattedValue(this.value)
    }

    interface SliderListener {
        fun onDragStop(value: Float)
        fun onDragStart()
    }
}
