/*
 * Drives the audio picker for one track by scanning device audio off the main thread, caching the
 * results in mediaList and publishing list rows through visibleItems. selectedBucketId picks the
 * mode: -1 shows one row per bucket, and any other id shows that bucket's audio items. Picking an
 * audio item sets the media of the AudioTrack with trackId and emits closeEvents. startScan must
 * run first, because selectBucket and buildItems only reuse the cached mediaList. handleBack goes
 * from a bucket back to the bucket list and closes from there.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jc.emit
import jc.emitIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lc.AudioTrack
import nb.Globals
import ob.BucketComparator
import ob.BucketInfo
import ob.MediaItem
import ob.MediaScanner
import ob.SettingsRepository
import ob.TrackDataRepository
import xc.AudioItem
import xc.BucketItem
import xc.ListItem

internal class AudioPickerVm(
    val globals: Globals,
    val trackDataRepository: TrackDataRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    companion object {
        const val MEDIA_TYPE_AUDIO = 1
    }

    var trackId = 0
    /**
     * Changing this alone does not refresh the rows, so call selectBucket, which also rebuilds
     * visibleItems.
     */
    var selectedBucketId = MutableStateFlow(-1) // -1: no bucket selected, the bucket list is shown

    var scanning = false
    var mediaList = listOf<MediaItem>()
        private set
    val visibleItems = MutableStateFlow(listOf<ListItem>())
    val loading = MutableStateFlow(false)
    val scanEvents = MutableSharedFlow<Boolean>()
    val hasMedia = MutableStateFlow<Boolean?>(null)
    val closeEvents = MutableSharedFlow<Unit>()

    fun handleBack() {
        if (selectedBucketId.value != -1) {
            selectBucket(-1)
        } else {
            closeEvents.emitIn(viewModelScope)
        }
    }

    /**
     * Builds rows from the given list, not the cached one, and reads selectedBucketId to choose
     * bucket rows or audio rows.
     */
    fun buildItems(mediaList: List<MediaItem>): List<ListItem> {
        val items = mutableListOf<ListItem>()

        if (selectedBucketId.value == -1) {
            // bucket list
            val bucketMap = linkedMapOf<Int, BucketInfo>()
            var last = -1
            for (media in mediaList) {
                // A new BucketInfo starts when the bucket id differs from the previous item's, so
                // ids [3,3,5] give bucket 3 with count 2 and bucket 5 with count 1.
                if (last != media.bucketId) {
                    bucketMap[media.bucketId] =
                        BucketInfo(media.bucketId, media.bucketName)
                    last = media.bucketId
                }
                bucketMap[media.bucketId]?.let { it.count++ }
            }
            val bucketList = bucketMap.values.sortedWith(BucketComparator())
            for (bucket in bucketList) {
                // Each bucket row's click calls selectBucket, which rebuilds the list as that
                // bucket's audio rows.
                val bucketItem = BucketItem(globals.context, bucket)
                bucketItem.onClick = {
                    selectBucket(bucketItem.bucketId)
                }
                items.add(bucketItem)
            }
        } else {
            // audio list (selected bucket)
            val filtered = mediaList.filter { it.bucketId == selectedBucketId.value }
            for (media in filtered) {
                val audioItem = AudioItem(media)
                // The track is looked up at click time, and only an AudioTrack gets the new uri,
                // but the picker closes either way.
                audioItem.onClick = {
                    val t = trackDataRepository.getTrack(trackId)
                    if (t is AudioTrack) {
                        trackDataRepository.updateTrackMedia(t, media.uri)
                    }
                    closeEvents.emitIn(viewModelScope)
                }
                items.add(audioItem)
            }
        }

        return items
    }

    /**
     * Updates scanEvents and loading at once, before the launched coroutine sets mediaList and the
     * rows.
     */
    fun startScan() {
        scanning = true
        scanEvents.emit(viewModelScope, false)
        loading.value = true

        // Read on the calling thread before launching, so the scan uses the setting as it was when
        // startScan was called.
        val readVideoMedia = settingsRepository.isScanEnabled()
        viewModelScope.launch {
            // clear previous results
            if (mediaList.isNotEmpty()) {
                // Clearing first keeps old rows from showing while the new scan runs.
                mediaList = emptyList()
                visibleItems.value = emptyList()
            }

            // scan
            mediaList = withContext(Dispatchers.IO) {
                delay(200)
                MediaScanner.scanMedia(
                    globals.context,
                    MEDIA_TYPE_AUDIO,
                    readVideoMedia,
                    settingsRepository.scanOptions()
                )
            }

            // build list items
            visibleItems.value = buildItems(mediaList)
            // Reflects the whole scan, not just the selected bucket, so an empty bucket still
            // counts as having media.
            hasMedia.value = mediaList.isNotEmpty()

            loading.value = false
        }
    }

    /**
     * Uses the cached mediaList and does no rescan, so before any scan finishes it shows an empty
     * list.
     */
    fun selectBucket(bucketId: Int) {
        selectedBucketId.value = bucketId
        visibleItems.value = buildItems(mediaList)
        hasMedia.value = mediaList.isNotEmpty()
    }

}
