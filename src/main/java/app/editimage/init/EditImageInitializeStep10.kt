/*
 * Collects hasEffect4 with nulls skipped and hands each remaining value to the Step10 collector.
 */
package app.editimage.init

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

internal suspend fun EditImageVm.EditImageInitializeStep10() {
    hasEffect4.filterNotNull().collect(EditImageInitializeStep10Collector(this))
}
