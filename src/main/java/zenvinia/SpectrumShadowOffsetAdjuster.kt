/*
 * Adds a drag delta to the shadow offset, rounding each axis to the nearest 0.001, then refreshes
 * the offset pad. Example: 0.1234 plus 0.0005 becomes 0.124.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm
import kotlin.math.round

class SpectrumShadowOffsetAdjuster(private val vm: ZenviNiaShadowVm) : (Float, Float) -> Unit {
    override fun invoke(dx: Float, dy: Float) {
        val snap = 0.001f
        vm.shadowParams.let {
            it.shadowX =
                round((it.shadowX + dx).div(snap)).times(snap)
            it.shadowY =
                round((it.shadowY + dy).div(snap)).times(snap)
        }
        vm.shadowOffsetPad.refresh()
    }
}
