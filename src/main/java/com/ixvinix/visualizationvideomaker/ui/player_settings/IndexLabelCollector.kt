/*
 * Turns each background colour value collected from indexState into its matching preset's
 * localized name and stores it in labelState.
 */
package com.ixvinix.visualizationvideomaker.ui.player_settings

import kotlinx.coroutines.flow.FlowCollector
import app.track.ColorPreset

class IndexLabelCollector(
	private val vm: PlayerSettingsVm
) : FlowCollector<Int> {
	override suspend fun emit(value: Int) {
		val preset = value.let {
			// Finds this colour value's position in ColorPreset.presets.
			val index = ColorPreset.indexOf(it)
			ColorPreset.presets[index]
		}
		vm.labelState.value = vm.pl.context.getString(preset.nameRes)
	}
}
