package com.ixvinix.visualizationvideomaker.ui.picker_audio

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.picker.onTextChangedSearch
import app.ui2.MediaItem
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import app.ui2.FileExistence

/**
 * Search screen of a audio file.
 */
class AudioSearchVm @Inject constructor(val pl: AppController) : ViewModel() {
    val settings = pl.adManager

    val repository = pl

    var trackId = 0

    var initialized = false

    private val mainHandler = Handler(Looper.getMainLooper())
    internal val lastSearchId = AtomicLong(0)

    val mediaList = MutableStateFlow<List<MediaItem>>(listOf())
    @JvmField
    val searchFocused = MutableStateFlow(false)
    @JvmField
    val status = MutableStateFlow(FileExistence.UNKNOWN)
    val keyword = MutableStateFlow("")

    // Set when the screen should be left; the UI observes this flow to navigate.
    // - false: the back button was pressed, navigate up
    // - true: pop the back stack up to and including the audio picker
    // - null: nothing pending
    val navigationRequest = MutableStateFlow<Boolean?>(null)

    /** The search text, under the name the search binding reads and writes (two-way). */
    @JvmField
    val query: MutableStateFlow<String> = keyword

    /**
     * The leave request, under the name the search binding's clear button uses: it sets false,
     * which closes the search (navigates up).
     */
    @JvmField
    val searchActive: MutableStateFlow<Boolean?> = navigationRequest

    private inner class SearchRunnable(private val keyword: String, private val searchId: Long) : Runnable {
        override fun run() {
            // Runs on the main looper; the search itself runs in the view model scope, and only
            // the search with the latest id publishes its result.
            viewModelScope.launch { onTextChangedSearch(keyword, searchId) }
        }
    }

    fun startSearch(keyword: String) {
        startSearchImpl(this, keyword)
    }

    private fun startSearchImpl(vm: AudioSearchVm, keyword: String) {
        // Empty, blank and single-character keywords never start a search, and a pending search is
        // not cancelled by them.
        if (keyword.isBlank() || keyword.length <= 1) {
            return
        }
        // The timestamp becomes the search id; two calls in the same millisecond get equal ids.
        val id = System.currentTimeMillis()
        vm.lastSearchId.set(id)
        Logger.d("Search ID=$id keyword=$keyword")
        // debounce: only the last keyword typed within 300 ms is searched
        mainHandler.apply {
            // Cancelling every pending callback before posting keeps only the newest keyword
            // queued.
            removeCallbacksAndMessages(null)
            postDelayed(SearchRunnable(keyword, id), 300)
        }
    }
}
