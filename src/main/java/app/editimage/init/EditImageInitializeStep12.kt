/*
 * Collects hasAlpha with nulls skipped and passes each value to the Step12 collector.
 */
package app.editimage.init

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

internal suspend fun EditImageVm.EditImageInitializeStep12() {
    hasAlpha.filterNotNull().collect(EditImageInitializeStep12Collector(this))
}
