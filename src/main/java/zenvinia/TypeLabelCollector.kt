package zenvinia

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import app.media.FillType

/**
 * Collects [ZenviNiaVm.fillType] to change [ZenviNiaVm.fillTypeLabel].
 */
private class TypeLabelCollector(private val viewModel: ZenviNiaVm) {
    /**
     * The exhaustive when over every FillType makes adding an enum entry a compile error until it
     * gets a label here.
     */
    suspend fun collect() = viewModel.fillType.collect { type ->
        viewModel.fillTypeLabel.value = when (type!!) {
            FillType.Solid -> viewModel.platform.getStringRes(R.string.solid)
            FillType.YGradient -> viewModel.platform.getStringRes(R.string.y_gradient)
            FillType.XGradient -> viewModel.platform.getStringRes(
                R.string.x_gradient
            )
            FillType.CustomTexture -> viewModel.platform.getStringRes(
                R.string.custom_texture
            )
        }
    }
}
