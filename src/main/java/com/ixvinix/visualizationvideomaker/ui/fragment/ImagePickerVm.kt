/*
 * Scans device media off the main thread and presents it as a two-level picker: a list of buckets,
 * or the media inside one selected bucket. scanASync fills mediaList, then buildItems turns it
 * into bucketItems according to selectedBucket. selectBucket and onBack switch levels by
 * rebuilding from the same cached mediaList, without scanning again. Picking a media item writes
 * its path into the track whose id is currentTrackId and emits dismissEvent, so currentTrackId
 * must be set before the list is used.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.Globals
import com.ixvinix.visualizationvideomaker.R
import data.BucketComparator
import data.MediaBucket
import data.MediaItem
import data.MediaScanner
import data.SettingsRepository
import data.TrackDataRepository
import extensions.emitEventIn
import extensions.emitIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Mode
import tracks.ImageTrack
import views.BucketListItem
import views.ListItem
import views.MediaListItem
import views.loadImageTrack

class ImagePickerVm(
    val globals: Globals,
    val trackDataRepository: TrackDataRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * -1 means no bucket is open and the bucket list is shown; any other value is a bucketId whose
     * media are listed.
     */
    val selectedBucket = MutableStateFlow(-1)
    var mediaList = listOf<MediaItem>()

    val bucketItems = MutableStateFlow<List<ListItem>>(listOf())
    /**
     * True from the moment scanASync is called until its results have been published.
     */
    var isScanning = false
    var currentTrackId = 0
    val scanEvent = MutableSharedFlow<Boolean>()

    val isLoading = MutableStateFlow(false)
    /**
     * Null until a scan has finished, so the UI can tell "not known yet" apart from "no media"
     * (false).
     */
    val hasMedia = MutableStateFlow<Boolean?>(null)

    val dismissEvent = MutableSharedFlow<Unit>()

    companion object {
        const val SPAN_COUNT = 2
    }

    fun onBack() {
        // Back first leaves an open bucket, and only from the bucket level does it close the
        // picker.
        if (selectedBucket.value != -1) selectBucket(-1)
        else {
            // Drop the track again if nothing was picked for it
            trackDataRepository.getTrack(currentTrackId)?.also { track ->
                if (!track.isDone()) {
                    trackDataRepository.tracks.remove(track)
                    trackDataRepository.save()
                }
            }
            dismissEvent.emitEventIn(viewModelScope)
        }
    }

    private fun buildItems(list: List<MediaItem>): List<ListItem> {
        val items = mutableListOf<ListItem>()
        if (selectedBucket.value == -1) {
            // Group the media into buckets and count the items of each
            var lastBucketId = -1
            val dateSortedBuckets = mutableMapOf<Int, MediaBucket>()
            list.forEach { item ->
                if (lastBucketId != item.bucketId) {
                    dateSortedBuckets[item.bucketId] =
                        MediaBucket(item.bucketId, item.bucketName)
                    lastBucketId = item.bucketId
                }
                dateSortedBuckets[item.bucketId]?.apply { count++ }
            }
            // The map keeps first-appearance order, and BucketComparator then decides the order in
            // which buckets are displayed.
            val sortedBuckets =
                dateSortedBuckets.values.sortedWith(BucketComparator())
            sortedBuckets.forEach { bucket ->
                items.add(BucketListItem(globals.context, bucket).apply {
                    // Clicking a bucket rebuilds the list at the media level for that bucket.
                    onClick = {
                        selectBucket(bucketId)
                    }
                })
            }
        } else {
            list.filter {
                it.bucketId == selectedBucket.value
            }.forEach { item ->
                items.add(MediaListItem(item).apply {
                    onClick = {
                        val path = item.path
                        trackDataRepository.getTrack(currentTrackId)?.also { track ->
                            val wasDone = track.isDone()
                            trackDataRepository.setPath(track, path)
                            if (track is ImageTrack) {
                                // Image loading runs in its own scope, so the dismiss below is
                                // emitted without waiting for it.
                                CoroutineScope(Dispatchers.Main.immediate).launch {
                                    loadImageTrack(path, track, this@ImagePickerVm)
                                }
                            }
                            if (!wasDone) {
                                track.isConfirmed = true
                                // In Advanced mode the image editor is opened with the track's
                                // bundle; in other modes the picker simply closes.
                                if (settingsRepository.mode == Mode.Advanced) {
                                    globals.navigate(
                                        R.id.action_to_edit_image,
                                        track.toBundle()
                                    )
                                }
                            }
                            dismissEvent.emitEventIn(viewModelScope)
                        }
                    }
                })
            }
        }
        return items
    }

    fun scanASync() {
        isScanning = true
        scanEvent.emitIn(viewModelScope, false)
        isLoading.value = true
        val includeVideo = settingsRepository.shouldIncludeVideo()
        viewModelScope.launch {
            // Clearing old results first empties the visible list while a rescan is running.
            if (mediaList.isNotEmpty()) {
                mediaList = listOf()
                bucketItems.value = listOf()
            }
            mediaList = withContext(Dispatchers.Default) {
                delay(200)
                MediaScanner.scan(
                    globals.context,
                    SPAN_COUNT,
                    includeVideo,
                    false
                )
            }
            // Runs back on viewModelScope after the Default-dispatcher scan has returned, so the
            // flows are updated from there.
            bucketItems.value = buildItems(mediaList)
            hasMedia.value = mediaList.isNotEmpty()
            isLoading.value = false
            isScanning = false
        }
    }

    fun selectBucket(bucket: Int) {
        selectedBucket.value = bucket
        bucketItems.value = buildItems(mediaList)
        hasMedia.value = mediaList.isNotEmpty()
    }
}
