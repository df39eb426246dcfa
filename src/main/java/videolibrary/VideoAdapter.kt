/*
 * Feeds a RecyclerView from a list of VideoItem, with one view type and one holder that wraps the
 * inflated data binding. Assigning list or items runs VideoListDelegate, which diffs the old and
 * new lists and dispatches the changes here. Binding gives the view model and item to the binding,
 * and the first bind of each item starts a background duration load. Recycling clears any Glide
 * request on the thumbnail.
 */
package videolibrary

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoItemBinding
import app.ui.inflateBinding
import com.bumptech.glide.Glide
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryFragment
import com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm
import kotlin.properties.ObservableProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoAdapter(
    private val fragment: VideoLibraryFragment,
    private val owner: LifecycleOwner,
    private val scope: LifecycleCoroutineScope,
    private val viewModel: VideoLibraryVm,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Its afterChange diffs old against new and notifies this adapter, so assigning list needs no
     * manual notify call.
     */
    private val listDelegate: ObservableProperty<List<VideoItem>> = VideoListDelegate(this)

    var list: List<VideoItem> by listDelegate

    /** The list under the name the screen sets it by. */
    var items: List<VideoItem> by this::list

    init {
        // Ids come from videoId, so each videoId must be unique within the list while stable ids
        // are on.
        setHasStableIds(true)
        // Saved scroll state is held back until the adapter has items, so it is not applied to an
        // empty list before data arrives.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount(): Int {
        return this.list.size
    }

    override fun getItemId(i: Int): Long {
        return this.list[i].videoId.toLong()
    }

    override fun getItemViewType(i: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = this.list[i]
        if (holder is VideoViewHolder) {
            bindItem(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val thumbnail = if (holder is VideoViewHolder) holder.binding.thumbnail else null
        clearThumbnail(thumbnail)
    }

    private fun bindItem(holder: VideoViewHolder, item: VideoItem) {
        val binding = holder.binding
        binding.setVm(viewModel)
        binding.setItem(item)
        // The flag is set before launching, so rebinding the same item, for example after
        // scrolling back, starts no second load; the duration shows blank until the load finishes.
        if (!item.fieldsRequested) {
            item.fieldsRequested = true
            item.durationText.value = ""
            // Runs on the IO dispatcher because the loader reads the file; the job belongs to the
            // lifecycle scope and is cancelled with it.
            scope.launch(Dispatchers.IO) {
                VideoFieldLoader(item).load()
            }
        }
    }

    private fun createHolder(parent: ViewGroup): VideoViewHolder {
        return VideoViewHolder(
            inflateBinding(R.layout.holder_video_file, parent, owner) as VideoItemBinding,
        )
    }

    private fun clearThumbnail(container: ImageView?) {
        val view = container
        if (view != null) {
            // Glide.with needs an attached fragment, so nothing is cleared once the fragment is
            // detached.
            if (fragment.isAdded) {
                Glide.with(fragment).clear(view)
            }
        }
    }

    class VideoViewHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
