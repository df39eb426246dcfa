package com.ixvinix.visualizationvideomaker.ui.save

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import overlay.Track

class CodeImportVm(
    val pl: AppController
) : ViewModel() {

    /**
     * Has no replay, so emissions made while no view is collecting are lost.
     */
    val channel = MutableSharedFlow<Unit>()

    val isBusy = MutableStateFlow(false)
    val isDone = MutableStateFlow(false)

    /**
     * Starts empty until tracks are assigned.
     */
    var items: List<Track> = listOf()

    val pathText = MutableStateFlow("")
    val nameText = MutableStateFlow("")
    val isEnabled = MutableStateFlow(true)
}
