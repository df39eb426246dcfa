/*
 * Links each menu action to its title string and builds its popup entry. A click's item id can
 * then be turned back into a TrackMenuAction through its ordinal.
 */
package app.trackitems

import android.content.Context
import com.ixvinix.visualizationvideomaker.R
import popupmenu.PopupMenuItem

/**
 * Items of a track's context menu; each one's popup id is the ordinal of its [TrackMenuAction].
 */
enum class TrackMenuItem(val action: TrackMenuAction, val titleRes: Int) {
    Mute(TrackMenuAction.Mute, R.string.mute),
    Unmute(TrackMenuAction.Unmute, R.string.unmute),
    Duplicate(TrackMenuAction.Duplicate, R.string.duplicate),
    Clear(TrackMenuAction.Clear, R.string.clear),
    Delete(TrackMenuAction.Delete, R.string.delete);

    /**
     * The id is the action's ordinal, not this item's own. The two enums list the same entries in
     * the same order.
     */
    fun create(context: Context): PopupMenuItem =
        PopupMenuItem(context, action.ordinal, titleRes, 0)
}
