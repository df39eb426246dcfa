/*
 * Copies the label of each aspect ratio collected from defaultStyleState into aspectRatioState,
 * which the screen shows as aspectRatioText.
 */
package com.ixvinix.visualizationvideomaker.ui.player_settings

import kotlinx.coroutines.flow.FlowCollector
import app.media.AspectRatio

class SummaryCollector(
	private val vm: PlayerSettingsVm
) : FlowCollector<AspectRatio> {
	override suspend fun emit(value: AspectRatio) {
		vm.aspectRatioState.value = value.label
	}
}
