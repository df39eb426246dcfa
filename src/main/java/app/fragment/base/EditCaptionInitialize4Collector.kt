/*
 * Copies each emitted text into the caption style; a null emission returns early and keeps the
 * previous text.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

class EditCaptionInitialize4Collector(
    private val vm: EditCaptionVm
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        vm.captionStyle.text = (value as String?) ?: return
    }
}
