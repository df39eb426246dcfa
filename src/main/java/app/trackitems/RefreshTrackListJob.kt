/*
 * Builds the rows of the track list in a fixed order. First a header, then the crash,
 * service-killed and render notices when the matching flags on adController are set. Then one row
 * per track from the current tracks snapshot, then the buttons row and the watch-video row. Rows
 * not yet attached get fetchFields before the list is set on vm.tracks; after that busy is cleared
 * and onFinished is called.
 */
package app.trackitems

import app.spectrum.visual.AudioItem
import app.spectrum.visual.CaptionItem
import app.spectrum.visual.ImageEditor
import app.spectrum.visual.OptionEditor
import app.spectrum.visual.SpectrumVisual
import app.spectrum.visual.VisualTrack
import androidx.lifecycle.viewModelScope
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm
import kotlinx.coroutines.delay
import logging.Logger

/**
 * Converts the visible tracks of the playlist into track list items, starts fetching
 * their fields and publishes the items to [TrackListVm].
 */
suspend fun refreshTrackListJob(
    onStart: () -> Unit, delayMs: Long, vm: TrackListVm, onFinished: () -> Unit
) {
    Logger.info("Refreshing UI track list...")
    onStart()
    // delay suspends here; if the calling coroutine is cancelled during it, nothing after it runs,
    // so the list, busy and onFinished are all left untouched.
    delay(delayMs)
    // The flow's value is read once, so track changes made while this pass runs appear only on a
    // later refresh.
    val dataTracks = vm.playlist.adManager.tracksFlow.value
    val trackItems = ArrayList<TrackActions>()

    // Every row goes through this helper, so vm.addResolvedTrack receives each item together with
    // the list being built.
    fun hassle(trackItem: TrackActions) = vm.addResolvedTrack(trackItems, trackItem)

    hassle(HeaderItem())

    if (vm.playlist.adController.encodeErrorMessage.isNotEmpty()) {
        hassle(CrashNoticeItem(
            onRetry = vm::navigateToCrashReport,
            onDismiss = vm::closeCrashExceptionNotice
        ))
    }

    if (vm.playlist.adController.serviceKilledNotice) {
        hassle(ServiceKilledTrackItem(
            onShow = vm::navigateToServiceKilledDetailsDialog,
            onClose = vm::closeServiceKilledNotice
        ))
    }

    if (vm.playlist.adController.renderException) {
        hassle(
            RenderNoticeTrackItem(
                onShow = vm::navigateOpenScreenSettings,
                onClose = vm::closeRenderExceptionNotice
            )
        )
    }

    for (item in dataTracks) {
        // The audio track, which is never drawn, has its row (an empty one until a song is chosen).
        if (!item.isVisible && item !is AudioItem)
            continue
        // Any track type not matched below, OptionEditor included, gives null and so gets no row.
        val trackItem = when (item) {
            is AudioItem -> {
                AudioTrackItem(item, vm, vm.mediator)
            }
            is ImageEditor -> {
                val scope = vm.viewModelScope
                ImageTrackItem(item, vm, scope, vm.playlist.trackRepository)
            }
            is CaptionItem -> {
                CaptionTrackItem(item, vm, vm.playlist.preferences)
            }
            is VisualTrack -> {
                ShapeTrackItem(item, vm)
            }
            is SpectrumVisual -> {
                val trackName = vm.playlist.getStringRes(R.string.spectrum)
                SpectrumTrackItem(item, vm, trackName)
            }
            else -> {
                if (item is OptionEditor) {
                    // do nothing
                    null
                } else {
                    null
                }
            }
        }
        if (trackItem != null) {
            hassle(trackItem)
        }
    }

    hassle(ButtonsItem())

    val watchVideo = WatchVideoTrackItem(vm.trackActions)
    hassle(watchVideo)

    // Rows that are already attached are skipped; fetchFields may start work that completes only
    // after the list is published below.
    for (trackItem in trackItems.filterNot { it.attached }) {
        trackItem.fetchFields(vm.playlist.context)
    }

    vm.tracks.value = trackItems
    vm.busy.set(false)
    onFinished()
    Logger.info("UI track list refreshed")
}
