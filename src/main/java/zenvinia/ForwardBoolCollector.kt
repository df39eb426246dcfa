package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

/**
 * Collects [ZenviNiaVm.keepCircleRatio] and forwards each value to the visual.
 */
private class ForwardBoolCollector(private val viewModel: ZenviNiaVm) {
    /**
     * Writes without refresh, so the change appears only at the next redraw.
     */
    suspend fun collect() = viewModel.keepCircleRatio.collect { v ->
        viewModel.visual.keepCircleRatio = v
    }
}
