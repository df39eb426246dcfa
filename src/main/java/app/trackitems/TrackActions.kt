/*
 * Base of every row in the track list. A subclass supplies the view type and a stable id, and may
 * expose a track. From that track the base works out whether the row can be dragged, and it lets
 * the mute icon flip the track's mute flag. Several click names that bindings use all lead to
 * onClick, so a subclass overrides onClick once. A row without a track cannot be dragged and
 * ignores the mute icon.
 */
package app.trackitems

import android.content.Context
import app.spectrum.visual.AudioTrackState
import app.ui.DiffItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One row of the track list: a track, a notice or a row of buttons. [id] is the adapter's stable
 * id, [type] its view type.
 */
abstract class TrackActions : DiffItem {

    abstract val type: TrackItemType

    abstract val id: Int

    /** The track the row shows; null for rows that are not tracks. */
    open val track: AudioTrackState?
        get() = null

    /**
     * False unless a subclass overrides it.
     */
    open val exportable: Boolean = false

    /** Whether the row can be dragged to another place. */
    open val isActive: Boolean
        get() = track?.isDraggable() ?: false

    /** True while the user drags the row. */
    val isDragging = MutableStateFlow(false)

    /** Set once [fetchFields] has run, so a refresh does not fetch again. */
    var attached = false

    /** Loads what the row shows beyond the track's own fields. */
    open fun fetchFields(context: Context) {
        // This is the only place the flag is set, so a subclass that overrides fetchFields must
        // call super, or each refresh fetches again.
        attached = true
    }

    open fun onEdit() {}

    open fun onLongClick() {}

    open fun onClick() {}

    /** The row's mute icon was tapped: it flips the mute state of the row's track. */
    open fun toggle() = toggleMuteTrackItem()

    /** The row's click action under the name the image body binding calls. */
    fun execute() = onClick()

    /** The row's click action under the name the audio row binding calls. */
    fun onItemClick() = onClick()

    /** The row's click action under the name the caption row binding calls. */
    fun select() = onClick()

    /** The row's click action under the name the image row binding calls. */
    fun onItemClicked() = onClick()

    /** Flips the mute state of the row's track. */
    fun toggleMuteTrackItem() {
        // Rows without a track (notices, buttons) do nothing here. Otherwise the flag is read from
        // the track state and written back to it.
        track?.let { it.isMuted = !it.isMuted }
    }

    open fun release() {}
}
