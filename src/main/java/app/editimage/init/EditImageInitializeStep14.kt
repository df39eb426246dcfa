/*
 * Collects every flippedY value into the Step14 collector, with no null filtering here.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

internal suspend fun EditImageVm.EditImageInitializeStep14() {
    flippedY.collect(EditImageInitializeStep14Collector(this))
}
