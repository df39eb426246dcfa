package obvelin

import com.ixvinix.visualizationvideomaker.ui.view.GradientEditView

class ObveLinRefresher(
    private val view: GradientEditView
) :
    () -> Unit {

    override fun invoke() {

        view.apply {
            // The color picker opens only for touch state 1. Every other state leaves the view
            // untouched.
            if (touchState == 1) {

                // Opens the color picker for the selected stop unless alpha
                // editing is enabled.
                val vm = viewModel ?: return

                // A negative index or one at or past the stop count means no stop is selected, so
                // nothing opens.
                if (vm.isValidIndex(vm.selected) && !vm.alphaEnabled) {
                    vm.editing.value = true
                    vm.colorPicker.show()
                }
            }
        }
    }
}
