/*
 * When invoked, this navigates to the save/load destination and passes null for both extra
 * arguments.
 */
package app.billing

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainVm

class SaveLoadNavigationAction(private val vm: MainVm) : () -> Unit {
    override fun invoke() {
        vm.appState.navigate(R.id.action_to_save_load, null, null)
    }
}
