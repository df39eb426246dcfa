/*
 * Function object that, when invoked, opens the Pixabay error dialog through the picker view
 * model's navigator, with no arguments.
 */
package app.ui.picker

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm

class ShowErrorDialogAction(private val vm: PixabayPickerVm) : () -> Unit {
    override fun invoke() {
        vm.navigator.navigate(R.id.action_to_pixabay_error_dialog, null, null)
    }
}
