/*
 * Shows the track list in a RecyclerView and lets the user reorder movable rows by dragging. Rows
 * come from the list property, whose delegate turns every newly assigned list into diffed adapter
 * updates. Each row's TrackItemType ordinal picks the layout and holder class, and
 * onBindViewHolder hands the matching item or view model to the binding. A long press on a
 * draggable row calls startDrag, and the inner ItemTouchCallback then swaps tracks in both the
 * track manager and the local list while the row moves. The callback's moved flag links drag start
 * to drop, so a row let go without moving gets its onLongClick.
 */
package app.trackitems

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListFragment
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm
import app.ui.inflateBinding
import app.databinding.AbstractShapeTrackBinding
import app.databinding.ActionButtonBinding
import app.databinding.ActionButtonBinding2
import app.databinding.ButtonBinding
import app.databinding.CardBinding
import app.databinding.ItemCardBinding
import app.databinding.SelectBinding
import app.databinding.SelectItemBindingBase
import app.databinding.SpectrumItemBindingBase
import app.databinding.TrackListBaseBinding
import app.databinding.TrackListBinding3
import timber.log.Timber
import java.util.Collections

/**
 * Adapter for [RecyclerView] to display track items.
 */
@SuppressLint("ClickableViewAccessibility")
class TrackListAdapter(
    val fragment: TrackListFragment,
    /**
     * [LifecycleOwner] for the binding of item views.
     */
    val lifecycleOwner: LifecycleOwner,
    val viewModel: TrackListVm,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The helper's callback reads this adapter's current list, so drag rules always follow the
     * rows as shown.
     */
    val itemTouchHelper = ItemTouchHelper(ItemTouchCallback())
    /**
     * Starts from the view model's current tracks without a diff; only later assignments go
     * through TracksDelegate and dispatch updates.
     */
    var list: List<TrackActions> by TracksDelegate(viewModel.tracks.value, this)

    init {
        // Row ids come from getItemId, so each row needs an id distinct from the others for
        // RecyclerView to match views to items.
        setHasStableIds(true)
        // Restoring saved scroll state waits until the adapter has at least one item.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    // Starts dragging the holder when its item can be moved; the long click is consumed either way.
    fun startDrag(holder: RecyclerView.ViewHolder, item: TrackActions?): Boolean {
        // A row that cannot be moved shows its context menu at once.
        if (item != null && !item.isActive) item.onLongClick()
        // A null item (holder no longer at a valid position) or an immovable one returns false,
        // which leaves the long click unconsumed.
        if (item == null || !item.isActive) return false
        // Starting the drag makes the helper call onSelectedChanged with ACTION_STATE_DRAG.
        itemTouchHelper.startDrag(holder)
        return true
    }

    /**
     * Drag handling for the rows; swiping is never enabled, so only vertical drags of active items
     * reach onMove.
     */
    inner class ItemTouchCallback : ItemTouchHelper.Callback() {
        /** Whether the row grabbed last has moved; a row let go where it was shows its context menu. */
        private var moved = false

        /**
         * A stale holder can report NO_POSITION (-1), so out-of-range positions are logged and get
         * no movement flags instead of indexing the list.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val position = viewHolder.bindingAdapterPosition
            if (position < 0 || position >= list.size) {
                Timber.e("ArrayIndexOutOfBounds position=$position")
                return 0
            }
            return if (list[position].isActive) {
                // Up and down drag only; the swipe flags are 0.
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            } else {
                0
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
        ): Boolean {
            val start = viewHolder.bindingAdapterPosition
            val end = target.bindingAdapterPosition
            // Either holder may already be off the list, in which case the move is refused.
            if (start < 0 || start >= list.size || end < 0 || end >= list.size) return false
            // Rows with a null track can neither be dragged nor serve as a drop target.
            val from = list[start].track ?: return false
            val to = list[end].track ?: return false
            val trackManager = viewModel.playlist.adManager
            if (!from.isDraggable() || !to.isDraggable()) return false
            // Adapter positions are not used as track indices; each track is looked up in the
            // manager's own list, and -1 means it is no longer there.
            val i = trackManager.tracksFlow.value.indexOf(from)
            val j = trackManager.tracksFlow.value.indexOf(to)
            if (i == -1 || j == -1) return false
            // The swap is done on a copy and handed to setTracks, so the flow's current list is
            // not changed in place.
            val tracks = trackManager.tracksFlow.value.toMutableList()
            Collections.swap(tracks, i, j)
            trackManager.setTracks(tracks)
            // The local list is swapped to match, relying on it being a MutableList at runtime, so
            // the rows reorder at once without waiting for a new list.
            Collections.swap(list as MutableList<TrackActions>, start, end)
            notifyItemMoved(start, end)
            // Any accepted move marks this drag as moved, which stops clearView from calling
            // onLongClick.
            moved = true
            return true
        }

        /**
         * Runs when the grabbed row is let go; it clears the dragging state and elevation set in
         * onSelectedChanged.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val position = viewHolder.bindingAdapterPosition
            if (position < 0 || position >= list.size) return
            val item = list[position]
            item.isDragging.value = false
            viewHolder.itemView.translationZ = 0f
            // A row grabbed and dropped without any accepted move is treated as a long click.
            if (!moved) item.onLongClick()
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            when {
                actionState == ItemTouchHelper.ACTION_STATE_IDLE -> {
                    // Drag finished, so whatever isHidden controls is shown again.
                    viewModel.isHidden.value = false
                }

                actionState == ItemTouchHelper.ACTION_STATE_DRAG -> {
                    if (viewHolder != null) {
                        // Inform item bound to this [viewHolder] that user has grabbed it for a drag action.
                        val position = viewHolder.bindingAdapterPosition
                        // The grabbed row is marked only if its position is still in the list, and
                        // moved is reset here at the start of each drag.
                        if (position in list.indices) {
                            val item = list[position]
                            item.isDragging.value = true
                            moved = false
                            viewModel.isHidden.value = true
                            // Raises the row above its neighbours while it is dragged; clearView
                            // sets it back to 0.
                            viewHolder.itemView.translationZ = 20f
                        }
                    }
                }
            }
        }

        /**
         * Swipe flags are always 0, so this is never reached.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Not used.
        }
    }

    override fun getItemCount() = list.size

    /**
     * The view type is the enum ordinal, which onCreateViewHolder turns back into a TrackItemType
     * with values()[viewType].
     */
    override fun getItemViewType(position: Int): Int = list[position].type.ordinal

    override fun getItemId(position: Int): Long {
        // The item's id is widened to Long for stable ids.
        return list[position].id.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = TrackItemType.values()[viewType]
        val lifecycleOwner = lifecycleOwner
        // The when covers every TrackItemType, and each type gets its own layout and holder class.
        return when (type) {
            TrackItemType.Audio -> AudioViewHolder(
                inflateBinding(R.layout.holder_track_audio, parent, lifecycleOwner)
            )

            TrackItemType.Image -> ImageViewHolder(
                inflateBinding(
                    R.layout.holder_track_image,
                    parent,
                    lifecycleOwner
                )
            )

            TrackItemType.Caption -> CaptionViewHolder(
                inflateBinding(R.layout.holder_track_caption, parent, lifecycleOwner)
            )

            TrackItemType.Shape ->
                ShapeViewHolder(
                    inflateBinding(
                        R.layout.holder_track_shape,
                        parent,
                        lifecycleOwner
                    )
                )

            TrackItemType.Spectrum ->
                SpectrumViewHolder(
                    inflateBinding(
                        R.layout.holder_track_spectrum,
                        parent,
                        lifecycleOwner
                    )
                )

            TrackItemType.Buttons -> ButtonsViewHolder(
                inflateBinding(
                    R.layout.holder_track_buttons,
                    parent,
                    lifecycleOwner
                )
            )
            TrackItemType.Header -> HeaderViewHolder(
                inflateBinding(R.layout.holder_track_header, parent, lifecycleOwner)
            )
            TrackItemType.RenderNotice -> RenderNoticeViewHolder(
                inflateBinding(R.layout.holder_track_render_notice, parent, lifecycleOwner)
            )
            TrackItemType.CrashNotice -> CrashNoticeViewHolder(
                inflateBinding(R.layout.holder_track_crash_notice, parent, lifecycleOwner)
            )
            TrackItemType.ServiceKilled -> ServiceKilledViewHolder(
                inflateBinding(R.layout.holder_track_service_killed_notice, parent, lifecycleOwner)
            )
            TrackItemType.WatchVideo -> WatchVideoViewHolder(
                inflateBinding(R.layout.watch_video_and_hide_ads, parent, lifecycleOwner)
            )
        }
    }

    /**
     * Binds only when holder class and item class agree; any other pairing leaves the holder
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val viewModel = viewModel
        if (holder is AudioViewHolder && item is AudioTrackItemBase) {
            holder.binding.setItem(item)
        } else if (holder is ImageViewHolder && item is ImageTrackVm) {
            holder.binding.setViewModel(item)
        } else if (holder is CaptionViewHolder && item is CaptionTrackBase) {
            holder.binding.setItem(item)
        } else if (holder is ShapeViewHolder && item is ShapeTrackVm) {
            holder.binding.setViewModel(item)
        } else if (holder is SpectrumViewHolder && item is BaseTrackItem) {
            holder.binding.setItem(item)
        } else if (holder is ButtonsViewHolder && item is ButtonsItem) {
            holder.binding.setVm(viewModel)
            // The buttons and header rows bind the whole view model and apply the binding now
            // rather than on the next frame.
            holder.binding.executePendingBindings()
        } else if (holder is HeaderViewHolder && item is HeaderItem) {
            holder.binding.setVm(viewModel)
            holder.binding.executePendingBindings()
        } else if (holder is RenderNoticeViewHolder && item is RenderNoticeTrackItem) {
            holder.binding.setItem(item)
        } else if (holder is CrashNoticeViewHolder && item is CrashNoticeItem) {
            holder.binding.setItem(item)
        } else if (holder is ServiceKilledViewHolder && item is ServiceKilledTrackItem) {
            holder.binding.setItem(item)
        } else if (holder is WatchVideoViewHolder && item is WatchVideoTrackItem) {
            // This row binds the item's watchVideoAndHideAdsVm, not the item itself.
            holder.binding.setItemVm(item.watchVideoAndHideAdsVm)
        }
    }

    /**
     * Audio and image rows load pictures with Glide, so their image view's load is cleared when
     * the holder is recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val z: ShapeableImageView? = when (holder) {
            is AudioViewHolder -> {
                holder.binding.thumbnail
            }

            is ImageViewHolder -> {
                holder.binding.imageView
            }

            else -> null
        }
        // Glide.with(fragment) needs the fragment attached, so the clear is skipped once the
        // fragment is no longer added.
        if (z != null && fragment.isAdded) {
            Glide.with(fragment).clear(z)
        }
    }

    /**
     * Inner class so the long-press listener can reach startDrag and the list; getOrNull yields
     * null when bindingAdapterPosition is -1 or past the end.
     */
    inner class AudioViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnLongClickListener { startDrag(this, list.getOrNull(bindingAdapterPosition)) }
        }
    }

    /**
     * Holders without a long-press listener, like this one, never start a drag from a press.
     */
    class ButtonsViewHolder(val binding: TrackListBinding3) : RecyclerView.ViewHolder(binding.root)

    inner class CaptionViewHolder(val binding: SpectrumItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnLongClickListener { startDrag(this, list.getOrNull(bindingAdapterPosition)) }
        }
    }

    class CrashNoticeViewHolder(val binding: ActionButtonBinding) : RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: TrackListBaseBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ImageViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnLongClickListener { startDrag(this, list.getOrNull(bindingAdapterPosition)) }
        }
    }

    class RenderNoticeViewHolder(val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root)

    class ServiceKilledViewHolder(val binding: ActionButtonBinding2) :
        RecyclerView.ViewHolder(binding.root)

    inner class ShapeViewHolder(val binding: AbstractShapeTrackBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnLongClickListener { startDrag(this, list.getOrNull(bindingAdapterPosition)) }
        }
    }

    inner class SpectrumViewHolder(val binding: SelectItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnLongClickListener { startDrag(this, list.getOrNull(bindingAdapterPosition)) }
        }
    }

    class WatchVideoViewHolder(val binding: SelectBinding) : RecyclerView.ViewHolder(binding.root)
}
