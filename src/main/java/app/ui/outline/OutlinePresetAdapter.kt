/*
 * Binds a fixed list of outline preset items into a grid, with one holder type for every row. Each
 * bind sets the shared ViewModel and the item on the row's binding. If the item's preview is still
 * null, the bind also launches CaptionOutputPresetCoroutine in the supplied lifecycle scope. That
 * coroutine gets the item, the editor preferences and the current caption style element.
 */
package app.ui.outline

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractEditCaptionListBinding
import app.fragment.base.CaptionOutputPresetCoroutine
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.launch

class OutlinePresetAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val vm: EditCaptionVm,
    private val presets: List<OutlinePresetItem>
) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class OutlinePresetHolder(val binding: AbstractEditCaptionListBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * Stable ids come from each item's hashCode. OutlinePresetItem does not override it, so
         * ids follow object identity.
         */
        setHasStableIds(true)
        /**
         * PREVENT_WHEN_EMPTY holds back restored scroll state until the list has items.
         */
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long = presets[position].let { it.hashCode().toLong() }

    override fun getItemCount(): Int = presets.size

    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OutlinePresetHolder(
            inflateBinding(R.layout.holder_outline_preset, parent, lifecycleOwner))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is OutlinePresetHolder) return

        val preset = presets[position]
        holder.binding.apply {
            viewModel = vm
            listItem = preset

            val captionStyle = vm.captionStyle.toElement()
            val fonts = vm.editorState.preferences
            // Only an empty preview launches work, so rebinding a row whose preview is set starts
            // nothing. Launched coroutines end with the scope passed in.
            if (preset.preview.value == null) {
                lifecycleScope.launch(block = CaptionOutputPresetCoroutine(
                    preset, fonts, captionStyle))
            }
        }
    }
}
