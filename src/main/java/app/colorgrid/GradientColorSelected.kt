/*
 * Click handler that passes its stored preset to the view model, ignoring the clicked sample.
 */
package app.colorgrid

import app.colorgrid.model.GradientPresets

class GradientColorSelected(private val viewModel: ColorPickerViewModel, private val item: GradientPresets) :
    (ColorSampleParam) -> Unit {
    override fun invoke(p1: ColorSampleParam) {
        viewModel.onGradientSelected(item.preset)
    }
}
