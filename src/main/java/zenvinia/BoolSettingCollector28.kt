/*
 * Copies each circle2Enabled value into spectrumSettings.drawBaseLine without calling refresh.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

/**
 * Collects [ZenviNiaVm.drawBaseLine] base line.
 */
class BoolSettingCollector28(private val viewModel: ZenviNiaVm) {
    /**
     * Writes every emission, with no check against the current value.
     */
    suspend fun collect(): Nothing = viewModel.circle2Enabled.collect { b ->
        viewModel.spectrumSettings.drawBaseLine = b
    }
}
