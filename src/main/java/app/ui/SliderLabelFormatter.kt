/*
 * Label formatters for the material sliders, each filling the view model's format string.
 */
package app.ui

import com.google.android.material.slider.LabelFormatter

/**
 * Formats a slider value with the view model's label format, scaled by its value offset (an offset
 * of 100 shows 0..1 as 0..100).
 */
internal class SliderLabelFormatter(private val vm: SliderViewModel) : LabelFormatter {
    /**
     * With an offset of 100 and a format such as %.0f, 0.25 shows as 25. String.format uses the
     * default locale, so the decimal separator follows the device.
     */
    override fun getFormattedValue(value: Float): String =
        String.format(vm.labelFormat, value * vm.valueOffset)
}

/**
 * Formats one thumb value of a range slider with the view model's label format.
 */
internal class RangeLabelFormatter(private val vm: RangeSliderViewModel) : LabelFormatter {
    /**
     * No offset here: range values show as they are.
     */
    override fun getFormattedValue(value: Float): String = String.format(vm.labelFormat, value)
}
