/*
 * Adapts a list of picker items into image thumbnail rows and a load-more row. Assigning list runs
 * a diff through ItemListProperty, which drives the notify calls. View types are item type
 * ordinals, mapped back to a layout in onCreateViewHolder. Image rows are bound to their item, and
 * recycled image rows have their Glide load cleared while the fragment is attached.
 */
package app.ui.picker

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import app.databinding.ImageViewBinding
import app.databinding.PixabayPickerBinding2
import app.ui.inflateBinding
import com.bumptech.glide.Glide
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerFragment

/**
 * RecyclerView Adapter for [PixabayPickerFragment].
 */
class PixabayAdapter(
    private val fragment: PixabayPickerFragment,
    private val lifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // Stable ids come from each item's id, so ids must be unique within the list; LoadMoreItem
        // takes 0.
        setHasStableIds(true)
        // Saved scroll state is held back until the adapter has items.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    var list: List<PickerItem> by ItemListProperty(this)

    override fun getItemId(position: Int) = list[position].id.toLong()

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = list[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType: the ordinal indexes entries to get back the item type whose
        // layout is inflated.
        return when (PickerItem.ItemType.entries[viewType]) {
            PickerItem.ItemType.PixabayImage -> {
                val b: ImageViewBinding = inflateBinding(R.layout.holder_pixabay_image, parent, lifecycleOwner)
                ImageViewHolder(b)
            }
            PickerItem.ItemType.PixabayLoadMore -> {
                val b: PixabayPickerBinding2 = inflateBinding(R.layout.holder_pixabay_load_more, parent, lifecycleOwner)
                LoadMoreViewHolder(b)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The isAdded check keeps Glide.with from being called on a detached fragment; clearing
        // cancels any pending load into the recycled view.
        if (fragment.isAdded && holder is ImageViewHolder) {
            val v = Glide.with(fragment)
            v.clear(holder.binding.imageView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is ImageViewHolder -> {
                if (item is PixabayImage) {
                    holder.binding.item = item
                    // Gives each image a distinct transition name, e.g. id 42 becomes "42".
                    ViewCompat.setTransitionName(holder.binding.imageView, item.id.toString())
                }
            }
            is LoadMoreViewHolder -> {
                if (item is LoadMoreItem) {
                    holder.binding.viewModel = fragment.viewModel
                }
            }
            else -> Unit
        }
    }

    class ImageViewHolder(val binding: ImageViewBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadMoreViewHolder(val binding: PixabayPickerBinding2) : RecyclerView.ViewHolder(binding.root)
}
