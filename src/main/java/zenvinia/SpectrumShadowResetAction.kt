/*
 * Puts the shadow offset back to zero on both axes and refreshes the offset pad to match.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

class SpectrumShadowResetAction(private val vm: ZenviNiaShadowVm) : () -> Unit {
    override fun invoke() {
        vm.shadowParams.let {
            it.shadowX = 0f
            it.shadowY = 0f
        }
        vm.shadowOffsetPad.refresh()
    }
}
