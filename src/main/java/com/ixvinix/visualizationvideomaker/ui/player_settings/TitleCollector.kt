/*
 * Copies the label of each preview quality collected from resolutionState into
 * resolutionLabelState, which the screen shows as previewQualityText.
 */
package com.ixvinix.visualizationvideomaker.ui.player_settings

import kotlinx.coroutines.flow.FlowCollector
import app.media.ResolutionOption

class TitleCollector(
	private val vm: PlayerSettingsVm
) : FlowCollector<ResolutionOption> {
	override suspend fun emit(value: ResolutionOption) {
		vm.resolutionLabelState.value = value.label
	}
}
