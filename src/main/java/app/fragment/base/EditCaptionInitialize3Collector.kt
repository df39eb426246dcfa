/*
 * Last stage of the caption change chain: each item that reaches it triggers a refresh of the view
 * model, whatever the item contains.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.CaptionItem

class EditCaptionInitialize3Collector(
    private val vm: EditCaptionVm
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val captionItem = value as CaptionItem
        vm.refresh(true)
    }
}
