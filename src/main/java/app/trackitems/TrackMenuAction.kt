/*
 * Menu actions. Reordering them renumbers the popup items' ids.
 */
package app.trackitems

/**
 * Actions of a track's context menu. The ordinal is the popup item id, in the order of
 * [TrackMenuItem].
 */
enum class TrackMenuAction {
    Mute,
    Unmute,
    Duplicate,
    Clear,
    Delete,
}
