/*
 * Stores a float, truncated toward zero, as the view model's shadow radius in pixels.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

class SpectrumBarCountSetter(private val vm: ZenviNiaShadowVm) : (Float) -> Unit {
    override fun invoke(value: Float) {
        vm.shadowParams.shadowRadiusPx = value.toInt()
    }
}
