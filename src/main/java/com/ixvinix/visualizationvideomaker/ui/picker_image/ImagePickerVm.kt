/*
 * Loads image lists of three kinds off the main thread and keeps each one in a cache per type:
 * every image in the media store, recently picked paths, and folders. Each finished list is
 * published through flows, and a tapped image is applied to the track at selectedIndex.
 * refreshListAsync is the only loading path. Tapping a folder item sets folderPath, switches
 * filterType to ALL and reloads. Tapping an image writes its path to the selection store, records
 * it in pathQueue and sets pendingAction to true, while removeSelectedItem sets it to false.
 * isLoading blocks a new load while one runs, and blocks image taps too.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.PermissionNotice
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvinix.visualizationvideomaker.NullPathMedia
import com.ixvinix.visualizationvideomaker.R
import app.billing.EditMode
import app.billing.prefs.AppController
import app.billing.prefs.MediaStoreQueries
import app.ui2.FileExistence
import app.ui2.FileItem
import app.media.ImageInfo
import app.media.MediaKind
import app.medialist.ImageListType
import app.search.RecentInputHistory
import app.spectrum.visual.ImageEditor
import timber.log.Timber
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePickerVm(val dependencies: AppController) : ViewModel() {
    val selectionStore = dependencies.adManager
    val settings = dependencies.adController
    /**
     * Reads and writes its entries through the settings string, and a null setting is read as an
     * empty string.
     */
    val pathQueue = RecentInputHistory(
        { settings.selectedImageHistoryDoNotAccessDirectly ?: "" },
        { settings.selectedImageHistoryDoNotAccessDirectly = it },
    )
    /**
     * Holds the last finished list together with its type, and stays null until the first load
     * completes.
     */
    val mediaListUpdate = MutableStateFlow<ImageMediaListUpdateInfo?>(null)
    /**
     * Every type starts with an empty list, and an empty cached list counts as missing, so the
     * first load of each type always queries.
     */
    val mediaListCache: MutableMap<ImageListType, List<FileItem>> = linkedMapOf(
        ImageListType.ALL to emptyList(),
        ImageListType.HISTORY to emptyList(),
        ImageListType.FOLDER to emptyList(),
    )
    @JvmField
    val filterType = MutableStateFlow(settings.imageListType)
    @JvmField
    val isLoading = MutableStateFlow(false)
    /**
     * Set at the start of every launched load and never reset here.
     */
    var hasLoaded = false
    @JvmField
    val listState = MutableStateFlow(FileExistence.UNKNOWN)
    /** Whether the media read permission is held; null until the screen's first resume. */
    val isRefreshing = MutableStateFlow<Boolean?>(null)

    /** Set once the chip of the list type was checked on the first resume with permission. */
    var isSelectionRestored = false
    /**
     * Stays null until the picker is left, then holds true if an image was picked or false if it
     * was closed without one.
     */
    val pendingAction = MutableStateFlow<Boolean?>(null)
    /**
     * Passed as the id to findTrackById, so picking and removing both act on the same track.
     */
    var selectedIndex = 0
    @JvmField
    val selectedItem = MutableStateFlow<String?>(null)
    @JvmField
    var displayName = ""
    /**
     * When not blank, the ALL list keeps only images whose folder equals it exactly. Tapping a
     * folder item sets it.
     */
    var folderPath = ""
    @JvmField
    val permissionRequest =
        PermissionNotice(
            R.string.permissions_are_required_to_select,
        ) { dependencies.sendDefaultEvent() }

    /** The app controller, under the name the picker's binding reads. */
    @JvmField
    val appController: AppController = dependencies

    /**
     * Set when the picker opens on a fixed list given by its arguments: its title shows in place
     * of the filter chips and the apply button.
     */
    @JvmField
    var isLoaded = false

    /** The picker's options as its options menu reads them. */
    @JvmField
    val prefs = Prefs()

    inner class Prefs {
        /** Whether system images are listed too; the options menu shows it as a checked item. */
        fun showSystemFiles(): Boolean = settings.showSystemImages
    }

    /** A pulled list reloads from the media store. */
    fun onRefresh(forceRefresh: Boolean) = refreshListAsync(forceRefresh)

    /** The picker's close button: leaves without a selection, as the back key does. */
    fun onClick() = removeSelectedItem()

    /**
     * Only an ImageEditor track that is not ready is removed, and setTracks gets the current
     * tracks without that item, compared by equality.
     */
    fun removeSelectedItem() {
        // A track item that was never enabled is dropped again when nothing was picked
        (selectionStore.findTrackById(selectedIndex) as? ImageEditor)?.also { item ->
            if (!item.isReady) {
                selectionStore.setTracks(selectionStore.tracksFlow.value.filterNot { it == item })
            }
        }
        pendingAction.value = false
    }

    /**
     * Returns at once if a load is already flagged as running. Otherwise it reuses the cached list
     * unless forceRefresh is set or the cache for the current type is empty.
     */
    fun refreshListAsync(forceRefresh: Boolean) {
        if (isLoading.value) return
        viewModelScope.launch {
            hasLoaded = true
            isLoading.value = true
            // Querying and the cache and flow writes run on the IO dispatcher. isLoading is
            // cleared only after this block returns.
            withContext(Dispatchers.IO) {
                val currentType = filterType.value
                val cached = mediaListCache[currentType]
                // For example, a cached HISTORY list of 3 items with forceRefresh false is
                // published again without a lookup, while forceRefresh true rebuilds it.
                val items: List<FileItem> = if (!forceRefresh && !cached.isNullOrEmpty()) {
                    cached
                } else {
                    val includeInternal = settings.showSystemImages
                    when (currentType) {
                        ImageListType.ALL -> {
                            val resolver = dependencies.trackRepository
                            val folder = folderPath
                            val kind = MediaKind.Image
                            val images = ArrayList<ImageInfo>()
                            var nullPathCount = 0
                            try {
                                // Each content uri for the image kind is queried, with internal
                                // storage included only when system images are shown.
                                for (uri in MediaStoreQueries.getContentUrisIncludingInternal(kind, includeInternal)) {
                                    resolver.resolver
                                        .query(uri, MediaStoreQueries.imageProjection, null, null, null)
                                        ?.use { cursor ->
                                            while (cursor.moveToNext()) {
                                                val image = MediaStoreQueries.readImage(cursor, uri)
                                                if (image != null) {
                                                    // Rows with a blank path are counted but not listed,
                                                    // and rows that readImage turns into null are
                                                    // skipped silently.
                                                    if (image.path.isBlank()) {
                                                        nullPathCount++
                                                        Timber.w("Null path image detected (uri=${image.uri})")
                                                    } else if (folder.isBlank() || image.folder == folder) {
                                                        images.add(image)
                                                    }
                                                }
                                            }
                                        }
                                }
                            } catch (e: Throwable) {
                                Timber.d(e)
                            }
                            // The report is sent once per run: the first time blank paths are
                            // found, after which nullPathWarned stays set.
                            if (!resolver.nullPathWarned && nullPathCount > 0) {
                                resolver.nullPathWarned = true
                                // The denominator is the number of images kept after the folder
                                // filter, not the number of rows read. Three blank rows with 40
                                // kept images give "3/40".
                                val media = NullPathMedia(
                                    "Null path media detected ($kind, $nullPathCount/${images.size})"
                                )
                                FirebaseCrashlytics.getInstance().recordException(media)
                                Timber.e(media)
                            }
                            // The comparator ranks every pair as equal, and Kotlin's sort is
                            // stable, so the query order is kept.
                            images
                                .map { it.toListItem() }
                                .sortedWith { _, _ -> 0 }
                        }
                        // Follows the history order and drops any path that findImage cannot
                        // resolve.
                        ImageListType.HISTORY ->
                            pathQueue.items.mapNotNull { path ->
                                dependencies.trackRepository.findImage(path)
                                    ?.toListItem()
                            }
                        ImageListType.FOLDER ->
                            dependencies.trackRepository.listAlbums(MediaKind.Image, includeInternal)
                                .map { album ->
                                    val subtitle = "${album.count} ${
                                        dependencies.context.resources.getQuantityString(R.plurals.plural_file, album.count)
                                    }"
                                    FileItem(
                                        "$filterType${album.path}".hashCode().toLong(),
                                        ImageListType.FOLDER,
                                        album.name,
                                        subtitle,
                                        "",
                                        "",
                                    ) {
                                        // folderPath is set before the type switches so the reload
                                        // applies the folder filter. forceRefresh bypasses the
                                        // cached ALL list, which was built without the filter.
                                        folderPath = album.path
                                        filterType.value = ImageListType.ALL
                                        refreshListAsync(true)
                                    }
                                }.sortedWith { _, _ -> 0 }
                        else -> emptyList()
                    }
                }
                // Stored under the type captured when the load began, even if filterType changed
                // during the load.
                mediaListCache[currentType] = items
                mediaListUpdate.value =
                    ImageMediaListUpdateInfo(currentType, items)
                // The list state is decided only by whether the list is empty.
                listState.value = if (items.isNotEmpty()) FileExistence.EXISTS else FileExistence.NOT_EXISTS
            }
            isLoading.value = false
        }
    }

    /**
     * The subtitle reads like "1920x1080". The extension is lowercased, so "photo.JPG" gives
     * "jpg", and a name without a dot gives an empty extension.
     */
    fun ImageInfo.toListItem(): FileItem {
        // Key combines the filter flow's string form with the media uri
        val key = "$filterType${uri.toString().hashCode()}".hashCode().toLong()
        val subtitle = "${width}x$height"
        val extension = File(path).extension.lowercase(Locale.ROOT)
        val filePath = path
        return FileItem(
            key,
            ImageListType.ALL,
            fileName(),
            subtitle,
            extension,
            filePath,
        ) {
            // Taps made while a load is running are ignored.
            if (!isLoading.value) {
                val item = selectionStore.findTrackById(selectedIndex)
                if (item != null) {
                    selectionStore.setMediaPath(item, path)
                    selectionStore.maximizeImage(item)
                    // Only the first pick marks the track ready, and in Advanced mode that first
                    // pick also asks to open the image editor for this track's id.
                    if (!item.isReady) {
                        item.isReady = true
                        if (settings.editMode == EditMode.Advanced) {
                            dependencies.sendTrackEvent(R.id.action_to_edit_image, item.track.id)
                        }
                    }
                }
                // The path goes into history even when no track matches selectedIndex.
                pathQueue.add(path)
                pendingAction.value = true
            }
        }
    }

    /**
     * Pairs a list with the type it was loaded for, so observers can tell which list has arrived.
     */
    data class ImageMediaListUpdateInfo(val filterType: ImageListType, val items: List<FileItem>)
}
