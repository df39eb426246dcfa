/*
 * Maps each drawer item id to an action on the view model's app state: switching edit mode,
 * navigating, saving or loading, or choosing a theme. The drawer then closes whatever was chosen,
 * and an unknown id only closes it.
 */
package app.billing

import android.view.MenuItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.DarkModeSelector
import com.ixvinix.visualizationvideomaker.ui.ThemeSettings

/**
 * Handles the drawer menu's items, then closes the drawer.
 */
class DrawerMenuListener(private val controller: DrawerController) :
    NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val vm = controller.vm
        val appState = vm.appState
        when (item.itemId) {
            // The mode is stored before navigating, so anything that reads editMode after the
            // navigation sees the new value.
            R.id.menu_to_simple_mode -> {
                appState.adController.editMode = EditMode.Simple
                appState.navigate(R.id.action_to_home)
            }
            R.id.menu_to_advanced_mode -> {
                appState.adController.editMode = EditMode.Advanced
                appState.navigate(R.id.action_to_home)
            }
            R.id.menu_new_edit -> appState.navigate(R.id.new_edit_confirmation_dialog)
            // Builds the action with the view model and invokes it right away.
            R.id.menu_save_load -> SaveLoadNavigationAction(vm)()
            R.id.menu_video_library -> appState.navigate(R.id.nav_video_library)
            R.id.menu_theme -> {
                val context = controller.navigationView.context
                // The labels are listed in ThemeMode entry order, so the tapped index handed to
                // DarkModeSelector matches the entry shown.
                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.theme)
                    .setItems(ThemeSettings.ThemeMode.entries.map { context.getString(it.labelResId) }
                        .toTypedArray()) { _, which -> DarkModeSelector(vm)(which) }
                    .show()
            }
            R.id.menu_watch_video_and_hide_ads -> appState.navigate(R.id.action_to_edit_video_ad_fragment)
            R.id.menu_purchase -> appState.navigate(R.id.action_to_purchase)
            R.id.menu_about -> appState.navigate(R.id.about_fragment)
        }
        controller.drawerLayout.closeDrawer(controller.navigationView)
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false
    }
}
