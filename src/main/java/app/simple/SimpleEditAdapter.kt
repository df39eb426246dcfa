/*
 * Shows caption rows and an add-text row in a RecyclerView. Assigning list runs a DiffUtil pass
 * through ListChangeObserver, which matches rows by id and dispatches the updates to this adapter.
 * A row's type picks its holder and layout in onCreateViewHolder. onBindViewHolder then gives the
 * data binding the view model and, for captions, the caption model. Bindings are inflated with the
 * lifecycle owner.
 */
package app.simple

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleEditCaptionBinding
import app.databinding.SimpleEditCaptionBinding3
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm

/**
 * The recycler view adapter of the caption list.
 */
class SimpleEditAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: SimpleEditCaptionVm
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compares old and new lists by ListItem.id, so a caption whose track id stays the same counts
     * as the same row even if its model object changed.
     */
    class ItemDiffCallback(
        private val old: List<ListItem>,
        private val new: List<ListItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int
                = old.size

        override fun getNewListSize(): Int
                = new.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                = old[oldItemPosition].id == new[newItemPosition].id

        // Contents are never treated as equal, so every kept item is rebound.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                = false
    }

    /**
     * Holds the current rows, starting empty. Each assignment to list diffs old against new with
     * move detection and dispatches the result to this adapter.
     */
    private val listDelegate = ListChangeObserver(this)
    var list: List<ListItem> by listDelegate

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int = list[position].type

    override fun getItemId(position: Int): Long = list[position].id.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Binding happens only when the holder and item kinds agree; a mismatched pair is left
        // unbound.
        when {
            holder is CaptionViewHolder && item is CaptionListItem -> {
                holder.binding.vm = vm
                holder.binding.item = item.model
            }
            holder is AddTextViewHolder && item is AddTextListItem -> {
                holder.binding.viewModel = vm
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than CaptionItem, such as 1 for AddTextItem, gets the add-text
        // layout.
        return if (viewType == ListItem.ItemType.CaptionItem.value) {
            val binding = (inflateBinding(R.layout.holder_simple_edit_caption,
                parent, lifecycleOwner) as SimpleEditCaptionBinding3)
            CaptionViewHolder(binding)
        } else {
            val binding = inflateBinding(R.layout.holder_simple_edit_add_text,
                parent, lifecycleOwner) as SimpleEditCaptionBinding
            AddTextViewHolder(binding)
        }
    }

    class CaptionViewHolder(val binding: SimpleEditCaptionBinding3) : RecyclerView.ViewHolder(binding.root)
    class AddTextViewHolder(val binding: SimpleEditCaptionBinding) : RecyclerView.ViewHolder(binding.root)
}
