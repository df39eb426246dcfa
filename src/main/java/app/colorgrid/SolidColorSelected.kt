package app.colorgrid

import androidx.core.graphics.ColorUtils
import app.colorgrid.model.SolidColor

class SolidColorSelected(private val viewModel: ColorPickerViewModel, private val color: SolidColor) : (ColorSampleParam) -> Unit {
    /**
     * The argument is ignored; color is fixed at construction. The mask keeps the low 24 bits, and
     * ushr 24 gives the current alpha as 0..255.
     */
    override fun invoke(p1: ColorSampleParam) {
        // Takes the RGB of the chosen color and keeps the current alpha.
        viewModel.updateColor(
            ColorUtils.setAlphaComponent(color.color and 0xffffff, viewModel.colorState() ushr 24),
            commit = false,
            fromPicker = false
        )
    }
}
