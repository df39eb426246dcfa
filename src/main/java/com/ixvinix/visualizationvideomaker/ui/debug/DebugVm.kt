package com.ixvinix.visualizationvideomaker.ui.debug

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableSharedFlow

class DebugVm(private val pl: AppController) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until collectors take the value, and events sent
     * with no collector are lost.
     */
    val events = MutableSharedFlow<Unit>()
}
