package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.combine

/**
 * Combines [ZenviNiaVm.barDirection] and [ZenviNiaVm.keepCircleRatio]:
 * the item gets the ratio flag for circular directions and null otherwise.
 */
class CombinedVisibilityCollector(private val viewModel: ZenviNiaVm) {
    suspend fun collect() {
        // Emits only once both flows have a value, and again when either one changes.
        combine(viewModel.barDirection, viewModel.keepCircleRatio) { direction, keep ->
            if (direction != null && direction.isCircular()) keep else null
        }.collect { viewModel.keepCircleRatioItem.checked.value = it }
    }
}
