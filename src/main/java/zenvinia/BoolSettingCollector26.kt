/*
 * Copies each flipVertical value into spectrumSettings.flipY without calling refresh.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

/**
 * Collects [ZenviNiaVm.flipY] flip-y.
 */
class BoolSettingCollector26(private val viewModel: ZenviNiaVm) {
    /**
     * Code after this call in the same coroutine never runs.
     */
    suspend fun collect(): Nothing =
        viewModel.flipVertical.collect { b ->
            viewModel.spectrumSettings.flipY = b
        }
}
