/*
 * Suspends while collecting editor change events, and refreshes the caption editor whenever a
 * caption on the style's own track changes.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm

suspend fun EditCaptionInitialize3(vm: EditCaptionVm) {
    vm.editorState.adManager.changesFlow.collect(
        CaptionFilterInstanceCollector(
            CaptionFilterCollector(EditCaptionInitialize3Collector(vm), vm)
        )
    )
}
