package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

/**
 * Suspends for as long as hasEffect4 keeps emitting, so run this in its own coroutine.
 */
internal suspend fun EditImageVm.EditImageInitializeStep10() {
    hasEffect4.collect(EditImageInitializeStep10Collector(this))
}
