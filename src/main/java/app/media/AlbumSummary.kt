package app.media

/** A folder that holds media, named by its last path segment, with the number of files in it. */
class AlbumSummary(val name: String, val path: String) {
    var count = 0
}
