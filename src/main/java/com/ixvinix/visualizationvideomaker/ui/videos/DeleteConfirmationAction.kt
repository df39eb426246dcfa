/*
 * A no-argument callback that deletes the selected videos through the dialog's view model.
 */
package com.ixvinix.visualizationvideomaker.ui.videos

class DeleteConfirmationAction(
    private val dialog: VideoLibraryDeleteConfirmationDialog
) : () -> Unit {
    override fun invoke() = dialog.lazyVm.value.deleteSelected()
}
