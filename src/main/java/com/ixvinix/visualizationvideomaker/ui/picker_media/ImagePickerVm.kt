/*
 * Scans the device's image media and shows it as either a list of folder groups or the images
 * inside one group. The flow of work is scan() to scanAsyncInternal() to selectGroup(). The scan
 * result is kept in allMedia, and the open group is kept both in groupName and in
 * settings.savedGroup. Tapping an image stores it in the track repository at position and emits
 * showEvents.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import items.GroupItem
import items.HeaderItem
import items.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaEntry
import platform.Platform
import util.emitIn
import util.signalIn

class ImagePickerVm(
    private val pl: Platform
) : ViewModel() {

    companion object {
        /**
         * Sentinel group name that means the group list is shown instead of one group's images.
         */
        const val GROUP_NOT_SELECTED = "/////GROUP_NOT_SELECTED/////"

        private val defaultMediaType = MediaEntry.Type.Image
    }

    private val repository = pl.trackRepository
    /**
     * The first scan reopens the group saved in settings. Later scans reuse groupName, so a rescan
     * stays on the same view.
     */
    private var started = false
    private val settings = pl.settings
    /**
     * Track index that a picked image is written to, and the index of the empty track that
     * deleteSelectedGroup may remove.
     */
    var position = 0

    private val groupName = MutableStateFlow(GROUP_NOT_SELECTED)
    val groupSelected = MutableStateFlow(false)

    private var allMedia = emptyList<MediaEntry>()
    val items = MutableStateFlow(emptyList<Any>())
    val groupItems = MutableStateFlow(emptyList<Any>())
    val loading = MutableStateFlow(false)
    val scanEvents = MutableSharedFlow<Boolean>()
    val hasItems = MutableStateFlow<Boolean?>(null)
    val showEvents = MutableSharedFlow<Unit>()

    fun scan() {
        if (!started) {
            val savedGroup = settings.savedGroup
            scanAsyncInternal(savedGroup ?: GROUP_NOT_SELECTED)
        } else {
            scanAsyncInternal(groupName.value)
        }
    }

    private fun scanAsyncInternal(displayGroup: String) {
        started = true

        scanEvents.emitIn(viewModelScope, false)

        loading.value = true

        // Read once before launching, so the whole scan uses a single UTC setting.
        val currentUseUTC = settings.useUtc()
        viewModelScope.launch {
            if (allMedia.isNotEmpty()) allMedia = listOf()
            allMedia = withContext(Dispatchers.IO) {
                delay(200)
                pl.mediaScanner.scan(defaultMediaType, currentUseUTC, false)
            }
            // Runs after withContext returns, so the lists are built from the new allMedia before
            // loading is cleared.
            selectGroup(displayGroup)
            loading.value = false
        }
    }

    fun selectGroup(name: String) {
        settings.savedGroup = name

        val selectingAll = name == GROUP_NOT_SELECTED

        if (selectingAll) {
            // Groups are sorted case-insensitively, with the exact name as a tie-break. For
            // example, "Banana" comes before "banana", and both come before "cat".
            groupItems.value = pl.mediaScanner.groupByFolder(allMedia).map { GroupItem(it).also { item ->
                item.onClick = { selectGroup(item.group.name) }
            } }.sortedWith(compareBy<GroupItem>(
                { it.group.name.lowercase() }, { it.group.name }
            )).toMutableList<Any>().also {
                // The header at index 0 starts a rescan when tapped.
                it.add(0, HeaderItem { scan() })
            }
            hasItems.value = groupItems.value.isNotEmpty()
        } else {
            // Only entries whose groupName matches exactly are shown.
            items.value = allMedia.filter {
                it.groupName == name
            }.map { MediaItem(it).also { item ->
                item.onClick = {
                    repository.setImage(position, it)
                    showEvents.signalIn(viewModelScope)
                }
            } }.toMutableList().also {
                // Newest first by media date.
                if (it.size > 1) it.sortWith(compareByDescending<MediaItem> { item -> item.media.date })
            }
            hasItems.value = allMedia.isNotEmpty()
        }

        // True for any name except the sentinel.
        groupSelected.value = name != GROUP_NOT_SELECTED

        groupName.value = name
    }

    // Inside a group this returns to the group list; otherwise an empty track at
    // the current position is removed and the picker is closed.
    fun deleteSelectedGroup() {
        if (groupName.value != GROUP_NOT_SELECTED) {
            selectGroup(GROUP_NOT_SELECTED)
        } else {
            // The track is removed only if it has no content. Every element equal to it is
            // filtered out of a copy of the list, and that copy replaces the tracks.
            repository.getTrack(position)?.let {
                if (!it.hasContent()) {
                    val oldList = repository.tracks.value
                    val newList = oldList.filter { item -> item != it }
                    repository.setTracks(newList)
                }
            }
            // Emitted only when leaving from the group list, not when returning from a group.
            showEvents.signalIn(viewModelScope)
        }
    }

}
