/*
 * Shows media items in a RecyclerView owned by a fragment. The list sits in a MediaListProperty
 * delegate, so assigning list or currentList diffs the lists and notifies this adapter. Each row
 * binds its item through data binding. A recycled row has its Glide badge load cleared.
 */
package app.picker

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPreviewBaseBinding
import app.ui.inflateBinding
import com.bumptech.glide.Glide
import com.ixvinix.visualizationvideomaker.R

class MediaAdapter(
    private val fragment: Fragment,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        setHasStableIds(true)
        // Scroll position is restored only after the list has items.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private val listDelegate = MediaListProperty(this)
    var list by listDelegate
    /** The list, under the name the audio picker sets. */
    var currentList by listDelegate

    override fun getItemCount() = list.size
    /**
     * Stable ids are item ids, so rows keep their identity across diffs.
     */
    override fun getItemId(i: Int) = list[i].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MediaViewHolder(
            inflateBinding(R.layout.holder_media_audio, parent, lifecycleOwner)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder !is MediaViewHolder) return
        val item = list[i]
        // Only holders created by onCreateViewHolder reach this line.
        holder.binding.setMediaItem(item)
    }

    class MediaViewHolder(
        val binding: ItemPreviewBaseBinding
    ) : RecyclerView.ViewHolder(binding.root)

    // -------------------------------
    // Glide cleanup
    // -------------------------------
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        /**
         * Glide.with needs an attached fragment, so cleanup is skipped once the fragment is
         * detached.
         */
        if (!fragment.isAdded) return
        if (holder !is MediaViewHolder) return
        /**
         * Clearing cancels the badge load and frees its image, so a reused row does not show a
         * stale picture.
         */
        Glide.with(fragment)
            .clear(
                holder.binding.badgeImage
            )
    }

}
