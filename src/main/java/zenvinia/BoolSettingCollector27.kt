package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

/**
 * Collects [ZenviNiaVm.drawPeakLine] peak line.
 */
private class BoolSettingCollector27(private val viewModel: ZenviNiaVm) {
    /**
     * Copies each drawPeakLine value onto the visual without calling refresh.
     */
    suspend fun collect() = viewModel.drawPeakLine.collect { b ->
        viewModel.visual.drawPeakLine = b
    }
}
