/*
 * Collects hasEffect5 with nulls skipped and passes each value to the Step11 collector.
 */
package app.editimage.init

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

internal suspend fun EditImageVm.EditImageInitializeStep11() {
    hasEffect5.filterNotNull().collect(EditImageInitializeStep11Collector(this))
}
