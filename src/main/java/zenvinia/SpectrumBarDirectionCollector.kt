/*
 * Collects the view model's non-null bar direction values until the flow ends or the calling
 * coroutine is cancelled. Each value is copied into the spectrum settings' plot type, and a
 * matching string resource is published to spectrumShapeName.
 */
package zenvinia

import app.media.BarDirection
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.filterNotNull

class SpectrumBarDirectionCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.spectrumShape.filterNotNull().collect { value ->
            vm.spectrumSettings.plotType = value
            vm.spectrumShapeName.value =
                when (value) {
                    BarDirection.Default -> vm.pl.getString(R.string.bar_direction_normal)
                    BarDirection.UpDown -> vm.pl.getString(R.string.bar_direction_up_and_down)
                    BarDirection.SideBySide1 ->
                        vm.pl.getString(R.string.bar_direction_side_by_side1)
                    BarDirection.SideBySide2 ->
                        vm.pl.getString(R.string.bar_direction_side_by_side2)
                    BarDirection.Circular1 -> vm.pl.getString(R.string.bar_direction_circular1)
                    BarDirection.Circular2 -> vm.pl.getString(R.string.bar_direction_circular2)
                }
        }
    }
}
