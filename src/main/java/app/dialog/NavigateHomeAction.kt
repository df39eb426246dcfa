/*
 * Action object that, on invoke, navigates through the dialog view model to the home destination.
 */
package app.dialog

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.dialog.NewEditConfirmationDialog

class NavigateHomeAction(private val dialog: NewEditConfirmationDialog) : () -> Unit {
    override fun invoke() {
        dialog.vm.pl.navigate(R.id.action_to_home, null, null)
    }
}
