/*
 * Backs an audio picker screen by loading one of five lists (every audio file, recently picked
 * paths, folders, albums or artists) on the IO dispatcher and publishing it through state flows.
 * refreshListAsync reads listType, filter and settings, fills listCache for that type, then emits
 * the list, its initial-letter index and whether it has any entries. Callers set listType, filter
 * and trackId before a refresh, since the load reads them. Picking a file item sets that path on
 * the track found by trackId, records it in the history and raises pickedEvent. Many public
 * properties are second names for the same flows and fields, so a write through either name is
 * seen through both.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_audio

import android.annotation.SuppressLint
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.PermissionNotice
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.AppController
import app.billing.prefs.MediaStoreQueries
import app.ui2.FileExistence
import app.ui2.KeyedItem
import app.ui2.MediaItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.AlbumInfo
import app.media.ArtistInfo
import app.media.AudioFile
import app.medialist.AudioListType
import app.media.MediaFilter
import app.media.MediaKind
import app.picker.CaseInsensitiveTitleCompareComparator
import app.picker.CaseInsensitiveTitleComparator
import app.picker.CaseInsensitiveTitleOrderComparator
import app.picker.CaseInsensitiveTitleSortComparator
import app.picker.OpenAlbumAction
import app.picker.OpenArtistAction
import app.picker.OpenFolderAction
import app.picker.SearchPrefixHandler
import app.search.ValueGetterOne
import app.search.ValueSetterTwo
import app.search.RecentTextHistory
import app.spectrum.visual.AudioItem
import app.util.DurationFormat
import timber.log.Timber

class AudioPickerVm(
    val app: AppController
) : ViewModel() {
    /**
     * Carries the type with the list, so a consumer can tell which list a result belongs to even
     * if listType has changed since the load began.
     */
    data class AudioMediaListUpdateInfo(
        val type: AudioListType,
        val items: List<MediaItem>
    )

    /**
     * Used only by the pick callback in toMediaItem, to find the track by trackId and set its
     * media path.
     */
    private val trackManager = app.adManager
    /**
     * Supplies the starting list type and the showSystemAudio flag, and backs the stored pick
     * history.
     */
    @JvmField
    val settings = app.adController

    /**
     * Puts the count in front of the plural_song quantity string chosen for that count. For
     * example, 3 gives "3 " followed by the string for quantity 3.
     */
    private fun formatSongCount(songCount: Int) =
        "$songCount ${app.context.resources.getQuantityString(R.plurals.plural_song, songCount)}"

    /**
     * Starts at the list type saved in settings; refreshListAsync reads its value when the load
     * begins.
     */
    val listType = MutableStateFlow(settings.audioListType)
    /**
     * Holds one entry per distinct first letter of the current list's titles, rebuilt after every
     * load.
     */
    val sectionHeaders = MutableStateFlow(listOf<KeyedItem>())
    val updateInfo = MutableStateFlow<AudioMediaListUpdateInfo?>(null)
    /**
     * All five types start with an empty list, so a lookup for any of them finds an entry. An
     * empty entry is treated as not loaded, so an empty result is fetched again on every refresh.
     */
    val listCache = linkedMapOf<AudioListType, List<MediaItem>>(
        AudioListType.ALL to emptyList(),
        AudioListType.HISTORY to emptyList(),
        AudioListType.FOLDER to emptyList(),
        AudioListType.ALBUM to emptyList(),
        AudioListType.ARTIST to emptyList()
    )

    /**
     * Its stored paths are the source of the HISTORY list, and each pick adds its path to it.
     */
    private val recentSearches = RecentTextHistory(
        ValueGetterOne(settings),
        ValueSetterTwo(settings)
    )

    val isLoading = MutableStateFlow(false)
    /**
     * Set to true when the first load starts and never cleared; it is read through hasFetchedOnce.
     */
    var loadStarted: Boolean = false

    @JvmField
    var searchText: String = ""
    /**
     * Stays UNKNOWN until a load finishes, then becomes EXISTS or NOT_EXISTS.
     */
    val existence = MutableStateFlow(FileExistence.UNKNOWN)
    var initialized = false

    /**
     * Identifies the track that a pick gives its media path to.
     */
    @JvmField
    var trackId: Int = 0
    /**
     * Passed only to the ALL query; the other list types ignore it.
     */
    @JvmField
    var filter: MediaFilter = MediaFilter.Unfiltered

    /** Title of the screen: "Select audio", or the folder, album or artist of a sub-list. */
    var title: String = ""

    /** Set when the picker opens as the sub-list of a folder, album or artist. */
    var firstPagePosition = false

    /** A list position to scroll to once; cleared by the screen after scrolling. */
    val scrollToPosition = MutableStateFlow<Int?>(null)

    /** Null until the permission check of the screen's first resume. */
    val hasStorageAccessPermission = MutableStateFlow<Boolean?>(null)

    val selectedItem = MutableStateFlow<MediaItem?>(null)
    val pickedEvent = MutableStateFlow<Boolean?>(null)
    /**
     * The notice's action calls app.sendDefaultEvent.
     */
    val permissionRequest = PermissionNotice(R.string.permissions_are_required_to_select) { app.sendDefaultEvent() }

    // The screen's state under the names its binding reads.
    /** The app controller. */
    @JvmField
    val appController: AppController = app

    /** The permission notice card's text and action. */
    @JvmField
    val permissionNotice: PermissionNotice = permissionRequest

    /** Whether the media read permission is held; null until the screen's first resume. */
    @JvmField
    val permissionGranted: MutableStateFlow<Boolean?> = hasStorageAccessPermission

    /**
     * True while a list loads: the options are dimmed, the filter chips disabled and the empty
     * text hidden until the list is there.
     */
    @JvmField
    val selectionMode: MutableStateFlow<Boolean> = isLoading

    /** Whether the current list has files. */
    @JvmField
    val fileExistence: MutableStateFlow<FileExistence> = existence

    /**
     * Set to false by the cancel button: the picker closes without a pick, as pickedEvent reports
     * true after one.
     */
    @JvmField
    val pickerOpen: MutableStateFlow<Boolean?> = pickedEvent

    /**
     * Set when the picker shows the results of a search for searchText: the text shows in place
     * of the filter chips, the search button and the options.
     */
    @JvmField
    var searchMode: Boolean = false

    // The state under the names the picker screen reads.
    val isSelectionExecuted get() = pickedEvent
    /**
     * These accessors read and write straight through to the fields and flows above, so they share
     * their values.
     */
    var selectableTrackId: Int get() = trackId; set(value) { trackId = value }
    val targetMediaListType get() = listType
    var targetParam: MediaFilter get() = filter; set(value) { filter = value }
    val listItems get() = updateInfo
    val selectionIndicators get() = sectionHeaders
    val hasFetchedOnce get() = loadStarted
    /** Whether the current list shows that it has no files. */
    val selectableTrackIds get() = existence.map { it == FileExistence.NOT_EXISTS }

    /** A pulled list reloads from the media store. */
    fun refresh(forceRefresh: Boolean) = refreshListAsync(forceRefresh)

    /**
     * Returns at once while a load runs, so a second call during a load is dropped rather than
     * queued. A forced reload, or an empty cached list for the type, queries the media store;
     * otherwise the cached list is published again.
     */
    fun refreshListAsync(isForcedReload: Boolean) {
        if (isLoading.value) {
            return
        }
        viewModelScope.launch {
            // isLoading is raised before the IO work and lowered after it, so item callbacks
            // ignore picks while a list loads.
            loadStarted = true
            isLoading.value = true
            withContext(Dispatchers.IO) {
                // The type is read once, so the result is cached and published under the type that
                // was current when the load began.
                val type = listType.value
                val cache = listCache[type]
                val list = when {
                    isForcedReload || cache == null || cache.isEmpty() -> {
                        val showSystem = settings.showSystemAudio
                        when (type) {
                            // Lists the audio files that match filter, with system audio only when
                            // the setting allows it.
                            AudioListType.ALL ->
                                app.trackRepository.listAudioFiles(filter, showSystem)
                                    .map { it.toMediaItem() }
                                    .sortedWith(CaseInsensitiveTitleComparator())
                            // Keeps the stored order of the history paths. Paths whose audio can
                            // no longer be found are dropped by mapNotNull.
                            AudioListType.HISTORY ->
                                recentSearches.items.mapNotNull { path ->
                                    app.trackRepository.findAudio(path)?.toMediaItem()
                                }

                            AudioListType.FOLDER ->
                                app.trackRepository.listAlbums(MediaKind.Audio, showSystem)
                                    .map {
                                        // The item id is the hash of the combined string, widened
                                        // to Long.
                                        MediaItem(
                                            ("${listType}${it.path}").hashCode().toLong(),
                                            AudioListType.FOLDER,
                                            it.name,
                                            formatSongCount(it.count),
                                            OpenFolderAction(this@AudioPickerVm, it)
                                        )
                                    }
                                    .sortedWith(CaseInsensitiveTitleOrderComparator())

                            AudioListType.ALBUM -> {
                                val allAlbums = mutableListOf<AlbumInfo>()
                                // With system audio shown, both the internal and the external
                                // album tables are read, which is why albums are merged by name
                                // below.
                                val uris = if (showSystem) listOf(
                                    MediaStore.Audio.Albums.INTERNAL_CONTENT_URI,
                                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI
                                ) else listOf(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI)

                                // A failing query on one volume is logged and skipped, so the
                                // other volume's albums still load.
                                uris.forEach { uri ->
                                    try {
                                        app.trackRepository.resolver.query(
                                            uri, MediaStoreQueries.albumProjection, null, null, null
                                        )?.use { cursor ->
                                            while (cursor.moveToNext()) {
                                                // A row that cannot be read is logged and skipped,
                                                // and the loop goes on to the next row.
                                                runCatching {
                                                    AlbumInfo(
                                                        album = cursor.getStringColumn(MediaStore.Audio.Media.ALBUM),
                                                        artist = cursor.getStringColumn(MediaStore.Audio.Albums.ARTIST),
                                                        songCount = cursor.getInt(
                                                            cursor.getColumnIndex(
                                                                android.provider.MediaStore.Audio.Albums.NUMBER_OF_SONGS
                                                            )
                                                        )
                                                    )
                                                }.onSuccess { album ->
                                                    // Albums with the same name on several volumes are merged into one entry
                                                    val existing =
                                                        allAlbums.find { it.album == album.album }
                                                    if (existing != null) {
                                                        // Albums are matched by name alone, with the artist
                                                        // ignored. For example, "X" with 3 songs on internal
                                                        // storage and 5 on external becomes one entry with 8
                                                        // songs.
                                                        existing.songCount += album.songCount
                                                    } else allAlbums.add(album)
                                                }.onFailure { Timber.d(it) }
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        Timber.d(e)
                                    }
                                }
                                // Uses the album name as title and the merged song count as
                                // subtitle.
                                allAlbums.map {
                                    MediaItem(
                                        ("${listType}${it.album}").hashCode().toLong(),
                                        AudioListType.ALBUM,
                                        it.album,
                                        formatSongCount(it.songCount),
                                        OpenAlbumAction(this@AudioPickerVm, it)
                                    )
                                }.sortedWith(CaseInsensitiveTitleSortComparator())
                            }

                            AudioListType.ARTIST -> {
                                val allArtists = mutableListOf<ArtistInfo>()
                                // The artist query follows the same scheme as the albums: one or
                                // two volumes, with rows read through runCatching.
                                val uris = if (showSystem) listOf(
                                    MediaStore.Audio.Artists.INTERNAL_CONTENT_URI,
                                    MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI
                                ) else listOf(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI)

                                // As with the albums, a failure on one volume does not stop the
                                // other.
                                uris.forEach { uri ->
                                    try {
                                        app.trackRepository.resolver.query(
                                            uri, MediaStoreQueries.artistProjection, null, null, null
                                        )?.use { cursor ->
                                            while (cursor.moveToNext()) {
                                                runCatching {
                                                    ArtistInfo(
                                                        artist = cursor.getStringColumn(MediaStore.Audio.Media.ARTIST),
                                                        songCount = cursor.getInt(
                                                            cursor.getColumnIndex(
                                                                android.provider.MediaStore.Audio.Artists.NUMBER_OF_TRACKS
                                                            )
                                                        )
                                                    )
                                                }.onSuccess { artist ->
                                                    // Artists with the same name on several volumes are merged into one entry
                                                    val existing = allArtists.find { it.artist == artist.artist }
                                                    if (existing != null) {
                                                        // Artists with the same name are matched and their
                                                        // track counts added, so 2 and 4 tracks become 6.
                                                        existing.songCount += artist.songCount
                                                    } else allArtists.add(artist)
                                                }.onFailure { Timber.d(it) }
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        Timber.d(e)
                                    }
                                }
                                allArtists.map {
                                    MediaItem(
                                        ("${listType}${it.artist}").hashCode().toLong(),
                                        AudioListType.ARTIST,
                                        it.artist,
                                        formatSongCount(it.songCount),
                                        OpenArtistAction(this@AudioPickerVm, it)
                                    )
                                }.sortedWith(CaseInsensitiveTitleCompareComparator())
                            }
                        }
                    }

                    else -> cache
                }

                // Also stores the cached list again when it came from the cache, which leaves it
                // unchanged.
                listCache[type] = list
                updateInfo.value = AudioMediaListUpdateInfo(type, list)

                // The index is built from the first character of each title, uppercased, then made
                // distinct and sorted. For example, titles "beta", "Alpha", "" and "apple" give
                // "B", "A", "" and "A", which become "", "A" and "B", with keys "[]", "A" and "B".
                // Each handler is given its initial and the whole list.
                sectionHeaders.value = list
                    .map { item -> item.title.let { t -> if (t.isEmpty()) "" else t.substring(0, 1).uppercase() } }
                    .distinct()
                    .sorted()
                    .map { initial ->
                        KeyedItem(
                            initial.ifEmpty { "[]" },
                            SearchPrefixHandler(this@AudioPickerVm, initial, list)
                        )
                    }

                // An empty list reports NOT_EXISTS, which selectableTrackIds maps to true.
                existence.value = if (list.isNotEmpty()) FileExistence.EXISTS else FileExistence.NOT_EXISTS
            }
            isLoading.value = false
        }
    }

    /**
     * Every file item is typed ALL, even when it is shown in the HISTORY list. The subtitle is the
     * duration, and the second label is the lowercased file extension; for example, "/music/a.MP3"
     * gives "mp3".
     */
    private fun AudioFile.toMediaItem(): MediaItem = MediaItem(
        id = "$listType${uri.toString().hashCode()}".hashCode().toLong(),
        type = AudioListType.ALL,
        title = title,
        labelSub1 = DurationFormat.format(duration),
        labelSub2 = File(path).extension.lowercase(),
        thumbnailToken = "audio_thumbnail:$path",
        callback = {
            if (!isLoading.value) {
                (trackManager.findTrackById(trackId) as? AudioItem)
                    ?.let { track -> trackManager.setMediaPath(track, path) }
                // Adding the path here is what makes the file appear in the HISTORY list on a
                // later load of that list.
                recentSearches.add(path)
                // Set last, after the track path and the history are updated, so an observer
                // reacting to the pick sees both changes.
                pickedEvent.value = true
            }
        }
    )
}

/** A string column of the current row, empty when the value is null. */
@SuppressLint("Range")
private fun Cursor.getStringColumn(column: String): String =
    getString(getColumnIndex(column)) ?: ""
