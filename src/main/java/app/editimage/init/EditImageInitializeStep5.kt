package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

/**
 * Suspends while isAlignCenter is collected.
 */
internal suspend fun EditImageVm.EditImageInitializeStep5() {
    isAlignCenter.collect(EditImageInitializeStep5Collector(this))
}
