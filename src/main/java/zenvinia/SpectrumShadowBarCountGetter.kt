/*
 * Returns the view model's shadow radius in pixels as a float.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

class SpectrumShadowBarCountGetter(private val vm: ZenviNiaShadowVm) : () -> Float {
    override fun invoke(): Float = vm.shadowParams.shadowRadiusPx.toFloat()
}
