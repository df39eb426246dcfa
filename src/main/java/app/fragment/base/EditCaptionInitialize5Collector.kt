/*
 * Sets the caption style's bold flag from each emission; a null returns early and leaves the flag
 * unchanged.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

class EditCaptionInitialize5Collector(
    private val vm: EditCaptionVm
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        vm.captionStyle.isBold = (value as Boolean?) ?: return
    }
}
