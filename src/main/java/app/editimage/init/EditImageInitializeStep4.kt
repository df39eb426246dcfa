package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

/**
 * Suspends while isAlignTop is collected.
 */
internal suspend fun EditImageVm.EditImageInitializeStep4() {
    isAlignTop.collect(EditImageInitializeStep4Collector(this))
}
