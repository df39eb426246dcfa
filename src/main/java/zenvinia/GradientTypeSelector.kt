/*
 * Applies the FillType whose ordinal equals the picked index to the spectrum settings.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import app.media.FillType

class GradientTypeSelector(private val viewModel: ZenviNiaVm) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        (FillType.entries.find { it.ordinal == p1 })?.let { type ->
            if (type != viewModel.spectrumSettings.fillType) {
                viewModel.spectrumSettings.fillType = type
                // Re-picking the current type skips this refresh.
                viewModel.refresh()
            }
        }
    }
}
