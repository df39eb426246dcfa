/*
 * Loads audio through the container's scanner and shows it as a two-level picker: a list of
 * groups, then the tracks of one chosen group. rescan starts a coroutine that replaces allItems
 * off the main thread, then filterByGroup rebuilds either groupItems or filteredItems from that
 * cached list. The sentinel in selectedGroup decides which level is shown, and each row's click
 * either re-enters filterByGroup or hands the item to the container.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import core.AppContainer

import items.AudioRow
import items.GroupRow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import media.MediaItem

import settings.Prefs

import source.MediaSource

import util.launchEmit
import util.launchEmitUnit

class AudioPickerVm(private val pl: AppContainer) : ViewModel() {

    companion object {
        private val MEDIA_TYPE = MediaItem.Type.Audio
        /**
         * Stored in selectedGroup and prefs to mean that the group list is shown rather than one
         * group's tracks.
         */
        private const val GROUP_NOT_SELECTED = "/////GROUP_NOT_SELECTED/////"
    }

    private val mediaSource: MediaSource = pl.mediaSource
    private val prefs: Prefs = pl.prefs

    val selectedGroup: MutableStateFlow<String> = MutableStateFlow(GROUP_NOT_SELECTED)
    val hasGroupSelected = MutableStateFlow(false)

    private var scanning = false
    private var scanSerial = 0
    private var allItems = listOf<MediaItem>()
    val filteredItems = MutableStateFlow(listOf<AudioRow>())
    val groupItems = MutableStateFlow(listOf<GroupRow>())

    val isLoading = MutableStateFlow(false)
    val scanRequests = MutableSharedFlow<Boolean>()
    val isEmpty = MutableStateFlow<Boolean?>(null)
    val refreshRequests = MutableSharedFlow<Unit>()

    fun onBack() {
        // Inside a group, back returns to the group list. When the group list is already shown, a
        // refresh request is emitted instead.
        if (selectedGroup.value != GROUP_NOT_SELECTED) filterByGroup(GROUP_NOT_SELECTED)
        else launchEmitUnit(refreshRequests, viewModelScope)
    }

    fun rescan() {
        // The first call reopens the group saved in prefs, or the group list if none is saved.
        // Once scanning is set, later calls keep the group currently shown.
        if (!scanning) scanAsyncInternal(prefs.lastAudioGroup ?: GROUP_NOT_SELECTED)
        else scanAsyncInternal(selectedGroup.value)
    }

    private fun scanAsyncInternal(targetGroup: String) {
        scanning = true
        launchEmit(scanRequests, viewModelScope, false)

        isLoading.value = true
        val darkTint = prefs.isDarkTint()
        viewModelScope.launch {
            // reset current list
            if (allItems.isNotEmpty()) {
                allItems = listOf()
            }

            // reload all audio items
            allItems = withContext(Dispatchers.IO) {
                delay(200L)
                pl.scanner.scan(MEDIA_TYPE, darkTint, prefs.isShowHidden())
            }

            filterByGroup(targetGroup)
            isLoading.value = false
        }
    }

    fun filterByGroup(group: String) {
        // Every selection is saved, including the sentinel, so the next first rescan reopens it.
        prefs.lastAudioGroup = group
        if (group == GROUP_NOT_SELECTED) {
            // no group chosen: list the groups themselves
            val list = ArrayList<GroupRow>()
            pl.scanner.groups(allItems)
                .forEach { groupInfo -> list.add(GroupRow(groupInfo).also { row -> row.onClick = { filterByGroup(row.name) } }) }
            // Groups sort by sortKey, and ties are broken by name.
            list.sortWith(compareBy<GroupRow>({ it.sortKey }, { it.name }))
            groupItems.value = list
            isEmpty.value = groupItems.value.isNotEmpty()
        } else {
            val list = ArrayList<AudioRow>()
            allItems.filter { it.group == group }
                .forEach { item -> list.add(AudioRow(item).also { it.onClick = { pl.onAudioPicked(item) } }) }
            list.sortBy { it.title }
            filteredItems.value = list
            isEmpty.value = allItems.isNotEmpty()
        }
        hasGroupSelected.value = group != GROUP_NOT_SELECTED
        selectedGroup.value = group
    }
}
