package com.ixvinix.visualizationvideomaker.ui.save

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import audio.AudioEditState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.saveload.SaveListItem
import app.saveload.refreshListAsync

@HiltViewModel
class SaveLoadVm @Inject constructor(
    val pl: AppController, val mediator: AudioEditState
) : ViewModel() {

    /** The app controller under the name that the backup dialog's binding reads. */
    @JvmField
    val repository: AppController = pl

    var selectAll = false
    var modified = false

    // UI
    val items = MutableStateFlow<List<SaveListItem>>(emptyList())
    val restoreEvents = MutableSharedFlow<Int>()
    val saveEvents = MutableSharedFlow<Unit>()
    val toastEvents = MutableSharedFlow<Unit>()
    @JvmField
    val refreshEvents = MutableSharedFlow<Unit>()
    val openDocumentEvents = MutableSharedFlow<Unit>()
    val loading = MutableStateFlow(false)
    val hasSelection = MutableStateFlow(false)
    @JvmField
    val selectionCountText = MutableStateFlow("")
    val selectAllState = MutableStateFlow(selectAll)

    /** Names the save row binding reads: a tap checks the row while some row is selected, else it
     * asks for the load confirmation through the navigation actions the screen collects. */
    @JvmField
    val selectionMode = hasSelection
    @JvmField
    val navigationEvent = restoreEvents

    /** Names the save screen's binding reads: the app controller, the navigation action flow,
     * the checked rows (kept by [updateSelectionCount]) and the event sent when the selection
     * bar's close button ends selection mode. */
    @JvmField
    val appController = pl
    @JvmField
    val navigation = restoreEvents
    @JvmField
    val selectedItems = MutableStateFlow<List<SaveListItem>>(emptyList())
    @JvmField
    val selectionEndedEvent = MutableSharedFlow<Unit>()

    /** Ending selection mode unchecks every row. */
    init {
        viewModelScope.launch {
            selectionEndedEvent.collect { clearSelection() }
        }
    }

    /** Recounts the checked rows after the binding changed some. */
    fun onSelectionChanged() = updateSelectionCount()

    /** Set once the save button has saved the track list. */
    var saved = false

    /** [pl] under the name the save button binding reads. */
    fun getAppController() = pl

    /** Reloads the saved list in the vm's scope (the save button calls it after saving). */
    fun refreshList(notifyOnDone: Boolean) {
        viewModelScope.launch { refreshListAsync(notifyOnDone) }
    }

    // New data
    var fileName = ""

    /** Id of the save row tapped for loading; the load dialog reads its JSON file name. */
    var selectedItemId: Long = -1L
        set(value) {
            field = value
            items.value.find { it.id == value }?.let { fileName = it.jsonFile }
        }
    val placeholderItem = SaveListItem("", "", "", -1, -1L)

    /**
     * The collector starts with the current value, which equals selectAll, so the first emission
     * changes nothing.
     */
    init {
        viewModelScope.launch {
            selectAllState.collect {
                if (selectAll != it) {
                    selectAll = it
                    // The list is replaced with one built from the placeholder before the reload,
                    // so the old rows are not shown while it runs.
                    items.value = listOf(placeholderItem)
                    modified = true
                    viewModelScope.launch { refreshListAsync(false) }
                }
            }
        }
    }

    /**
     * Zero selections give an empty count text rather than "0", e.g. three checked rows give "3".
     */
    /** Unchecks every row. */
    fun clearSelection() {
        items.value.forEach { it.selected.value = false }
        updateSelectionCount()
    }

    fun updateSelectionCount() {
        val s = items.value.filter { it.selected.value }.size
        selectedItems.value = items.value.filter { it.selected.value }
        hasSelection.value = s > 0
        selectionCountText.value = if (s == 0) "" else s.toString()
    }
}
