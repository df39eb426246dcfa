package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

/**
 * Suspends while hasEffect5 is collected. Launch it separately from the other steps.
 */
internal suspend fun EditImageVm.EditImageInitializeStep11() {
    hasEffect5.collect(EditImageInitializeStep11Collector(this))
}
