package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.AppController
import editing.AudioEditState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.trackitems.CrashNoticeItem
import app.trackitems.RenderNoticeTrackItem
import app.trackitems.ServiceKilledTrackItem
import app.ui.WatchVideoAndHideAdsVm

class SimpleEditAudioVm(
    pl: AppController,
    val mediator: AudioEditState
) : ViewModel() {
    /**
     * Set by the fragment's onResume. Because it lives here, it outlives view recreation.
     */
    var hasStarted = false

    val navController = pl

    val audioFlow = mediator.audio
    val volumeFlow = mediator.volume
    val titleFlow = mediator.title
    val durationFlow = mediator.duration
    val visibilityFlow = mediator.visibility

    val showCrashReport = MutableStateFlow(false)
    val showPreviewSettings = MutableStateFlow(false)
    val showServiceKilledDetails = MutableStateFlow(false)

    val crashReportHandler =
        CrashNoticeItem(
            onDetailedClicked = {
                navController.navigate(R.id.action_to_crash_report, bundleOf("is_fatal" to true), null)
            },
            onCleared = {
                val loader = navController.interstitialLoader
                loader.pendingError = null
                loader.setMessage("")
                showCrashReport.value = false
            })

    val previewSettingsHandler =
        RenderNoticeTrackItem(
            onDetailedClicked = {
                navController.navigate(R.id.action_to_preview_settings, null, null)
            },
            onCleared = {
                navController.adController.hasPendingRead = false
                showPreviewSettings.value = false
            })

    val serviceKilledHandler =
        ServiceKilledTrackItem(
            onDetailedClicked = {
                navController.navigate(R.id.action_to_service_killed_details_dialog, null, null)
            },
            onCleared = {
                navController.adController.serviceKilledNotice = false
                showServiceKilledDetails.value = false
            })

    /**
     * Shares this ViewModel's scope, so its work is cancelled when the ViewModel is cleared.
     */
    val stateLoader = WatchVideoAndHideAdsVm(pl, viewModelScope)

    init {
        // Refresh the notice flags whenever the settings flow emits.
        viewModelScope.launch {
            navController.adController.settingsStore.collect {
                showServiceKilledDetails.value = navController.adController.serviceKilledNotice
                showPreviewSettings.value = navController.adController.hasPendingRead
            }
        }
    }
}
