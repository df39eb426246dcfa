/*
 * Builds MediaStore content URIs and turns cursor rows into audio, image and video records.
 * Callers pick the URIs with getContentUris and query them with one of the projection arrays. They
 * then pass each row, with the URI it came from, to the matching read function, which appends the
 * row's _ID to that URI. Each read function catches any failure, logs it and returns null, so a
 * bad row gives null instead of an exception.
 */
package app.billing.prefs

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.AudioFile
import app.media.ImageInfo
import app.media.MediaFile
import app.media.MediaKind
import logging.Logger
import java.io.File

object MediaStoreQueries {

    /**
     * Maps the scope to the internal and external URIs for the media kind. BOTH gives a list of
     * two with the internal URI first, for example the internal and then the external audio URI
     * for MediaKind.Audio.
     */
    fun getContentUris(type: MediaKind, inExtFlag: QueryScope): ArrayList<Uri> {
        val uriList = ArrayList<Uri>()
        val (internal, external) = when (type) {
            MediaKind.Audio -> MediaStore.Audio.Media.INTERNAL_CONTENT_URI to
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            MediaKind.Image -> MediaStore.Images.Media.INTERNAL_CONTENT_URI to
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaKind.Video -> MediaStore.Video.Media.INTERNAL_CONTENT_URI to
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        if (inExtFlag == QueryScope.INTERNAL_ONLY || inExtFlag == QueryScope.BOTH)
            uriList.add(internal)
        if (inExtFlag == QueryScope.EXTERNAL_ONLY || inExtFlag == QueryScope.BOTH)
            uriList.add(external)

        return uriList
    }

    /**
     * Passing true maps to BOTH and false maps to EXTERNAL_ONLY, so the external URI is always in
     * the list.
     */
    fun getContentUrisIncludingInternal(type: MediaKind, includeInternal: Boolean) =
        getContentUris(type, if (includeInternal) QueryScope.BOTH else QueryScope.EXTERNAL_ONLY)

    /**
     * Builds folder info from the parent directory of path, not from the file itself. A path with
     * no parent, a blank directory path or a blank directory name each give the empty pair. Any
     * thrown error is logged first and then also gives the empty pair.
     */
    fun splitFilePath(path: String): MediaFolderInfo {
        try {
            val p = File(path).parentFile?.path?.let { AppFile(it) } ?: return MediaFolderInfo("", "")
            val dir = p.path
            if (dir.isBlank()) return MediaFolderInfo("", "")
            val name = p.file.name
            if (name.isBlank()) return MediaFolderInfo("", "")
            return MediaFolderInfo(dir, p.file.name)
        } catch (e: Throwable) {
            Logger.error(e)
        }
        return MediaFolderInfo("", "")
    }

    val audioProjection = arrayOf(
        MediaStore.MediaColumns.DATA,
        MediaStore.Audio.AudioColumns.TITLE,
        MediaStore.Audio.AudioColumns.ALBUM,
        MediaStore.Audio.AudioColumns.ARTIST,
        MediaStore.Audio.AudioColumns.DURATION,
        MediaStore.Audio.Media._ID,
    )


    /**
     * The current row must come from a query that used audioProjection. Only the path part of
     * splitFilePath is kept as the folder. The content URI is contentUri with the row's _ID
     * appended, so id 42 gives contentUri followed by /42.
     */
    fun readAudio(co: Cursor, contentUri: Uri): AudioFile? {
        try {
            val data = co.getStringColumn(MediaStore.MediaColumns.DATA)
            val folder = splitFilePath(data).path
            val title = co.getStringColumn(MediaStore.Audio.AudioColumns.TITLE)
            val album = co.getStringColumn(MediaStore.Audio.AudioColumns.ALBUM)
            val artist = co.getStringColumn(MediaStore.Audio.AudioColumns.ARTIST)
            // DURATION is read as an Int and then widened to Long.
            val duration =
                co.getInt(co.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)).toLong()
            val id = co.getLong(co.getColumnIndex(MediaStore.Audio.Media._ID))
            val uri = Uri.withAppendedPath(contentUri, id.toString())
            return AudioFile(data, folder, title, album, artist, duration, uri)
        } catch (e: Throwable) {
            Logger.error(e)
        }
        return null
    }

    val albumProjection = arrayOf(
        MediaStore.Audio.AlbumColumns.ALBUM,
        MediaStore.Audio.AlbumColumns.ARTIST,
        MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS
    )

    val artistProjection = arrayOf(
        MediaStore.Audio.ArtistColumns.ARTIST,
        MediaStore.Audio.ArtistColumns.NUMBER_OF_TRACKS
    )

    val imageProjection = arrayOf(
        MediaStore.MediaColumns.DATA,
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT
    )

    /**
     * The row must come from a query that used imageProjection. WIDTH and HEIGHT are taken from
     * the store as they are, without any check here.
     */
    fun readImage(co: Cursor, contentUri: Uri): ImageInfo? {
        try {
            val data = co.getStringColumn(MediaStore.MediaColumns.DATA)
            val folder = splitFilePath(data).path
            val width = co.getInt(co.getColumnIndex(MediaStore.Images.Media.WIDTH))
            val height = co.getInt(co.getColumnIndex(MediaStore.Images.Media.HEIGHT))
            val id = co.getLong(co.getColumnIndex(MediaStore.Images.Media._ID))
            val uri = Uri.withAppendedPath(contentUri, id.toString())
            return ImageInfo(data, folder, width, height, uri)
        } catch (e: Throwable) {
            Logger.error(e)
        }
        return null
    }

    val videoProjection = arrayOf(
        MediaStore.MediaColumns.DATA,
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.SIZE,
    )

    /**
     * The row must come from a query that used videoProjection. Its folder and URI are built the
     * same way as in readAudio.
     */
    fun readVideo(co: Cursor, contentUri: Uri): MediaFile? {
        try {
            val data = co.getStringColumn(MediaStore.MediaColumns.DATA)
            val folder = splitFilePath(data).path
            val size = co.getInt(co.getColumnIndex(MediaStore.Video.Media.SIZE))
            val id = co.getLong(co.getColumnIndex(MediaStore.Video.Media._ID))
            val uri = Uri.withAppendedPath(contentUri, id.toString())
            return MediaFile(data, folder, size, uri)
        } catch (e: Throwable) {
            Logger.error(e)
        }
        return null
    }

    /**
     * The suppression covers lint's check on passing the result of getColumnIndex, which can be
     * -1, straight to a cursor getter.
     */
    @SuppressLint("Range")
    /** The string value of a column of the cursor's current row. */
    fun pathOf(cursor: Cursor, column: String): String = cursor.getStringColumn(column)

    /**
     * Turns a null column value into the empty string, so splitFilePath and the read functions
     * always get a String.
     */
    private fun Cursor.getStringColumn(column: String): String {
        return getString(getColumnIndex(column)) ?: ""
    }

}
