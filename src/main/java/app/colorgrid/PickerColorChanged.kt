/*
 * Forwards every colour change of the picker view to updateColor as an uncommitted, picker-sourced
 * change, so dragging never adds to the history.
 */
package app.colorgrid

import com.jaredrummler.android.colorpicker.ColorPickerView

/** A colour dragged on the picker view goes to the view model, not back into the picker. */
class PickerColorChanged(private val viewModel: ColorPickerViewModel) :
    ColorPickerView.OnColorChangedListener {
    override fun onColorChanged(newColor: Int) {
        viewModel.updateColor(newColor, commit = false, fromPicker = true)
    }
}
