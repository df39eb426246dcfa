/*
 * Binds the navigation drawer's first header view to the view model and lifecycle owner, and keeps
 * the drawer locked closed by default. It then hands drawer events and menu selections to
 * listeners that read this controller's fields.
 */
package app.billing

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.navigation.NavigationView
import com.ixvinix.visualizationvideomaker.ui.MainVm
import app.databinding.MainBindingBase

class DrawerController(
    val lifecycleOwner: LifecycleOwner,
    val vm: MainVm,
    val drawerLayout: DrawerLayout,
    val navigationView: NavigationView,
    themeSource: () -> Boolean
) {
    val nightMode = themeSource

    init {
        navigationView.getHeaderView(0).let {
            MainBindingBase.bind(it).let { b ->
                b.lifecycleOwner = lifecycleOwner
                b.vm = vm
            }
        }
        // Locked closed here. MainDrawerListener unlocks it only while the drawer is open and
        // locks it again on close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout.addDrawerListener(MainDrawerListener(this))
        navigationView.setNavigationItemSelectedListener(DrawerMenuListener(this))
    }


}
