package ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextItemBinding
import app.ui.calculateDiff
import app.ui.inflateBinding
import app.ui2.FileItem
import com.bumptech.glide.Glide
import com.ixvinix.visualizationvideomaker.R
import kotlin.properties.Delegates

/**
 * Grid of image folders of the image picker. Assigning [items] diffs the new list against the old
 * one.
 */
class FolderGridAdapter(
    private val fragment: Fragment,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<FolderGridAdapter.ViewHolder>() {

    init {
        setHasStableIds(true)
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    var items: List<FileItem> by Delegates.observable(emptyList()) { _, old, new ->
        calculateDiff(old, new).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflateBinding(R.layout.holder_media_image_folder, parent, lifecycleOwner))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setItem(items[position])
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Glide.with on a fragment that is not added throws.
        if (fragment.isAdded) Glide.with(fragment).clear(holder.binding.image)
    }

    class ViewHolder(val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root)
}
