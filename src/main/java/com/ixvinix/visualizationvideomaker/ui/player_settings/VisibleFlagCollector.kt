/*
 * Writes each FPS switch value from showFpsState into appSettings.showFpsOnPreview; the first
 * value collected is the stored setting.
 */
package com.ixvinix.visualizationvideomaker.ui.player_settings

import kotlinx.coroutines.flow.FlowCollector

class VisibleFlagCollector(
	private val vm: PlayerSettingsVm
) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		vm.appSettings.showFpsOnPreview = value
	}
}
