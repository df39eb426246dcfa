/*
 * Applies the BarDirection whose ordinal equals the picked index as the spectrum settings'
 * plotType.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import app.media.BarDirection

class ShapeSelector(private val viewModel: ZenviNiaVm) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // Index 0 picks the first declared entry, and an out-of-range index is ignored.
        val shape = BarDirection.entries.find { it.ordinal == p1 }
        if (shape != null) {
            if (viewModel.spectrumSettings.plotType != shape) {
                viewModel.spectrumSettings.plotType = shape
                viewModel.refresh()
            }
        }
    }
}
