/*
 * Builds one controller per supported constraint from the given trackers. For a work spec, it
 * answers whether the current system state blocks that spec. Four of the controllers share the
 * network tracker. A controller counts against the spec only when the spec has that controller's
 * constraint and the tracker's present state makes the controller report itself constrained.
 */
package work.constraints2

import work.controllers.BatteryChargingController
import work.controllers.BatteryNotLowController
import work.controllers.ConstraintController
import work.controllers.NetworkConnectedController
import work.controllers.NetworkMeteredController
import work.controllers.NetworkNotRoamingController
import work.controllers.NetworkUnmeteredController
import work.controllers.StorageNotLowController
import work.core.WorkLogger
import work.model.WorkSpec
import work.trackers.Trackers

/**
 * 複数の制約のコントローラーをまとめて管理するクラス。
 */
class WorkConstraintsTracker(trackers: Trackers) {

    /**
     * Fixed at construction; the order here sets the order of names in the debug log.
     */
    val constraintControllers: List<ConstraintController<*>>

    init {
        val network = trackers.network
        constraintControllers = listOf(
            BatteryNotLowController(trackers.batteryNotLow),
            BatteryChargingController(trackers.batteryCharging),
            StorageNotLowController(trackers.storageNotLow),
            NetworkConnectedController(network),
            NetworkUnmeteredController(network),
            NetworkNotRoamingController(network),
            NetworkMeteredController(network)
        )
    }

    /** すべての制約について条件を満たしたかどうかを判定する関数。 */
    fun areAllConstraintsMet(workSpec: WorkSpec): Boolean {
        // Collects the controllers that currently block the spec. Because of the short-circuit, a
        // tracker's system state is read only for constraints the spec actually has.
        val unconstrainedConditions = constraintControllers.filter { controller ->
            controller.hasConstraint(workSpec)
                && controller.isConstrainedBySystemState()
        }
        // The log lists blocking controllers by class name, for example "constrained by
        // BatteryNotLowController, NetworkConnectedController".
        if (unconstrainedConditions.isNotEmpty()) {
            WorkLogger.get().debug(
                TAG,
                "Work ${workSpec.id} constrained by " +
                        unconstrainedConditions.joinToString(transform = { it::class.java.simpleName })
            )
        }
        // A spec with none of these constraints always passes.
        return unconstrainedConditions.isEmpty()
    }

    /**
     * The generic receiver ties the tracker's state type to isConstrained's parameter type T,
     * which a star-projected controller alone cannot do.
     */
    private fun <T> ConstraintController<T>.isConstrainedBySystemState(): Boolean =
        isConstrained(tracker.readSystemState())
}
