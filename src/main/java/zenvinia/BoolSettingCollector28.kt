package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

/**
 * Collects [ZenviNiaVm.drawBaseLine] base line.
 */
private class BoolSettingCollector28(private val viewModel: ZenviNiaVm) {
    /**
     * Copies each drawBaseLine value onto the visual without calling refresh.
     */
    suspend fun collect() = viewModel.drawBaseLine.collect { b ->
        viewModel.visual.drawBaseLine = b
    }
}
