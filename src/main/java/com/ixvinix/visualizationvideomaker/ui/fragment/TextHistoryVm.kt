/*
 * Holds the three texts from the history repository and flags showing which are non-empty. commit
 * stores the chosen text in history, writes it into the track whose id is trackId if that track is
 * a TextTrack, and then emits an event that closes the screen.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.Globals
import data.TextHistoryRepository
import data.TrackDataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import model.TextTrack
import util.emitIn

class TextHistoryVm @Inject constructor(
    globals: Globals,
    private val trackDataRepository: TrackDataRepository,
    private val textHistoryRepository: TextHistoryRepository
) : ViewModel() {
    var trackId: Int = 0

    val text1 = MutableStateFlow("")
    val text2 = MutableStateFlow("")
    val text3 = MutableStateFlow("")

    val hasText1 = MutableStateFlow(false)
    val hasText2 = MutableStateFlow(false)
    val hasText3 = MutableStateFlow(false)

    /**
     * Created without replay, so an emission made while nothing collects is dropped.
     */
    val events = MutableSharedFlow<Unit>()

    /**
     * A one-time snapshot; later repository changes do not update these flows.
     */
    init {
        text1.value = textHistoryRepository.text1
        text2.value = textHistoryRepository.text2
        text3.value = textHistoryRepository.text3
        hasText1.value = textHistoryRepository.text1.isNotEmpty()
        hasText2.value = textHistoryRepository.text2.isNotEmpty()
        hasText3.value = textHistoryRepository.text3.isNotEmpty()
    }

    /**
     * A null text skips both the history and the track update but still emits, so commit(null)
     * only closes the screen.
     */
    fun commit(text: String?) {
        text?.let {
            textHistoryRepository.add(it)
            val track = trackDataRepository.findTrack(trackId)
            // Tracks of any other type are left unchanged.
            if (track is TextTrack) track.setText(it)
        }
        events.emitIn(viewModelScope)
    }
}
