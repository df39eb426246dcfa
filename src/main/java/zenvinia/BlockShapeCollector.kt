package zenvinia

import app.media.BlockShape
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors vm.blockShape into the rounded-corner flag and a localized label, so both stay in step
 * with every emitted shape.
 */
class BlockShapeCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.blockShape.collect(BlockShapeSink(vm))
    }
    class BlockShapeSink(private val vm: ZenviNiaVm) : FlowCollector<BlockShape> {
        override suspend fun emit(value: BlockShape) {
            vm.isRoundedCorner.value = (value == BlockShape.RoundedRect)
            // The when is exhaustive over BlockShape, so adding a shape fails compilation here
            // until it gets a label.
            vm.blockShapeLabel.value = when (value) {
                BlockShape.Rectangle -> vm.appController.getStringRes(R.string.rectangle)
                BlockShape.RoundedRect -> vm.appController.getStringRes(R.string.rounded_corner)
                BlockShape.Oval -> vm.appController.getStringRes(R.string.oval)
            }
        }
    }
}
