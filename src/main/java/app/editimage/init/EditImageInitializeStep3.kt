/*
 * Wraps the collector so that changesFlow values must be ImageEditor and match the current track
 * before they reach Step3Collector.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

// EditImageVm::InitializeStep3 ラムダ
internal suspend fun EditImageVm.EditImageInitializeStep3() {
    pl.adManager.changesFlow.collect(EditImageTypeFilter(EditImageFlowFilter(EditImageInitializeStep3Collector(this), this)))
}
