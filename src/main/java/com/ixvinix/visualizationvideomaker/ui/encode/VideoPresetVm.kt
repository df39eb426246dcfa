/*
 * Builds the encode preset choices, each with a label and a pixel size computed from the track
 * dimensions, and marks the preset saved in settings. selectItem writes the choice back to
 * settings and then signals the dialog to close.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import util.FlowCollectHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import repository.SettingsRepository
import repository.TrackDataRepository
import encoding.EncodePreset
import encoding.EncodePresetFormatter
import common.VideoPresetItem

class VideoPresetVm(
    private val settingsRepository: SettingsRepository,
    private val trackDataRepository: TrackDataRepository
) : ViewModel() {

    /**
     * Filled once in init, in EncodePreset declaration order, and not rebuilt after selectItem.
     * The selected flag therefore reflects the settings value read at construction.
     */
    val items = arrayListOf<VideoPresetItem>()

    /**
     * With no replay, an emission made while nothing is collecting is not delivered later.
     */
    val updates = MutableSharedFlow<Unit>()

    init {
        val selectedPreset = settingsRepository.encodePreset
        for (preset in EncodePreset.values()) {
            val wh = trackDataRepository.wh
            val label = EncodePresetFormatter.label(preset, wh)
            val size: Size = EncodePresetFormatter.size(preset, wh)
            items.add(VideoPresetItem(
                preset,
                label,
                "%d x %d".format(size.width, size.height),
                preset == selectedPreset))
        }
    }

    fun selectItem(item: VideoPresetItem) {
        /* NOTE: we do not update encode preset in each track data */
        settingsRepository.encodePreset = item.encodePreset
        // Settings are written before emitting, so the preset and its encode params are already
        // stored when the collector dismisses the dialog.
        settingsRepository.setEncodeParams(item.encodePreset.encodeParams())
        FlowCollectHelper.emitIn(updates, viewModelScope)
    }

}
