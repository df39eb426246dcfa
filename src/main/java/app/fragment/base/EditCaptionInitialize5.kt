/*
 * Mirrors the view model's bold-weight state into the caption style while collection runs.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm

suspend fun EditCaptionInitialize5(vm: EditCaptionVm) {
    vm.fontWeightState.collect(EditCaptionInitialize5Collector(vm))
}
