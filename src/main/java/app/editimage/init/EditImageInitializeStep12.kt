package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

/**
 * Collecting hasAlpha suspends until that flow completes.
 */
internal suspend fun EditImageVm.EditImageInitializeStep12() {
    hasAlpha.collect(EditImageInitializeStep12Collector(this))
}
