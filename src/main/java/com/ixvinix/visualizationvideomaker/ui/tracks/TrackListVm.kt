/*
 * Holds the track list screen's state as StateFlows and sends its user actions on to the
 * AppController. tracks carries the current rows, which the fragment copies into its adapter, and
 * the fragment sets isActive and hasPermission and reads isHidden. Closing any of the three
 * notices clears its flag on the controller and then calls refresh, which uses busy so that a new
 * refreshTrackListJob is launched on Dispatchers.Default only when busy is false. addResolvedTrack
 * lets a rebuild keep an existing row object whose content has not changed.
 */
package com.ixvinix.visualizationvideomaker.ui.tracks

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audio.AudioEditState
import app.ui.PermissionNotice
import com.ixvinix.visualizationvideomaker.R
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import popupmenu.ChoiceType
import popupmenu.PopupMenuController
import popupmenu.PopupMenuItem
import app.billing.prefs.AppController
import app.trackitems.NoOpAction
import app.trackitems.TrackMenuActionHandler
import app.trackitems.TrackActions
import app.trackitems.TrackMenuItem
import app.trackitems.refreshTrackListJob
import app.ui.WatchVideoAndHideAdsVm
import app.spectrum.visual.AudioItem
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.ImageEditor

class TrackListVm(
    val pl: AppController,
    @JvmField
    val mediator: AudioEditState
) : ViewModel() {

    /**
     * Set by the fragment on its first posted task, so the list jobs start once per view model
     * rather than once per view.
     */
    var started = false
    val tracks = MutableStateFlow(listOf<TrackActions>())
    /**
     * Guard for refresh; while it is true, refresh launches nothing.
     */
    val busy = AtomicBoolean(false)
    val isSelectionMode = MutableStateFlow(false)
    val isHidden = MutableStateFlow(false)
    val isLoading = MutableStateFlow(true)
    val isActive = MutableStateFlow(false)
    /**
     * null means not yet checked; the fragment sets true or false on every resume.
     */
    val hasPermission = MutableStateFlow<Boolean?>(null)
    val permissionSnackbar = PermissionNotice(R.string.permissions_are_required_to_select) {
        pl.sendDefaultEvent()
    }

    val trackActions: WatchVideoAndHideAdsVm = WatchVideoAndHideAdsVm(pl, viewModelScope)

    /** The app controller, as the rows and the list job name it. */
    val playlist: AppController
        get() = pl

    /**
     * Opens the encode settings only when the export status is Selected or SampleAudio; any other
     * status logs the audio-must-be-selected message instead. The ad manager is told of the
     * request in both cases.
     */
    fun goToDraroVan() {
        pl.adManager.onEncodeRequested()
        if (mediator.status.value == AudioEditState.ExportStatus.Selected ||
            mediator.status.value == AudioEditState.ExportStatus.SampleAudio
        ) pl.navigate(R.id.action_to_encode_settings, null, null)
        else {
            with(pl) {
                logMessage(getStringRes(R.string.audio_file_must_be_selected))
            }
        }
    }

    fun navigateToCrashReport() {
        pl.navigate(R.id.action_to_crash_report, bundleOf("is_fatal" to true), null)
    }

    fun closeCrashExceptionNotice() {
        // Clears the stored error and writes an empty value before the rows are rebuilt.
        pl.interstitialLoader.error = null
        pl.interstitialLoader.write("")
        refresh()
    }

    fun navigateToServiceKilledDetailsDialog() {
        pl.navigate(R.id.action_to_service_killed_details_dialog, null, null)
    }

    fun closeServiceKilledNotice() {
        pl.adController.serviceKilledNotice = false
        refresh()
    }

    fun navigateOpenScreenSettings() {
        pl.navigate(R.id.action_to_preview_settings, null, null)
    }

    fun closeRenderExceptionNotice() {
        pl.adController.renderException = false
        refresh()
    }

    /** Rebuilds the rows, so a closed notice leaves the list; skipped while a refresh runs. */
    private fun refresh() {
        // compareAndSet(false, true) tests and claims the flag in one atomic step, so when two
        // notices are closed in quick succession only the first launches a job; the second call is
        // dropped, not delayed.
        if (busy.compareAndSet(false, true)) {
            viewModelScope.launch(Dispatchers.Default) {
                refreshTrackListJob(NoOpAction, 0L, this@TrackListVm, NoOpAction)
            }
        }
    }

    /**
     * Builds the popup from the caller's flags in a fixed order: Mute, Unmute, Duplicate, then
     * Clear or Delete. With every flag false the popup is still shown, with no items.
     */
    fun showContextMenu(
        item: AudioTrackState,
        titleRes: Int,
        canMute: Boolean,
        canUnmute: Boolean,
        canDuplicate: Boolean,
        canDelete: Boolean
    ) {
        val items = mutableListOf<PopupMenuItem>()
        if (canMute) items.add(TrackMenuItem.Mute.create(pl.context))
        if (canUnmute) items.add(TrackMenuItem.Unmute.create(pl.context))
        if (canDuplicate) items.add(TrackMenuItem.Duplicate.create(pl.context))
        if (canDelete) {
            // && binds tighter than ||, so Clear is offered for any AudioItem or for an
            // ImageEditor that is a background, and Delete for every other track.
            if (item is AudioItem || item is ImageEditor && item.isBackground) {
                items.add(TrackMenuItem.Clear.create(pl.context))
            } else {
                items.add(TrackMenuItem.Delete.create(pl.context))
            }
        }
        pl.showPopup(
            PopupMenuController(
                ChoiceType.Normal, pl.context, viewModelScope, items,
                titleRes, onItemClick = TrackMenuActionHandler(item, this)
            )
        )
    }

    /**
     * Adds to resolved either the row already in tracks with the same id and equal content, or
     * updated. For example, if tracks holds a row with id 5 and the same content, that old
     * instance is added; if its content differs or no row has id 5, updated is added. When several
     * rows share an id, find uses the first.
     */
    fun addResolvedTrack(
        resolved: ArrayList<TrackActions>,
        updated: TrackActions
    ) {
        val existing = tracks.value.find {
            it.id == updated.id
        }
        if (existing?.hasSameContent(updated) == true) resolved.add(existing)
        else resolved.add(updated)
    }
}
