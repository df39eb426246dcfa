/*
 * Holds the video library screen's state: it scans MediaStore for visualization videos on a
 * background dispatcher, publishes them newest first, and tracks which rows are selected.
 * Selection lives in each item's `selected` flow, and `updateSelectionState` must run after any
 * change to it so that `hasSelection` and `selectionCount` stay in step. Before Android 11,
 * deletion goes through the content resolver and is followed by a rescan. From Android 11 on, the
 * URIs are emitted on `deleteRequests` for the screen to handle. Each rescan reuses the earlier
 * item objects with matching ids, so selections survive a reload.
 */
package com.ixvinix.visualizationvideomaker.ui.videos

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.billing.prefs.MediaStoreQueries
import app.billing.prefs.MediaStoreResolver
import app.billing.prefs.isAndroid11OrLater
import app.coroutine.emitOn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvinix.visualizationvideomaker.NullPathMedia
import com.ixvinix.visualizationvideomaker.R
import app.ui.PermissionNotice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.media.MediaFile
import app.media.MediaKind
import videolibrary.ConfirmationType
import videolibrary.VideoItem
import java.io.File

class VideoLibraryVm(val pl: AppController) : ViewModel() {
    /**
     * Set when a list build starts and cleared once its result is published.
     */
    var isDeleting = false

    val videos = MutableStateFlow<List<VideoItem>>(emptyList())
    @JvmField
    val isEmpty = MutableStateFlow<Boolean?>(null)
    @JvmField
    val isLoading = MutableStateFlow(true)
    @JvmField
    val hasSelection = MutableStateFlow(false)
    @JvmField
    val selectionCount = MutableStateFlow("")
    /**
     * Carries the URIs to delete on Android 11 and later, where this class does not delete them
     * itself.
     */
    val deleteRequests = MutableSharedFlow<List<Uri>>()
    val navigationEvents = MutableSharedFlow<ConfirmationType>()
    val refreshEvents = MutableSharedFlow<Unit>()

    /** Names the screen's binding reads: the delete confirmation request and the action button's
     * signal (the screen goes back on it). */
    @JvmField
    val confirmationEvent = navigationEvents
    @JvmField
    val actionEvent = refreshEvents
    @JvmField
    val needsPermission = MutableStateFlow(!pl.stateStore.hasPermissions)

    @JvmField
    val permissionsBanner = PermissionNotice(R.string.permissions_are_required_to_view_video) { pl.sendDefaultEvent() }

    init {
        viewModelScope.launch {
            // Runs on every permission change. The list is rebuilt only when permissions are
            // granted, and the banner flag is updated either way.
            pl.stateStore.permissionsChanged.collect {
                if (pl.stateStore.hasPermissions) {
                    createVideoListAsync()
                }
                needsPermission.value = !pl.stateStore.hasPermissions
            }
        }
    }

    fun deselectAll() {
        for (it in videos.value) {
            it.selected.value = false
        }
        updateSelectionState()
    }

    fun createVideoListAsync() {
        isDeleting = true
        // Snapshot taken before the coroutine starts. Items with the same id are reused from it,
        // which keeps their selection.
        val original = videos.value
        viewModelScope.launch {
            val result = withContext(Dispatchers.Default) {
                val trackRepository = pl.trackRepository
                val list = ArrayList<MediaFile>()
                var nullPathCount = 0
                @Suppress("TooGenericExceptionCaught", "SwallowedException")
                try {
                    // Each content URI is queried in turn, and a null cursor skips only that URI.
                    val uri = MediaStoreQueries.getContentUrisIncludingInternal(MediaKind.Video, false)
                    for (it in uri) {
                        val c = trackRepository.resolver.query(it, MediaStoreQueries.videoProjection, null, null, null) ?: continue
                        c.use { cursor ->
                            while (cursor.moveToNext()) {
                                val media = MediaStoreQueries.readVideo(cursor, it)
                                if (media != null) {
                                    val path = media.path
                                    // Entries with a blank path are counted and logged but never
                                    // listed.
                                    if (path.isBlank()) {
                                        nullPathCount++
                                        val title = File(path).name
                                        Logger.warn("Null path media detected (title=$title)")
                                    } else {
                                        val isVizVideo = MediaStoreResolver.isVisualizationVideo(media)
                                        if (isVizVideo) {
                                            list.add(media)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (t: Throwable) {
                    Logger.error(t)
                }
                // Reported only once per repository
                if (!trackRepository.nullPathWarned && nullPathCount > 0) {
                    trackRepository.nullPathWarned = true
                    val msg = "Null path video detected (${MediaKind.Video}, $nullPathCount/${list.size})"
                    val ev = NullPathMedia(msg)
                    FirebaseCrashlytics.getInstance().recordException(ev)
                    Logger.report(ev)
                }
                val result = ArrayList<VideoItem>(list.size)
                for (videoItem in list) {
                    // Before Android 11, a row is deletable only if its file is writable or no
                    // longer exists. On later versions, every row is enabled.
                    val canDelete = if (!isAndroid11OrLater()) {
                        val uriFile = File(videoItem.path)
                        if (uriFile.exists()) uriFile.canWrite() else true
                    } else {
                        true
                    }
                    // Falls back to 0 on error, which sorts such files last.
                    val modifiedTime = try {
                        File(videoItem.path).lastModified()
                    } catch (t: Throwable) {
                        Logger.error(t)
                        0L
                    }
                    // The id is the hash of the URI string and is used to match items across
                    // rebuilds.
                    val videoId = videoItem.uri.toString().hashCode()
                    var vi = VideoItem(
                        videoId = videoId,
                        uri = videoItem.uri,
                        path = videoItem.path,
                        displayName = File(videoItem.path).name,
                        enabled = canDelete,
                        size = videoItem.size.toLong(),
                        modifiedTime = modifiedTime
                    )
                    val originalItem = original.find { it.videoId == videoId }
                    if (originalItem != null) {
                        // The previous instance is kept whole, including its selected flag and its
                        // earlier size and time.
                        vi = originalItem
                    }
                    result.add(vi)
                }
                result.sortedWith(compareByDescending { it.modifiedTime })
            }
            // Published back on the view model scope, after the background work has finished.
            videos.value = result
            isEmpty.value = result.isEmpty()
            isLoading.value = false
            isDeleting = false
            // Recomputed because removed or reused items can change the selected count.
            updateSelectionState()
        }
    }

    /** The names the screen calls: the app controller and the list build. */
    val host get() = pl
    fun loadVideos() = createVideoListAsync()

    fun deleteSelected() {
        // Collects the URIs of checked rows. If none are checked, nothing happens.
        val victims = videos.value.filter { it.selected.value }
        val uris = victims.map { it.uri }
        if (uris.isEmpty()) return
        if (!isAndroid11OrLater()) {
            // Counts both zero-row deletes and thrown errors. Any failure produces a single
            // permission message.
            var deleteFailure = 0
            for (uri in uris) {
                @Suppress("TooGenericExceptionCaught")
                try {
                    val count = pl.context.contentResolver.delete(uri, null, null)
                    if (count > 0) Logger.info("Video file deleted $uri")
                    else {
                        Logger.warn("Video file delete failed $uri")
                        deleteFailure += 1
                    }
                } catch (t: Throwable) {
                    Logger.error(t)
                    deleteFailure += 1
                }
            }
            if (deleteFailure > 0) {
                val msg = pl.getStringRes(R.string.delete_failed_due_to_permission)
                pl.logMessage(msg)
            }
            // Selection is cleared and the list rescanned so that deleted rows disappear.
            deselectAll()
            createVideoListAsync()
        } else {
            deleteRequests.emitOn(viewModelScope, uris)
        }
    }

    /**
     * Derives both flows from the items' flags. For example, 2 selected gives `hasSelection` true
     * and "2", while 0 gives false and "".
     */
    fun updateSelectionState() {
        val count = videos.value.filter { it.selected.value }.size
        hasSelection.value = count > 0
        selectionCount.value = if (count == 0) "" else count.toString()
    }

    fun onDeleteClick(video: VideoItem) {
        // A row that cannot be deleted is unchecked again and a permission message is shown
        // instead.
        if (video.enabled) {
            updateSelectionState()
        } else {
            video.selected.value = false
            val msg = pl.getStringRes(R.string.cannot_delete_due_to_permission)
            pl.logMessage(msg)
        }
    }

    fun openVideoPlayer(video: VideoItem) {
        val a = R.id.action_to_video_player
        // Passes the content URI under the "uri" key to the player destination.
        val args = bundleOf("uri" to video.uri)
        pl.navigate(a, args, null)
    }

    fun toggleSelection(video: VideoItem) {
        // Flips the flag first so that `onDeleteClick` sees the new state and can revert it for
        // disabled rows.
        video.selected.value = !video.selected.value
        onDeleteClick(video)
    }

    /** The app controller, through which a row's share button hands its chooser to the activity. */
    @JvmField
    val globalState = pl

    /** A row's click (outside selection mode) and its thumbnail's click: plays the video. */
    fun openVideo(video: VideoItem) = openVideoPlayer(video)

    /** A row's check box was clicked; its checked state is already written into [VideoItem.selected]. */
    fun onCheckBoxClicked(video: VideoItem) = onDeleteClick(video)
}
