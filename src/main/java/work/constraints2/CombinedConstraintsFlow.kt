/*
 * Merges several constraint-state flows into one that reports the first unmet state, or
 * ConstraintsMet when every flow reports met.
 */
package work.constraints2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * 複数のフローを合成して制約の状態を追跡する Flow の実装クラス。
 */
class CombinedConstraintsFlow(vararg val flows: Flow<ConstraintsState>) :
    Flow<ConstraintsState> {
    override suspend fun collect(collector: FlowCollector<ConstraintsState>) {
        // States are checked in argument order, so [Met, NotMet(2), NotMet(5)] yields NotMet(2).
        combine(*flows) { states ->
            states.firstOrNull { it != ConstraintsState.ConstraintsMet }
                ?: ConstraintsState.ConstraintsMet
        }.collect { collector.emit(it) }
    }
}
