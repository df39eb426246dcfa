/*
 * Copies each swipe-to-move switch value from allowSwipeToMoveState into
 * appSettings.allowSwipeToMove.
 */
package com.ixvinix.visualizationvideomaker.ui.player_settings

import kotlinx.coroutines.flow.FlowCollector

class LoopFlagCollector(
	private val vm: PlayerSettingsVm
) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		vm.appSettings.allowSwipeToMove = value
	}
}
