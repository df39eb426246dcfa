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

    /** The signal under the name that the debug screen's binding sends it by. */
    @JvmField
    val prefs = events

    /** The app controller, for the debug screen's binding. */
    fun getPl(): AppController = pl
}
