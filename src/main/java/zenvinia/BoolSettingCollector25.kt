/*
 * Copies each flipHorizontal value into spectrumSettings.flipX without calling refresh.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

/**
 * Collects [ZenviNiaVm.flipX] flip-x.
 */
class BoolSettingCollector25(private val viewModel: ZenviNiaVm) {
    /**
     * Never returns normally; only an exception ends it.
     */
    suspend fun collect(): Nothing = viewModel.flipHorizontal.collect { b ->
        viewModel.spectrumSettings.flipX = b
    }
}
