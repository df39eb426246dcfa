/*
 * Writes the given Int into the view model's shadowColor shadow parameter.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

class ShadowIntSetter(private val vm: ZenviNiaShadowVm) : Function2<Int, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Boolean) {
        vm.shadowParams.shadowColor = p1
    }
}
