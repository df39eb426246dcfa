/*
 * Forwards slider touch start and stop to the view model's optional listener; the stop passes the
 * view model's stored value, not the slider's own.
 */
package app.ui

import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider

class SliderTouchListener(val viewModel: SliderViewModel) : BaseOnSliderTouchListener<Slider> {

    override fun onStartTrackingTouch(slider: Slider) {
        viewModel.listener?.onDragStart()
    }

    override fun onStopTrackingTouch(slider: Slider) {
        viewModel.listener?.onDragStop(viewModel.value)
    }
}
