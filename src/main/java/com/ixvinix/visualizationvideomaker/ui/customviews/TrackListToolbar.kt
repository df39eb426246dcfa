/*
 * Toolbar that binds its fps toggle switch to a SettingsRepository when attached to a window. It
 * also shows or hides its save and load menu items depending on its current width.
 */
package com.ixvinix.visualizationvideomaker.ui.customviews

import app.core.data.repository.SettingsRepository

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

import androidx.appcompat.widget.Toolbar

import com.ixvinix.visualizationvideomaker.R

class TrackListToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs) {

    var settingsRepository: SettingsRepository? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        menu.findItem(R.id.menu_toggle_fps)?.also { item ->
            item.isVisible = false

            val switchView = item.actionView.findViewById<Switch>(R.id.switch_item)
            // settingsRepository must be assigned before the view is attached. Otherwise the
            // switch is left unbound and keeps its default checked state.
            settingsRepository?.let { repo ->
                switchView.isChecked = repo.settings.fpsEnabled
                switchView.setOnCheckedChangeListener(CheckedChangeListener(repo))
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The threshold is 224 dp converted to pixels; at density 2, the items appear once the
        // toolbar is at least 448 pixels wide.
        val showSaveLoadItems = w >= 224f * resources.displayMetrics.density

        menu.findItem(R.id.menu_save_changes)?.let {
            it.isVisible = showSaveLoadItems
        }
        menu.findItem(R.id.menu_load_changes)?.let {
            it.isVisible = showSaveLoadItems
        }
    }
}
