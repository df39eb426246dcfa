/*
 * Copies each circle1Enabled value into spectrumSettings.drawPeakLine without calling refresh.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

/**
 * Collects [ZenviNiaVm.drawPeakLine] peak line.
 */
class BoolSettingCollector27(private val viewModel: ZenviNiaVm) {
    /**
     * Suspends for good; only cancellation or a thrown error ends it.
     */
    suspend fun collect(): Nothing = viewModel.circle1Enabled.collect { b ->
        viewModel.spectrumSettings.drawPeakLine = b
    }
}
