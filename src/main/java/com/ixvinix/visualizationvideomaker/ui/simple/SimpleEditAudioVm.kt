package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.AppController
import audio.AudioEditState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.trackitems.CrashNoticeItem
import app.trackitems.RenderNoticeTrackItem
import app.trackitems.ServiceKilledTrackItem
import app.ui.WatchVideoAndHideAdsVm

class SimpleEditAudioVm(
    val pl: AppController,
    val mediator: AudioEditState
) : ViewModel() {
    /**
     * Set by the fragment's onResume. Because it lives here, it outlives view recreation.
     */
    var hasStarted = false


    // The audio card's values, typed as its binding reads them: the cover path, the song's title,
    // its length as m:ss, the load status and the error text shown when the file can't be read.
    @JvmField
    val audioFlow = MutableStateFlow<String?>(null)
    @JvmField
    val volumeFlow = mediator.title
    @JvmField
    val titleFlow = MutableStateFlow("")
    @JvmField
    val durationFlow = mediator.status
    @JvmField
    val visibilityFlow = MutableStateFlow("")

    init {
        viewModelScope.launch { mediator.audio.collect { audioFlow.value = it?.audioTrack?.mediaPath } }
        viewModelScope.launch { mediator.duration.collect { titleFlow.value = "%d:%02d".format(it / 1000 / 60, it / 1000 % 60) } }
        viewModelScope.launch {
            mediator.status.collect {
                visibilityFlow.value =
                    if (it == AudioEditState.ExportStatus.Error) pl.getStringRes(R.string.media_file_error_message) else ""
            }
        }
    }

    /** The media path of the followed audio track, which the cover image is loaded from (null: none). */
    @JvmField
    val audio: StateFlow<String?> = mediator.audio
        .map { it?.audioTrack?.mediaPath }
        .stateIn(viewModelScope, SharingStarted.Eagerly, mediator.audio.value?.audioTrack?.mediaPath)

    @JvmField
    val showCrashReport = MutableStateFlow(false)
    @JvmField
    val showPreviewSettings = MutableStateFlow(false)
    @JvmField
    val showServiceKilledDetails = MutableStateFlow(false)

    @JvmField
    val crashReportHandler =
        CrashNoticeItem(
            {
                pl.navigate(R.id.action_to_crash_report, bundleOf("is_fatal" to true), null)
            },
            {
                val loader = pl.interstitialLoader
                loader.error = null
                loader.write("")
                showCrashReport.value = false
            })

    @JvmField
    val previewSettingsHandler =
        RenderNoticeTrackItem(
            {
                pl.navigate(R.id.action_to_preview_settings, null, null)
            },
            {
                pl.adController.renderException = false
                showPreviewSettings.value = false
            })

    @JvmField
    val serviceKilledHandler =
        ServiceKilledTrackItem(
            {
                pl.navigate(R.id.action_to_service_killed_details_dialog, null, null)
            },
            {
                pl.adController.serviceKilledNotice = false
                showServiceKilledDetails.value = false
            })

    /**
     * Shares this ViewModel's scope, so its work is cancelled when the ViewModel is cleared.
     */
    @JvmField
    val stateLoader = WatchVideoAndHideAdsVm(pl, viewModelScope)

    init {
        // Refresh the notice flags whenever the settings flow emits.
        viewModelScope.launch {
            pl.adController.settingsStore.collect {
                showServiceKilledDetails.value = pl.adController.serviceKilledNotice
                showPreviewSettings.value = pl.adController.renderException
            }
        }
    }

    /** Whether a song is chosen, the sample plays or the file failed: which audio card the page shows. */
    @JvmField
    val exportStatus = mediator.exportStatus

    /**
     * The select button under the cards: as the audio editor's select button does, puts the
     * followed track's preview back to its start and marks that a new song is asked for.
     */
    fun updateAudioEditor() {
        mediator.trackState?.let { it.status = it.startAnim }
        pl.pending = true
    }
}
