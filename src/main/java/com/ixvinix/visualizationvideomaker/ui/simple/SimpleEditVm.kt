package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import com.google.android.gms.internal.ads.p4_2
import com.ixvinix.visualizationvideomaker.R
import edit.AudioEditState
import kotlinx.coroutines.flow.MutableStateFlow

class SimpleEditVm(
    val pl: AppController,
    val mediator: AudioEditState,
) : ViewModel() {
    val isEnabled = MutableStateFlow(true)
    val pendingRequest = MutableStateFlow<Any?>(null)
    /**
     * Shows the permissions message string and calls pl.requestPermission from its callback.
     */
    val permissionRequest = p4_2(R.string.permissions_are_required_to_select) {
        pl.requestPermission()
    }

    // page
    var pageIndex = 0
}
