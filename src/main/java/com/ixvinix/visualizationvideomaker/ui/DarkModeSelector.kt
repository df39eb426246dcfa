/*
 * Maps an integer index onto a ThemeSettings.ThemeMode, stores it on the ad controller and applies
 * the matching AppCompat night mode. Indices outside the entries range are ignored, and entries
 * other than No and Yes follow the system setting.
 */
package com.ixvinix.visualizationvideomaker.ui

import androidx.appcompat.app.AppCompatDelegate
import logging.Logger

class DarkModeSelector(private val vm: MainVm) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value < 0 || value >= ThemeSettings.ThemeMode.entries.size) return
        val themeMode = ThemeSettings.ThemeMode.entries[value]
        vm.appState.adController.darkMode = themeMode
        AppCompatDelegate.setDefaultNightMode(
            when (themeMode) {
                ThemeSettings.ThemeMode.No -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeSettings.ThemeMode.Yes -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
        Logger.log("DARK-MODE to $themeMode")
    }
}
