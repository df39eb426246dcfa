/*
 * Keeps colorGradientName set to the localized label of the latest colorGradient FillType, looked
 * up through viewModel.pl.
 */
package zenvinia

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import app.media.FillType

/**
 * Collects [ZenviNiaVm.fillType] to change [ZenviNiaVm.fillTypeLabel].
 */
class TypeLabelCollector(private val viewModel: ZenviNiaVm) {
    /**
     * Null values are dropped, leaving the previous label in place.
     */
    suspend fun collect() = viewModel.colorGradient.filterNotNull().collect { type ->
        viewModel.colorGradientName.value = when (type!!) {
            FillType.Solid -> viewModel.pl.getStringRes(R.string.solid)
            FillType.YGradient -> viewModel.pl.getStringRes(R.string.y_gradient)
            FillType.XGradient -> viewModel.pl.getStringRes(
                R.string.x_gradient
            )
            FillType.CustomTexture -> viewModel.pl.getStringRes(
                R.string.custom_texture
            )
        }
    }
}
