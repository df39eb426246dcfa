/*
 * Collects isAlignTop with nulls skipped and passes each value to the Step4 collector.
 */
package app.editimage.init

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

internal suspend fun EditImageVm.EditImageInitializeStep4() {
    isAlignTop.filterNotNull().collect(EditImageInitializeStep4Collector(this))
}
