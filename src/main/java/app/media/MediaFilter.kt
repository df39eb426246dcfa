/*
 * Closed set of audio query filters; Unfiltered is one shared object, and each other filter
 * carries one string.
 */
package app.media

/** Which audio files a MediaStore query lists. */
sealed class MediaFilter {
    object Unfiltered : MediaFilter()
    class BySearchText(val query: String) : MediaFilter()
    class ByArtist(val artist: String) : MediaFilter()
    class ByAlbum(val album: String) : MediaFilter()
    class ByFolder(val folder: String) : MediaFilter()
}
