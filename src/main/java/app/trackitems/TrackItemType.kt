/*
 * Row kinds of the track list. Reordering the entries renumbers the adapter's view types.
 */
package app.trackitems

/**
 * Kind of a row of the track list. The ordinal is the adapter's view type.
 */
enum class TrackItemType {
    Audio,
    Image,
    Caption,
    Shape,
    Spectrum,
    Buttons,
    Header,
    RenderNotice,
    CrashNotice,
    ServiceKilled,
    WatchVideo,
}
