/*
 * Returns the view model's shadowY shadow parameter as a Float on each call.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

class ShadowFloatGetterB(private val vm: ZenviNiaShadowVm) : Function0<Float> {
    override fun invoke(): Float {
        return vm.shadowParams.shadowY.toFloat()
    }
}
