/*
 * Streams constraint changes for one work spec. A coroutine on the given dispatcher combines the
 * flows of the controllers that the spec uses and passes each distinct state to the listener.
 * Cancelling the returned Job stops tracking.
 */
package work.constraints2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import work.core.WorkLogger
import work.model.WorkSpec

val TAG = WorkLogger.tagWithPrefix("WorkConstraintsTracker")

/**
 * 各 WorkSpec の機能制約の状態を追跡するための関数。
 *
 * @param workSpec 対象の WorkSpec 。
 * @param dispatcher 処理を実行する場合の CoroutineDispatcher 。
 * @param listener Criteriaを追跡法時の [ConstraintsState] の更新を受け取るリスナー。
 * @return 処理を中断するための Job のインスタンス。
 */
internal fun WorkConstraintsTracker.listen(
    workSpec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
) = Job().also { job ->
    CoroutineScope(dispatcher + job).launch {
        // Only constraints the spec has are tracked, so changes in unrelated system state do not
        // reach the listener.
        val controllers = constraintControllers.filter { it.hasConstraint(workSpec) }
        val flows = controllers.map { controller ->
            controller.track()
        }

        // Repeated states are dropped, so two ConstraintsMet values in a row reach the listener
        // once.
        CombinedConstraintsFlow(*flows.toList().toTypedArray())
            .distinctUntilChanged()
            .collect {
                listener.onConstraintsChanged(workSpec, it)
            }
    }
}
