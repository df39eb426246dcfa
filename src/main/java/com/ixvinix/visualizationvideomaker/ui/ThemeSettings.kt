/*
 * Defines the three selectable theme modes with their label strings, with light as the default.
 */
package com.ixvinix.visualizationvideomaker.ui

import com.ixvinix.visualizationvideomaker.R

object ThemeSettings {
    /*
     * Default state of whether the theme is dark
     */
    val defaultMode: ThemeMode = ThemeMode.No

    /**
     * Each mode carries the string resource for its label.
     */
    enum class ThemeMode(val labelResId: Int) {
        No(labelResId = R.string.light_theme),
        Yes(labelResId = R.string.dark_theme),
        FollowSystem(labelResId = R.string.follow_device_settings),
    }
}
