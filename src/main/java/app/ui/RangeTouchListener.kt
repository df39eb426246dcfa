/*
 * Forwards range slider drag start and stop to the view model's listener; nothing is sent while
 * that listener is null.
 */
package app.ui

import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.RangeSlider

class RangeTouchListener(
    val viewModel: RangeSliderViewModel
) : BaseOnSliderTouchListener<RangeSlider> {

    override fun onStartTrackingTouch(slider: RangeSlider) {
        viewModel.listener?.onThumbFocused((slider.focusedThumbIndex))
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        // The values come from the view model, not the slider, so they are what updateValues last
        // stored.
        viewModel.listener?.onRangeChanged(viewModel.values[0], viewModel.values[1])
    }
}
