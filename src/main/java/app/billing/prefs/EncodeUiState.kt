package app.billing.prefs

import android.content.Intent
import app.ui2.NavActionParam
import popupmenu.PopupMenuController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide event store ([AppController.stateStore]): navigation requests, messages, intents
 * and UI flags shared across screens. The plain vars are not synchronized, so they should be used
 * from one thread.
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

    /** Top-level navigation (MainActivity's NavController). */
    val navigateEvent = MutableSharedFlow<NavActionParam>()
    /** Inner (bottom) navigation, consumed by HomeFragment, which sets it back to null. */
    val actionEvent = MutableStateFlow<NavActionParam?>(null)
    /** Inner "back" request: false pops one screen, true goes back to the editor. */
    val booleanEvent = MutableStateFlow<Boolean?>(null)
    /** Error snackbar texts. */
    val messageEvent = MutableSharedFlow<String>()
    /** Info snackbar texts. */
    val infos = MutableSharedFlow<String>()
    /** Request to check (and ask for) the media permissions. */
    val defaultEvent = MutableSharedFlow<Unit>()
    /** An intent to start from MainActivity; set back to null once started. */
    val intents = MutableStateFlow<Intent?>(null)
    /** Whether the media permissions are granted, with a signal after each update. */
    var hasPermissions = false
    val permissionsChanged = MutableSharedFlow<Unit>()
    var debugInitCheck = false

    // Other names that callers use for the members above.
    var popupVm: PopupMenuController?
        get() = encodeJob
        set(value) { encodeJob = value }
    var resumeOnProjectOpen: Boolean
        get() = cancelled
        set(value) { cancelled = value }
    val navRequest get() = actionEvent
    val backRequest get() = booleanEvent
    val messages get() = infos
    val intentEvent get() = intents
    val pendingIntent get() = intents
    val intentRequest get() = intents
    val startIntent get() = intents
}
