/*
 * Holds the ad screen state that EditVideoAdFragment reads and writes: the load trigger, the
 * loading and ready flags, the current request time, and the two result flows that the fragment
 * collects and then resets.
 */
package com.ixvinix.visualizationvideomaker.ui.edit_video_ad

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class EditVideoAdVm @Inject constructor(
    val preferences: AppController
) : ViewModel() {
    /**
     * With the default replay and buffer of zero, an emission reaches only collectors that are
     * active at that moment.
     */
    val eventFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val isAdLoading = MutableStateFlow(true)
    val isAdReady = MutableStateFlow(false)
    /**
     * -1 means no request is current; otherwise it holds the nanoTime of the latest load.
     */
    var lastRequestTime = -1L
    var adIndex = 0
    /**
     * Null means no pending result; the fragment treats values above zero as granting temporary
     * ad-free time.
     */
    val tempAdFreeRequest = MutableStateFlow<Int?>(null)
    val hiddenAdRequest = MutableStateFlow<String?>(null)

    // Other names that the loading include's binding uses for the members above.
    val flag get() = isAdReady
    val adLoadingFlag get() = isAdLoading
    val adButtonClicked get() = eventFlow
}
