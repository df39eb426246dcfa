/*
 * Keeps the drawer's lock mode and menu in step with app state. Opening unlocks the drawer and
 * closing locks it shut again. Every state change refreshes the edit-mode check marks, the theme
 * icon and the visibility of the ad and purchase items.
 */
package app.billing

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.ixvinix.visualizationvideomaker.R

/**
 * A drawer listener controlling menu items
 */
class MainDrawerListener(private val controller: DrawerController) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    override fun onDrawerOpened(drawerView: View) {
        controller.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        controller.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * This runs on every drawer state change, so the menu is refreshed while the drawer opens as
     * well as after it closes.
     */
    override fun onDrawerStateChanged(newState: Int) {
        controller.navigationView.menu.let { menu ->
            controller.vm.let {
                val adController = it.appState.adController
                val mode = adController.editMode
                menu.findItem(R.id.menu_to_simple_mode)?.let { menuItem ->
                    menuItem.isChecked = mode == EditMode.Simple
                }
                menu.findItem(R.id.menu_to_advanced_mode)?.let { menuItem ->
                    menuItem.isChecked = mode == EditMode.Advanced
                }
                menu.findItem(R.id.menu_theme)?.let { menuItem ->
                    menuItem.setActionView(
                        if (controller.nightMode()) {
                            R.layout.menu_night_icon
                        } else {
                            R.layout.menu_day_icon
                        }
                    )
                }
                // The item is shown only when isPremium is exactly false (not null) and no
                // temporary ad-free period is active.
                menu.findItem(R.id.menu_watch_video_and_hide_ads)?.let { menuItem ->
                    menuItem.isVisible = it.appState.premiumState.isPremium.value == false &&
                        !it.appState.editAdSchedule.isTempAdFree.value
                }
                // The item is hidden only while isPremium is null. A value of either true or false
                // shows it.
                menu.findItem(R.id.menu_purchase)?.let { menuItem ->
                    menuItem.isVisible = it.appState.premiumState.isPremium.value != null
                }
            }
        }
    }
}
