/*
 * Function object that clears the download state in the given view model.
 */
package app.ui.picker

import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm

class ResetDownloadAction(private val vm: PixabayDownloadVm) : () -> Unit {
    override fun invoke() {
        vm.resetDownload()
    }
}
