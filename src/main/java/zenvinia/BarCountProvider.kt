/*
 * Returns shadowParams.shadowColor from the shadow view model, read fresh on each invoke.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

class BarCountProvider(private val vm: ZenviNiaShadowVm) : Function0<Int> {
    override fun invoke() = vm.shadowParams.shadowColor
}
