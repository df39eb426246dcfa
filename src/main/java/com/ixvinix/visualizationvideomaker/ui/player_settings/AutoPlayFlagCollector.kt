/*
 * Writes each pinch-to-resize switch value, collected from allowPinchToResizeState, into
 * appSettings.allowPinchToResize.
 */
package com.ixvinix.visualizationvideomaker.ui.player_settings

import kotlinx.coroutines.flow.FlowCollector

class AutoPlayFlagCollector(
	private val vm: PlayerSettingsVm
) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		vm.appSettings.allowPinchToResize = value
	}
}
