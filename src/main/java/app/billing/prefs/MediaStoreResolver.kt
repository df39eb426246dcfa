/*
 * Resolves file paths to MediaStore rows, and lists audio files and name-grouped summaries, by
 * querying the content resolver over the URIs that MediaStoreQueries supplies for each media kind.
 * Lookups walk those URIs in order and return the first row that reads successfully, so the URI
 * order decides which copy wins when several rows match. Listing methods collect every matching
 * row, log problem rows and keep going. The two warned flags are shared instance state that limit
 * the Crashlytics reports, for blank paths and for display-name fallbacks, to one of each per
 * resolver instance.
 */
package app.billing.prefs

import android.content.ContentUris
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import com.ixvinix.visualizationvideomaker.MediaStoreDisplayNameMethod
import com.ixvinix.visualizationvideomaker.NullPathMedia
import java.io.File
import logging.Logger
import app.media.AlbumSummary
import app.media.AudioFile
import app.media.ImageInfo
import app.media.MediaFile
import app.media.MediaFilter
import app.media.MediaKind
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * MediaStore を介した参照解決・列挙のリゾルバ。
 *
 * 主な責務:
 * - パスから URI/メタデータの解決 (findAudio/findImage/getMediaUriByPath)
 * - 同名ファイルの探索 (findSameFilenameMedia)
 * - 条件付きリスト取得 (listAudioFiles/listAlbums)
 * - 取得不能（NullPath/DisplayName 経由など）のログ/通知
 */
class MediaStoreResolver(pl: AppController) {
    /**
     * ContentResolver — MediaStore のクエリに使用。
     */
    val resolver = pl.context.contentResolver

    /**
     * Used only by getMediaUriByPath, for the cache directory and the asset manager.
     */
    private val context = pl.context

    /**
     * Null path の警告済みフラグ。重複通知を抑止する。
     */
    var nullPathWarned: Boolean = false

    /**
     * DisplayName での一致が返った際の警告済みフラグ。重複通知を抑止する。
     */
    var displayNameWarned: Boolean = false

    /**
     * isVisualizationVideo checks the extension case-insensitively, then searches the whole path
     * for either marker, folders included. For example, "/x/Song_VVM.MP4" and
     * "/x_visualization/a.mp4" both pass, while "/x/a_vvm.mov" fails on the extension.
     */
    companion object {
        /**
         * 可視化動画（本アプリの既知命名規則）の判定。
         */
        @JvmStatic
        fun isVisualizationVideo(media: MediaFile): Boolean =
            // mp4 only.
            File(media.path).extension.lowercase() == "mp4" &&
                    (
                            media.path.contains("_visualization", ignoreCase = true) ||
                                    media.path.contains("_vvm", ignoreCase = true)
                            )
    }

    /**
     * パスから AudioFile を解決する（取得不能時は null）。
     *
     * @param path ソースの絶対パス
     * @return 見つかった AudioFile、無ければ null
     */
    fun findAudio(path: String): AudioFile? =
        if (path.isBlank()) null
        else {
            // Any exception from the query or the row reader is logged and turned into null, so
            // callers cannot tell a failure from a missing file.
            try {
                val selection = "${MediaStore.Audio.AudioColumns.DATA}=?"
                val bindArgs = arrayOf(path)
                // forEach is inline, so the return inside it leaves findAudio directly. If
                // readAudio yields null for a URI's first row, the search moves on to the next URI
                // and does not try later rows.
                MediaStoreQueries.getContentUris(MediaKind.Audio, QueryScope.BOTH).forEach { uri ->
                    resolver.query(
                        uri,
                        MediaStoreQueries.audioProjection,
                        selection,
                        bindArgs,
                        null
                    )?.use { cursor ->
                        if (cursor.moveToNext()) {
                            MediaStoreQueries.readAudio(cursor, uri)?.let { return it }
                        }
                    }
                }
                null
            } catch (t: Throwable) {
                Logger.error(t)
                // A query that throws on one URI ends the whole lookup here, so the URIs after it
                // are never tried.
                null
            }
        }

    /**
     * パスから ImageInfo を解決する（取得不能時は null）。
     *
     * @param path ソースの絶対パス
     * @return 見つかった ImageInfo、無ければ null
     */
    fun findImage(path: String): ImageInfo? =
        if (path.isBlank()) null
        else {
            try {
                val selection = "${MediaStore.Images.ImageColumns.DATA}=?"
                val bindArgs = arrayOf(path)
                // This is the same exact-DATA lookup as findAudio, using the image projection and
                // reader. Only the first row of each URI is read, and a null from readImage moves
                // on to the next URI.
                MediaStoreQueries.getContentUris(MediaKind.Image, QueryScope.BOTH).forEach { uri ->
                    resolver.query(
                        uri,
                        MediaStoreQueries.imageProjection,
                        selection,
                        bindArgs,
                        null
                    )?.use { cursor ->
                        if (cursor.moveToNext()) {
                            MediaStoreQueries.readImage(cursor, uri)?.let { return it }
                        }
                    }
                }
                null
            } catch (t: Throwable) {
                Logger.error(t)
                null
            }
        }

    /**
     * 同名ファイルの絶対パスを返す（検索対象は MediaStore 全体）。
     *
     * @param type メディア種別
     * @param srcPath ソースのパス
     * @return 見つかった絶対パス、無ければ null
     */
    fun findSameFilenamePath(type: MediaKind, srcPath: String): String? {
        try {
            val srcFileName = File(srcPath).name
            if (srcFileName.isBlank()) return null

            val projection = arrayOf(MediaStore.MediaColumns.DATA)
            val selection = "${MediaStore.MediaColumns.DATA} like ?"
            // The LIKE pattern matches the name anywhere in the path, so the file name check below
            // drops hits such as "a.mp3" inside "ba.mp3.bak". A "_" or "%" in the name acts as a
            // wildcard here.
            val selectionArgs = arrayOf("%${srcFileName}%")
            // Each URI is scanned through all of its rows before the next URI is queried.
            MediaStoreQueries.getContentUris(type, QueryScope.BOTH).forEach { uri ->
                resolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // A row with a null DATA value is skipped.
                        val path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)) ?: continue
                        // Only a row whose file name equals the source name matches; the first
                        // such row from the first URI wins.
                        if (File(path).name == srcFileName) {
                            Logger.info("findSameFilenameMedia $srcPath\n  -> $path")
                            return path
                        }
                    }
                }
            }
            // This is reached only when no URI has a row whose file name equals the source name.
            // An exception skips this warning and is logged at error level instead.
            Logger.warn("Media not found (findSameFilenameMedia) $srcPath")
            return null
        } catch (t: Throwable) {
            Logger.error(t)
            return null
        }
    }

    /**
     * 音声の一覧を取得する。フィルター条件に応じてクエリ条件を変える。
     *
     * @param param フィルタ条件
     * @param showTrash 列挙対象 URI の選択に渡すフラグ
     * @return 条件に合致した AudioFile の配列
     */
    fun listAudioFiles(param: MediaFilter, showTrash: Boolean): ArrayList<AudioFile> {
        // The filter becomes a SQL selection with bound arguments. Unfiltered, ByFolder and any
        // other filter query every row, and ByFolder is applied afterwards in memory. For
        // BySearchText the same "%query%" pattern is bound to each of the four ORed columns, so
        // "rock" matches a path, title, album or artist containing it.
        val (selection, selectionArgs) = when (param) {
            is MediaFilter.Unfiltered, is MediaFilter.ByFolder -> null to null
            is MediaFilter.BySearchText -> {
                val selection = MediaStore.Audio.AudioColumns.DATA + " like ? or " +
                        MediaStore.Audio.AudioColumns.TITLE + " like ? or " +
                        MediaStore.Audio.AudioColumns.ALBUM + " like ? or " +
                        MediaStore.Audio.AudioColumns.ARTIST + " like ?"
                val selectionArgs = arrayOf(
                    "%${param.query}%", "%${param.query}%", "%${param.query}%",
                    "%${param.query}%"
                )
                selection to selectionArgs
            }
            is MediaFilter.ByArtist -> {
                MediaStore.Audio.AudioColumns.ARTIST + " like ?" to
                        arrayOf("%${param.artist}%")
            }
            is MediaFilter.ByAlbum -> {
                MediaStore.Audio.AudioColumns.ALBUM + " like ?" to
                        arrayOf("%${param.album}%")
            }
            else -> null to null
        }
        val mediaKind = MediaKind.Audio
        val mediaList = arrayListOf<AudioFile>()
        var nullPathCount = 0
        try {
            // Unlike the lookups, this walks the URI set that getContentUrisIncludingInternal
            // returns for showTrash, and rows from every URI are appended in query order.
            MediaStoreQueries.getContentUrisIncludingInternal(mediaKind, showTrash).forEach { uri ->
                resolver.query(
                    uri,
                    MediaStoreQueries.audioProjection,
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val media = MediaStoreQueries.readAudio(cursor, uri) ?: continue
                        // Rows with a blank path are counted for the report below but are never
                        // returned.
                        if (media.path.isBlank()) {
                            nullPathCount += 1
                            Logger.warn("Null path media detected (title=${media.title})")
                            continue
                        }

                        if (param is MediaFilter.ByFolder) {
                            // ByFolder keeps only rows whose folder equals the filter's folder
                            // exactly.
                            if (media.folder == param.folder) mediaList += media
                        } else {
                            mediaList += media
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // A failure part-way through leaves the rows gathered so far in the list, which is
            // still returned. The failure is logged only at debug level.
            Logger.debug(t)
        }

        // Null Path Media
        if (!nullPathWarned && nullPathCount > 0) {
            nullPathWarned = true
            val mediaSize = mediaList.size
            val m = NullPathMedia(
                "Null path audio detected ($mediaKind, " +
                        "${nullPathCount}/${mediaSize})"
            )
            FirebaseCrashlytics.getInstance().recordException(m)
            Logger.error(m)
        }

        return mediaList
    }

    /**
     * _data のパスから得た名前ごとの集計を返す（AlbumSummary のそれぞれに件数が入る）。
     *
     * @param type メディア種別
     * @param showTrash 列挙対象 URI の選択に渡すフラグ
     * @return 集計リスト
     */
    fun listAlbums(type: MediaKind, showTrash: Boolean): ArrayList<AlbumSummary> {
        val list = arrayListOf<AlbumSummary>()
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        try {
            MediaStoreQueries.getContentUrisIncludingInternal(type, showTrash).forEach { uri ->
                resolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // The per-row try lets a bad row be skipped without stopping the scan of
                        // the remaining rows.
                        try {
                            // Each row's DATA path is split by MediaStoreQueries, and the row is
                            // grouped under the resulting name, with "<unknown>" for a blank name.
                            val file = MediaStoreQueries.splitFilePath(MediaStoreQueries.pathOf(cursor, MediaStore.MediaColumns.DATA))
                            val name =
                                if (file.name.isBlank()) "<unknown>"
                                else file.name
                            val album = AlbumSummary(name, file.path)

                            // Grouping is by name alone, using a linear search of the list for
                            // each row. Two folders with the same name in different places
                            // therefore merge into one entry, which keeps the path of the first
                            // row seen and adds up the counts.
                            val existing =
                                list.firstOrNull { it.name == album.name }
                            if (existing != null) existing.count += album.count
                            else list += album
                        } catch (t: Throwable) {
                            Logger.debug(t)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // A failed query drops the remaining URIs, and the summaries built so far are still
            // returned.
            Logger.debug(t)
        }
        return list
    }

    /**
     * パスから ContentUri を取得する。
     * - file://scheme である場合はそのまま返す。
     * - MediaStore._DATA が一致する url を検索して返す。
     * - 同じ DisplayName の場合もそれを返す。
     * - 上記いずれにも該当しない場合は null を返す。
     * @return 取得した ContentUri。未取得の場合は null。
     */
    fun getMediaUriByPath(type: MediaKind, path: String): Uri? {
        if (path.isBlank()) return null // パスが空白のみの場合は null を返す

        // The bundled song (file:///android_asset/...) is read from the app's assets, through a
        // copy in the cache, which the audio readers open as any file.
        if (path.startsWith("file:///android_asset/")) return Uri.fromFile(File(context.cacheDir, File(path).name).apply {
            // The copy is written only when no file with that name exists in the cache directory,
            // so a file already there is returned as is. The asset is opened by the part of the
            // path after the prefix.
            if (!exists()) context.assets.open(path.removePrefix("file:///android_asset/")).use { i -> outputStream().use { i.copyTo(it) } } })

        // file://scheme が指定されていれば、それをそのまま返す
        try {
            // A plain absolute path such as "/storage/a.mp3" parses with no scheme and falls
            // through to the MediaStore searches. Only an explicit file scheme returns here.
            val uri = Uri.parse(path)
            if (uri.scheme?.lowercase() == "file") return uri
        } catch (t: Throwable) {
            Logger.debug(t)
        }

        // 第1段階　絶対パスで検索
        try {
            val projection = arrayOf(BaseColumns._ID)
            val selection = "${MediaStore.MediaColumns.DATA}=?"
            val selectionArgs = arrayOf(path)
            // Stage one needs an exact DATA match. The row id is appended to the collection URI it
            // came from, which gives a content URI for that item.
            MediaStoreQueries.getContentUris(type, QueryScope.BOTH).forEach { uri ->
                resolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    if (cursor.moveToNext()) {
                        return ContentUris.withAppendedId(
                            uri,
                            cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // A failure in stage one is logged, and stage two still runs.
            Logger.error(t)
        }

        // 第2段階　DisplayName で検索
        try {
            val projection = arrayOf(BaseColumns._ID)
            val selection = "${MediaStore.MediaColumns.DISPLAY_NAME}=?"
            // Stage two compares only the file name, so a row in any folder with the same display
            // name is returned: the first one found across the URIs.
            val displayName = File(path).name
            val selectionArgs = arrayOf(displayName)
            MediaStoreQueries.getContentUris(type, QueryScope.BOTH).forEach { uri ->
                resolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    if (cursor.moveToNext()) {
                        // The first fallback hit per instance is reported to Crashlytics and
                        // logged as a warning. Later hits are logged only at verbose level.
                        if (!displayNameWarned) {
                            displayNameWarned = true
                            val m = MediaStoreDisplayNameMethod("Use MediaStoreDisplayNameMethod")
                            FirebaseCrashlytics.getInstance().recordException(m)
                            Logger.warn("MediaStoreDisplayNameMethod $path")
                        } else {
                            Logger.verbose("MediaStoreDisplayNameMethod $path")
                        }
                        return ContentUris.withAppendedId(
                            uri,
                            cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.error(t)
        }

        // 見つからない場合は null を返す
        Logger.warn("Media not found (getMediaUriByPath) $path")
        return null
    }

    /**
     * ContentUri から DATA の文字列を取得する。失敗時は null。
     */
    fun getDataPath(contentUri: Uri): String? {
        // Only the first row of the result is read. An empty cursor, a null cursor or an exception
        // all give null.
        return try {
            val projection = arrayOf(MediaStore.Video.VideoColumns.DATA)
            resolver.query(
                contentUri,
                projection,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    MediaStoreQueries.pathOf(cursor, MediaStore.Video.VideoColumns.DATA)
                } else {
                    null
                }
            }
        } catch (t: Throwable) {
            Logger.debug(t)
            null
        }
    }

}
