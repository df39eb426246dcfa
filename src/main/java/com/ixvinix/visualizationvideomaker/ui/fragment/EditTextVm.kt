/*
 * Holds the text of one text track while it is edited. load looks the track up, then copies its
 * text into textState. saveText writes textState back onto the track, stores it in the text
 * history and signals completion through saveEvents.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.Globals
import dagger.hilt.android.lifecycle.HiltViewModel
import helper.emitIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import repository.SettingsRepository
import repository.TextHistoryRepository
import repository.TrackDataRepository
import tracks.TextTrack

@HiltViewModel
class EditTextVm @Inject constructor(
    val globals: Globals,
    private val trackDataRepository: TrackDataRepository,
    settingsRepository: SettingsRepository,
    private val textHistoryRepository: TextHistoryRepository,
) : ViewModel() {

    private var trackId = 0
    private var track: TextTrack? = null
    var text: String = ""

    val textState = MutableStateFlow("")

    fun load(trackId: Int) {
        // A nonzero stored id means a track was already loaded, so later calls, such as one after
        // the view is recreated, keep the edited state.
        if (this.trackId != 0) return
        this.trackId = trackId
        val track = trackDataRepository.findTrack(trackId) as? TextTrack
        if (track != null) {
            this.track = track
            text = track.text
            textState.value = track.text
        } else {
            globals.showError("Track error")
            emitSaved()
        }
    }

    /**
     * Has no replay, so only collectors subscribed at emit time receive the event.
     */
    val saveEvents = MutableSharedFlow<Unit>()

    private fun emitSaved() = saveEvents.emitIn(viewModelScope)

    fun saveText() {
        // If load failed, track is null, and only the history entry and the event happen.
        track?.text = textState.value
        textHistoryRepository.save(textState.value)
        emitSaved()
    }
}
