package com.ixvinix.visualizationvideomaker.ui.tracks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audio.AudioEditState
import com.google.android.gms.internal.ads.p4_2
import com.ixvinix.visualizationvideomaker.R
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import popupmenu.ChoiceType
import popupmenu.PopupMenuController
import app.billing.prefs.AppController
import trackitems.ItemClickListener
import app.trackitems.TrackActions
import trackitems.TrackMenuItem
import app.ui.DiffItem
import app.ui.WatchVideoAndHideAdsVm
import app.spectrum.visual.AudioItem
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.ImageEditor

class TrackListVm(
    val pl: AppController,
    val mediator: AudioEditState
) : ViewModel() {

    /**
     * Set by the fragment to run its one-time start-up work; not reset here.
     */
    var started = false
    val tracks = MutableStateFlow(listOf<TrackActions>())
    /**
     * Holds a flag that can be read and switched atomically across threads.
     */
    val busy = AtomicBoolean(false)
    val isSelectionMode = MutableStateFlow(false)
    val isHidden = MutableStateFlow(false)
    val isLoading = MutableStateFlow(true)
    val isActive = MutableStateFlow(false)
    /**
     * Null until the first permission check in onResume, so the unknown state stays distinct from
     * denied.
     */
    val hasPermission = MutableStateFlow<Boolean?>(null)
    val permissionSnackbar = p4_2(R.string.permissions_are_required_to_select) {
        pl.sendDefaultEvent()
    }

    val trackActions: WatchVideoAndHideAdsVm = WatchVideoAndHideAdsVm(pl, viewModelScope)

    fun goToDraroVan() {
        pl.adManager.onEncodeRequested()
        // Encoding proceeds only with a selected file or the sample audio; any other status just
        // logs a message.
        if (mediator.status.value == AudioEditState.ExportStatus.Selected ||
            mediator.status.value == AudioEditState.ExportStatus.SampleAudio
        ) pl.navigate(R.id.action_to_encode_settings, null, null)
        else {
            with(pl) {
                logMessage(getStringRes(R.string.audio_file_must_be_selected))
            }
        }
    }

    companion object {

        fun showContextMenu(
            vm: TrackListVm,
            item: AudioTrackState,
            anchorViewId: Int,
            canMute: Boolean,
            canUnmute: Boolean,
            canDuplicate: Boolean,
            canDelete: Boolean
        ) {
            val items = mutableListOf<TrackMenuItem>()
            val pl = vm.pl
            if (canMute) items.add(TrackMenuItem.Mute.create(pl.context))
            if (canUnmute) items.add(TrackMenuItem.Unmute.create(pl.context))
            if (canDuplicate) items.add(TrackMenuItem.Duplicate.create(pl.context))
            if (canDelete) {
                // Audio items and background image editors offer Clear instead of Delete; other
                // items get Delete.
                if (item is AudioItem || item is ImageEditor && item.isBackground2) {
                    items.add(TrackMenuItem.Clear.create(pl.context))
                } else {
                    items.add(TrackMenuItem.Delete.create(pl.context))
                }
            }
            // Items appear in the order added: mute, unmute, duplicate, then clear or delete.
            pl.showPopup(
                PopupMenuController(
                    ChoiceType.Normal, pl.context, vm.viewModelScope, items,
                    anchorViewId, null, ItemClickListener(item, vm)
                )
            )
        }

        fun addResolvedTrack(
            vm: TrackListVm,
            resolved: ArrayList<DiffItem>,
            updated: TrackActions
        ) {
            // Matches by id; with no match, existing is null and the updated track is used.
            val existing = vm.tracks.value.find {
                it.id == updated.id
            }
            // An unchanged existing instance is kept so the list diff sees the same object and the
            // row is not rebound.
            if (existing?.isSameItem(updated) == true) resolved.add(existing)
            else resolved.add(updated)
        }
    }
}
