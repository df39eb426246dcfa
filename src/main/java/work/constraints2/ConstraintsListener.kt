package work.constraints2

import work.model.WorkSpec

/** 制約を追跡法時の [ConstraintsState] の更新を受け取るリスナーのインターフェース。 */
interface ConstraintsListener {
    /**
     * 制約のステータスが新しく更新されたときに呼び出される。
     *
     * @param workSpec 対象のWorkSpec。
     * @param state 更新後の [ConstraintsState] 。
     */
    fun onConstraintsChanged(workSpec: WorkSpec, state: ConstraintsState)
}
