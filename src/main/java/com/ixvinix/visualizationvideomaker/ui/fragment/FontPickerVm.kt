/*
 * Holds the font picker's lists and one-shot events and applies a chosen font to a text track. The
 * StateFlows keep their latest list for new collectors, while the SharedFlows have no replay and
 * reach only collectors active when they emit. trackIndex must point at the edited track before
 * selectFont runs.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jc.emitIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import lc.TextTrack
import nb.Globals
import ob.FontRepository
import ob.SettingsRepository
import ob.TrackDataRepository
import xc.FontItem

class FontPickerVm @Inject constructor(
    private val globals: Globals,
    private val trackDataRepository: TrackDataRepository,
    settingsRepository: SettingsRepository,
    private val fontRepository: FontRepository
) : ViewModel() {

    var trackIndex = 0

    val fonts: MutableStateFlow<List<FontItem>> = MutableStateFlow(listOf())
    val visibleFonts: MutableStateFlow<List<FontItem>> = MutableStateFlow(listOf())
    val reloadRequests = MutableSharedFlow<Unit>()
    val updateRequests = MutableSharedFlow<Unit>()
    val closeRequests = MutableSharedFlow<Unit>()
    val fontSelections = MutableSharedFlow<Unit>()

    fun selectFont(item: FontItem) {
        // A missing or non-text track is skipped, yet fontSelections still emits, so the picker
        // closes either way.
        val track = trackDataRepository.getTrack(trackIndex) as? TextTrack
        if (track != null) {
            track.setFont(item.name, item.path)
            track.notifyChanged()
        }
        fontSelections.emitIn(viewModelScope)
    }
}
