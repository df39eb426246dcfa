/*
 * Flips the image picker's show-system-images setting when that menu item is chosen, then asks for
 * the list to be reloaded.
 */
package ui

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm

/**
 * The image picker's options menu: the system-files item switches whether system images are listed
 * and reloads the list. Other items are ignored.
 */
class OptionsMenuListener(private val vm: ImagePickerVm) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        if (itemId != R.id.menu_show_system_files) return
        vm.settings.showSystemImages = !vm.settings.showSystemImages
        // The setting is flipped before the reload, so the reloaded list uses the new value.
        vm.refreshListAsync(true)
    }
}
