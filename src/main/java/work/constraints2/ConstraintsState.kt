/*
 * The result of a constraint check: either all constraints are met, or they are not met with an
 * integer reason.
 */
package work.constraints2

sealed class ConstraintsState {
    /** すべての制約の条件を満たした場合に発行する。 */
    object ConstraintsMet : ConstraintsState()
    /** 何らかの制約の条件を満たさなかった場合に発行する。 */
    data class ConstraintsNotMet(
        /** 制約を満たさなかった理由。 */
        val reason: Int
    ) : ConstraintsState()
}
