package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

/**
 * Collects [ZenviNiaVm.keepCircleRatio] and forwards each value to the visual.
 */
class ForwardBoolCollector(private val viewModel: ZenviNiaVm) {
    /**
     * Writes without refresh, so the change appears only at the next redraw.
     */
    suspend fun collect(): Nothing = viewModel.keepCircleRatio.collect { v ->
        viewModel.spectrumSettings.keepCircleRatio = v
    }
}
