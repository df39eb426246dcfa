/*
 * Collects isAlignCenter with nulls skipped and passes each value to the Step5 collector.
 */
package app.editimage.init

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

internal suspend fun EditImageVm.EditImageInitializeStep5() {
    isAlignCenter.filterNotNull().collect(EditImageInitializeStep5Collector(this))
}
