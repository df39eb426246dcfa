package app.billing.prefs

import popupmenu.PopupMenuController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Mutable flows and flags shared across an encode. The plain vars are not synchronized, so they
 * should be used from one thread.
 */
class EncodeUiState {
    val encodingActive = MutableStateFlow(false)
    /**
     * These shared flows have no replay, so an emit suspends until a collector takes the value,
     * and nothing is kept for later subscribers.
     */
    val progressSteps = MutableSharedFlow<Any>()
    val errorMessage = MutableStateFlow<String?>(null)
    val outputPath = MutableStateFlow<String?>(null)

    var encodeJob: PopupMenuController? = null
    var cancelled = false
    val warningEvents = MutableSharedFlow<Any>()
    val progressEvents = MutableSharedFlow<Any>()
    val resultEvents = MutableSharedFlow<Any>()
    val currentJob = MutableStateFlow<Any?>(null)
    val finishEvents = MutableSharedFlow<Any>()
    val stopEvents = MutableSharedFlow<Any>()
    var startTimeMs: Long = 0L
    var finished = false
    val finishedState = MutableStateFlow<Any?>(null)
    val statusEvents = MutableSharedFlow<Any>()
    var paused = false
}
