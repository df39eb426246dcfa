/*
 * Builds the toolbar click listener that the track editors share. trackId is read only when delete
 * is tapped, so it gives the track being edited at that moment.
 */
package app.ui

import androidx.appcompat.widget.Toolbar
import app.billing.prefs.AppController
import com.ixvinix.visualizationvideomaker.R

/**
 * An editor's toolbar menu: delete asks for confirmation with the edited track's id; reset
 * geometry runs [resetGeometry], which puts the track back as that editor defines it.
 */
fun trackToolbarMenu(pl: AppController, trackId: () -> Int, resetGeometry: () -> Unit) =
    Toolbar.OnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
            R.id.menu_delete_track -> pl.navigateWithTrack(R.id.action_to_delete_track_confirmation, trackId())
            R.id.menu_reset_geometry -> resetGeometry()
        }
        // Every item, known or not, is reported as handled.
        true
    }
