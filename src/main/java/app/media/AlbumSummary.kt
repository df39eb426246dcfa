/*
 * Holds a media folder's display name and path with a running file count that starts at one.
 */
package app.media

/**
 * A folder that holds media, named by its last path segment, with the number of files in it: one,
 * the file it was made from, until the other files of the folder are added.
 */
class AlbumSummary(val name: String, val path: String) {
    var count = 1
}
