/*
 * Returns the view model's shadowX shadow parameter as a Float on each call.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

class ShadowFloatGetterA(private val vm: ZenviNiaShadowVm) : Function0<Float> {
    override fun invoke(): Float {
        return vm.shadowParams.shadowX.toFloat()
    }
}
