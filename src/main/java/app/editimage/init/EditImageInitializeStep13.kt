/*
 * Collects every flippedX value into the Step13 collector, with no null filtering here.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

internal suspend fun EditImageVm.EditImageInitializeStep13() {
    flippedX.collect(EditImageInitializeStep13Collector(this))
}
