package com.ixvinix.visualizationvideomaker.ui.picker_image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.p4_2
import com.ixvinix.visualizationvideomaker.NullPathMedia
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.AppController
import core.MediaStoreQueries
import editor.EditorMode
import app.ui2.FileExistence
import app.ui2.FileItem
import media.FilterType
import media.ImageInfo
import media.MediaKind
import app.search.RecentInputHistory
import app.track.TrackDataRepository
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePickerVm(val dependencies: AppController) : ViewModel() {
    val selectionStore = dependencies.trackRepository
    val settings = dependencies.settings
    val pathQueue = RecentInputHistory(
        { settings.inputImagePathQueue },
        { settings.inputImagePathQueue = it },
    )
    val mediaListUpdate = MutableStateFlow<ImageMediaListUpdateInfo?>(null)
    val mediaListCache: MutableMap<FilterType, List<FileItem>> = linkedMapOf(
        FilterType.ALL to emptyList(),
        FilterType.HISTORY to emptyList(),
        FilterType.FOLDER to emptyList(),
    )
    val filterType = MutableStateFlow(settings.filterType)
    val isLoading = MutableStateFlow(false)
    var hasLoaded = false
    val listState = MutableStateFlow(FileExistence.UNKNOWN)
    var isRefreshing = false
    val pendingAction = MutableStateFlow<Boolean?>(null)
    var selectedIndex = 0
    val selectedItem = MutableStateFlow<String?>(null)
    var displayName = ""
    var folderPath = ""
    val permissionRequest =
        p4_2(
            R.string.permissions_are_required_to_select,
        ) { dependencies.requestPermissions() }

    fun removeSelectedItem() {
        // A track item that was never enabled is dropped again when nothing was picked
        selectionStore.getItem(selectedIndex)?.also { item ->
            if (!item.enabled) {
                // The item is removed by equality, so any other item equal to it is removed as
                // well.
                selectionStore.setItems(selectionStore.items.value.filterNot { it == item })
            }
        }
        // False tells observers the picker closed without a selection, unlike true after a pick.
        pendingAction.value = false
    }

    fun refreshListAsync(forceRefresh: Boolean) {
        // A refresh requested while another is running is dropped, not queued, so the later
        // request (including forceRefresh) is lost.
        if (isLoading.value) return
        viewModelScope.launch {
            hasLoaded = true
            isLoading.value = true
            withContext(Dispatchers.IO) {
                val currentType = filterType.value
                val cached = mediaListCache[currentType]
                // An empty cached list counts as a miss, so a filter that really has no items is
                // queried again on every refresh.
                val items: List<FileItem> = if (!forceRefresh && !cached.isNullOrEmpty()) {
                    cached
                } else {
                    val includeInternal = settings.isShowSystemImages()
                    when (currentType) {
                        FilterType.ALL -> {
                            val resolver = dependencies.mediaStore
                            val folder = folderPath
                            val kind = MediaKind.Image
                            val images = ArrayList<ImageInfo>()
                            var nullPathCount = 0
                            try {
                                // Each content uri is queried in turn; a null cursor from the
                                // resolver is skipped by the safe call.
                                for (uri in MediaStoreQueries.getContentUris(kind, includeInternal)) {
                                    resolver.contentResolver
                                        .query(uri, MediaStoreQueries.PROJECTION, null, null, null)
                                        ?.use { cursor ->
                                            while (cursor.moveToNext()) {
                                                val image = MediaStoreQueries.readImage(cursor, uri)
                                                if (image != null) {
                                                    // Images with a blank path cannot be opened by path,
                                                    // so they are counted and left out of the list.
                                                    if (image.path.isBlank()) {
                                                        nullPathCount++
                                                        zi.a_2.a.k("Null path image detected (title=${image.title})")
                                                    } else if (folder.isBlank() || image.directory == folder) {
                                                        images.add(image)
                                                    }
                                                }
                                            }
                                        }
                                }
                            } catch (e: Throwable) {
                                zi.a_2.a.d(e)
                            }
                            // The report is only sent when nullPathReported is already true, and
                            // then it is set to true again.
                            if (resolver.nullPathReported && nullPathCount > 0) {
                                resolver.nullPathReported = true
                                val media = NullPathMedia(
                                    "Null path media detected ($kind, $nullPathCount/${images.size})"
                                )
                                ub.e_2.a().b(media)
                                zi.a_2.a.l(media)
                            }
                            images
                                .map { it.toListItem() }
                                .sortedWith { _, _ -> 0 }
                        }
                        // History entries that no longer resolve to an image are dropped, so the
                        // list can be shorter than the path queue.
                        FilterType.HISTORY ->
                            pathQueue.items.mapNotNull { path ->
                                dependencies.mediaStore.findImage(path)
                                    ?.toListItem()
                            }
                        FilterType.FOLDER ->
                            dependencies.mediaStore.loadAlbums(MediaKind.Image, includeInternal)
                                .map { album ->
                                    val subtitle = "${album.count} ${
                                        dependencies.context.resources.getQuantityString(R.plurals.plural_file, album.count)
                                    }"
                                    FileItem(
                                        "$filterType${album.path}".hashCode().toLong(),
                                        FilterType.FOLDER,
                                        album.name,
                                        subtitle,
                                        "",
                                        "",
                                    ) {
                                        // Picking a folder narrows the ALL list to that album's
                                        // directory and forces a reload, because the cached ALL
                                        // list may hold every folder.
                                        folderPath = album.path
                                        filterType.value = FilterType.ALL
                                        refreshListAsync(true)
                                    }
                                }.sortedWith { _, _ -> 0 }
                        else -> emptyList()
                    }
                }
                // The result is stored under the filter read at the start, so a filter change
                // during the load does not misfile it.
                mediaListCache[currentType] = items
                mediaListUpdate.value =
                    ImageMediaListUpdateInfo(currentType, items)
                // The view gets EXISTS or NOT_EXISTS only after the load, leaving UNKNOWN before
                // the first one.
                listState.value = if (items.isNotEmpty()) FileExistence.EXISTS else FileExistence.NOT_EXISTS
            }
            isLoading.value = false
        }
    }

    fun ImageInfo.toListItem(): FileItem {
        // Key combines the filter flow's string form with the media uri
        val key = "$filterType${uri.toString().hashCode()}".hashCode().toLong()
        val subtitle = "${width}x$height"
        // Extension is lowercased with the root locale so that letter case does not depend on the
        // device language.
        val extension = File(path).extension.lowercase(Locale.ROOT)
        val filePath = path
        return FileItem(
            key,
            FilterType.ALL,
            title,
            subtitle,
            extension,
            filePath,
        ) {
            // Taps arriving while a refresh runs are ignored.
            if (!isLoading.value) {
                val item = selectionStore.getItem(selectedIndex)
                if (item != null) {
                    TrackDataRepository.setImagePath(item, path)
                    selectionStore.update(item)
                    // The first image set on a new item enables it; only then, in advanced mode,
                    // does the editor open for it.
                    if (!item.enabled) {
                        item.enabled = true
                        if (settings.editorMode() == EditorMode.Advanced) {
                            dependencies.navigate(R.id.action_to_edit_image, item.model.id)
                        }
                    }
                }
                // Every chosen path goes to the recent history, even when there is no item at
                // selectedIndex.
                pathQueue.add(path)
                pendingAction.value = true
            }
        }
    }

    data class ImageMediaListUpdateInfo(val type: FilterType, val list: List<FileItem>)
}
