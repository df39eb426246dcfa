/*
 * Persists a switch's checked state as the fps-enabled setting: it writes the flag to the settings
 * object, pushes it to the state holder, then saves the repository.
 */
package com.ixvinix.visualizationvideomaker.ui.customviews

import app.core.data.repository.SettingsRepository

import android.widget.CompoundButton

class CheckedChangeListener(
    private val settingsRepository: SettingsRepository
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        settingsRepository.settings.fpsEnabled = isChecked
        settingsRepository.fpsEnabledState.update(isChecked)
        settingsRepository.save()
    }
}
