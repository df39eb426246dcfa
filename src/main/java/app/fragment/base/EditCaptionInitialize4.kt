/*
 * Keeps the caption style's text in step with the view model's text state for as long as
 * collection runs.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm

suspend fun EditCaptionInitialize4(vm: EditCaptionVm) {
    vm.textState.collect(EditCaptionInitialize4Collector(vm))
}
