/*
 * RecyclerView adapter for the save/load screen that shows SaveListItem rows through data binding.
 * Assigning list diffs it against the previous rows via ListObservableProperty, and stable ids
 * come from each item's id. View type -1 inflates the save button layout and any other type
 * inflates the saved item layout. Binding sets the view model on both kinds of row and the item
 * only on saved rows. A recycled saved row has the Glide request for its thumbnail cleared.
 */
package app.saveload

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SaveLoadBinding
import app.databinding.SaveLoadFragmentBinding
import app.ui.inflateBinding
import com.bumptech.glide.Glide
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadFragment
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm

class SaveLoadAdapter(
    private val fragment: SaveLoadFragment,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SaveLoadVm
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list starts empty, and setting it sends item-level change notifications instead of a
     * full refresh.
     */
    var list: List<SaveListItem> by ListObservableProperty(this)

    init {
        // This must be set before the adapter gets observers, because RecyclerView rejects
        // changing stable ids after that.
        setHasStableIds(true)
        @Suppress("WARNING: Leaking 'this' in constructor")
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is SaveButtonViewHolder -> {
                with(holder.binding) {
                    setVm(viewModel)
                }
            }

            is SavedItemViewHolder -> {
                with(holder.binding) {
                    setVm(viewModel)
                    setItem(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val l = lifecycleOwner
        // View type -1 is the save button row
        return if (viewType == -1) {
            val binding = inflateBinding<SaveLoadFragmentBinding>(R.layout.holder_save_button, parent, l)
            SaveButtonViewHolder(binding)
        } else {
            val binding = inflateBinding<SaveLoadBinding>(R.layout.holder_saved_item, parent, l)
            SavedItemViewHolder(binding)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val imageView = if (holder is SavedItemViewHolder) holder.binding.thumbnail else null
        if (imageView != null) {
            val f = fragment
            // Clearing goes through the fragment's Glide request manager, so it is only done while
            // the fragment is added.
            if (f.isAdded) {
                Glide.with(f).clear(imageView)
            }
        }
    }

    class SaveButtonViewHolder(
        val binding: SaveLoadFragmentBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class SavedItemViewHolder(
        val binding: SaveLoadBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
