/*
 * A Runnable so that a binding can run it. selectedIndex is read when the card is tapped, not when
 * the action is built.
 */
package ui

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm

/**
 * Run when the Pixabay card of the image picker is tapped: opens the Pixabay picker for the track
 * whose image is being chosen.
 */
class ImagePickAction(private val vm: ImagePickerVm) : Runnable {
    override fun run() {
        vm.dependencies.navigateWithTrack(R.id.pixabay_picker_fragment, vm.selectedIndex)
    }
}
