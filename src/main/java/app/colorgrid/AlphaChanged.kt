/*
 * Sets the current color's alpha from a 0..1 value, keeping RGB, without committing.
 */
package app.colorgrid

import kotlin.math.roundToInt
import androidx.core.graphics.ColorUtils

class AlphaChanged(private val viewModel: ColorPickerViewModel) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // 0.5 gives alpha 128 after rounding.
        viewModel.updateColor(
            ColorUtils.setAlphaComponent(viewModel.colorState() and 0xffffff, (p1 * 255).roundToInt()),
            commit = false,
            fromPicker = true
        )
    }
}
