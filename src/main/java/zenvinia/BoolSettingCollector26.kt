package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

/**
 * Collects [ZenviNiaVm.flipY] flip-y.
 */
private class BoolSettingCollector26(private val viewModel: ZenviNiaVm) {
    /**
     * Copies each flipY value onto the visual without calling refresh.
     */
    suspend fun collect() =
        viewModel.flipY.collect { b ->
            viewModel.visual.flipY = b
        }
}
