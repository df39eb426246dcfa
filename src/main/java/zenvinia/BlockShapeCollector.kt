/*
 * Turns each non-null blockType emission into two view model values: a rounded-corner flag and a
 * localized display name.
 */
package zenvinia

import app.media.BlockShape
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class BlockShapeCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.blockType.filterNotNull().collect(BlockShapeSink(vm))
    }
    class BlockShapeSink(private val vm: ZenviNiaVm) : FlowCollector<BlockShape> {
        override suspend fun emit(value: BlockShape) {
            // Only RoundedRect sets the flag true; Rectangle and Oval clear it.
            vm.isRoundedCorner.value = (value == BlockShape.RoundedRect)
            // The when has no else, so a new BlockShape entry needs its own case here to compile.
            vm.blockTypeName.value = when (value) {
                BlockShape.Rectangle -> vm.pl.getStringRes(R.string.rectangle)
                BlockShape.RoundedRect -> vm.pl.getStringRes(R.string.rounded_corner)
                BlockShape.Oval -> vm.pl.getStringRes(R.string.oval)
            }
        }
    }
}
