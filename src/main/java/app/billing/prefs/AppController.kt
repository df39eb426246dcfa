package app.billing.prefs

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.navigation.Navigator
import app.billing.ScreenMetrics
import app.billing.prefs.EncodeStateHolder
import app.coroutine.emitOn
import app.coroutine.signal
import app.ui2.NavActionParam
import popupmenu.PopupMenuController
import app.search.AppSettings
import app.search.ColorHistoryReader
import app.search.ColorHistoryWriter
import app.search.IntHistory
import app.search.SafeWriter
import app.search.TempAdFree
import app.search.ValueSetterOne
import app.debug.ListenerBinder
import app.text.DateFormats
import app.track.TrackDataRepository
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File
import kotlin.coroutines.CoroutineContext

class AppController(
    @JvmField
    val context: Context,
) : CoroutineScope {
    fun getContext() = context

    companion object {
        /**
         * Emits a navigation action with no arguments or extras on the action event flow.
         */
        @JvmStatic
        fun dispatchEventFor(mainViewModel: AppController, actionId: Int) {
            mainViewModel.stateStore.actionEvent.emitOn(
                mainViewModel,
                NavActionParam(actionId, null, null)
            )
        }

        // Other names that callers use for dispatchEventFor.
        @JvmStatic
        fun dispatchEvent(mainViewModel: AppController, actionId: Int) =
            dispatchEventFor(mainViewModel, actionId)

        @JvmStatic
        fun navigate(mainViewModel: AppController, actionId: Int) =
            dispatchEventFor(mainViewModel, actionId)
    }

    /**
     * True only when the system setting "firebase.test.lab" equals "true".
     */
    fun isFirebaseTestLab() =
        Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"

    /**
     * Returns a string associated with the [strId] resource
     */
    fun getStringRes(strId: Int) = context.getString(strId)

    // One job for the app's lifetime, so a failed child does not cancel the others
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    @JvmField
    val stateStore = EncodeUiState()

    val purchaseManager = ScreenMetrics(this)
    /** The screen metrics, under the name the image picker reads its grid column counts from. */
    val gridSettings get() = purchaseManager
    fun getAdManager() = adManager
    @JvmField
    val adManager = TrackDataRepository(this)
    /** The track list, under the name the edit screens' bindings use. */
    @JvmField
    val controller = adManager
    /** The track list, under the name the pattern preset row's binding uses. */
    @JvmField
    val layerList = adManager
    val adController = AppSettings(this)
    /** [adController] under the name the bitrate dialog's binding reads. */
    @JvmField
    val encoder = adController
    val editAdSchedule =
        TempAdFree(adController.keyValueStore)
    val adLoaders =
        IntHistory(
            ColorHistoryReader(
                adController
            ), ColorHistoryWriter(adController)
        )

    @JvmField
    val premiumState =
        BillingManager(this)

    val uiEvents =
        EncodeStateHolder(this)

    fun logMessage(str: String) {
        stateStore.messageEvent.emitOn(this, str)
    }

    fun getTrackRepository() = trackRepository
    @JvmField
    val trackRepository = MediaStoreResolver(this)

    @JvmField
    val preferences = FontManager(this)
    val interstitialLoader = SafeWriter(
        ValueSetterOne(
            adController
        )
    )

    val shareController = ListenerBinder(this)

    /**
     * Paths are canonicalised, so ".." segments resolve before wrapping.
     */
    fun getCacheFile(relativePath: String) =
        AppFile(File(context.cacheDir, relativePath).canonicalPath)

    /** [getInternalFile] under the name the encode worker calls. */
    fun openFile(relativePath: String) = getInternalFile(relativePath)

    fun getInternalFile(relativePath: String) =
        AppFile(File(context.filesDir, relativePath).canonicalPath)

    fun sendTrackEvent(destId: Int, trackId: Int) =
        stateStore.actionEvent.emitOn(
            this,
            NavActionParam(destId, androidx.core.os.bundleOf("track_id" to trackId), null)
        )

    fun navigateWithTrack(actionId: Int, trackId: Int) =
        navigate(actionId, bundleOf("track_id" to trackId), null)

    @JvmOverloads
    fun navigate(
        actionId: Int,
        bundle: Bundle? = null,
        nav: Navigator.Extras? = null
    ) =
        stateStore.navigateEvent.emitOn(
            this, NavActionParam(
                actionId,
                bundle,
                nav
            )
        )

    fun notifyBooleanEvent(value: Boolean) =
        stateStore.booleanEvent.emitOn(this, value)

    /** Set when the user asked for a new song and the choice is still to come. */
    var pending: Boolean = false

    /**
     * The popup controller must be stored before navigating so the popup screen finds it.
     */
    fun showPopup(popupVm: PopupMenuController) {
        stateStore.popupVm = popupVm
        navigate(R.id.action_popup, null, null)
    }

    fun sendDefaultEvent() =
        stateStore.defaultEvent.signal(this)

    private var currentScreenTag = ""

    init {
        MutableSharedFlow<Any>()
    }

    /**
     * The temporary ad-free state is refreshed on every call, even when the screen has not
     * changed.
     */
    fun onScreenChanged(screenTag: String) {
        editAdSchedule.updateTempAdFree()
        // Repeats of the same screen tag and an empty tag never reach the ad check.
        if (currentScreenTag == screenTag) return
        currentScreenTag = screenTag
        if (screenTag == "") return
        val isPremium = premiumState.isPremium.value
        if (isPremium == true) {
            TempAdFree.log("isPremium = true")


            return
        }
        TempAdFree.log("### haveReachedNextEditAdDisplayTime")

        val adController = editAdSchedule
        val showEditAd: Boolean
        // Premium state not yet known: show nothing rather than risk showing an ad to a premium
        // user.
        if (isPremium == null) {
            TempAdFree.log("isPremium = null")
            return
        }
        val now = System.currentTimeMillis()
        TempAdFree.log("Now=" + DateFormats.formatTime(now))
        if (adController.isTempAdFree.value) {
            TempAdFree.log("AD FREE until " + DateFormats.formatTime(adController.adFreeTimeMs))
            showEditAd = false
        } else {
            // Initialize the next display time on first use
            if (adController.nextEditAdDisplayTimeMs == 0L) {
                adController.nextEditAdDisplayTimeMs =
                    now + TempAdFree.NEXT_EDIT_AD_INTERVAL_MS
                TempAdFree.log("nextEditAdDisplayTimeMs initialized")
            }
            TempAdFree.log("nextEditAdDisplayTimeMs=" + DateFormats.formatTime(adController.nextEditAdDisplayTimeMs))
            // The ad shows only once the due time is strictly in the past.
            showEditAd = adController.nextEditAdDisplayTimeMs < now
            TempAdFree.log("showEditAd=$showEditAd")
        }

        if (showEditAd) {
            // Navigation to the edit interstitial happens inside the block passed to xk.y.
            Handler(Looper.getMainLooper()).post {
                navigate(R.id.action_to_edit_interstitial_ad_fragment, null, null)
            }
            return
        }
    }

    /** Stores whether the media permissions are granted and tells the screens that wait on it. */
    fun updatePermissionState(isPermissionActivated: Boolean) {
        stateStore.hasPermissions = isPermissionActivated
        stateStore.permissionsChanged.signal(this)
    }

    /** Info snackbar. */
    fun showMessage(str: String) = stateStore.infos.emitOn(this, str)

    fun isBusy() = uiEvents.currentState != EncodeService.State.Idle

    fun navigate(actionId: Int, trackId: Int) = navigateWithTrack(actionId, trackId)

    // Other names that callers use for the members above.
    fun getString(strId: Int) = getStringRes(strId)
    fun navigateWithIndex(actionId: Int, index: Int) = navigateWithTrack(actionId, index)
    fun startAction(actionId: Int, trackId: Int) = sendTrackEvent(actionId, trackId)
    fun navigateTo(actionId: Int, trackId: Int) = sendTrackEvent(actionId, trackId)
    fun showDialog(actionId: Int, trackId: Int) = navigateWithTrack(actionId, trackId)
    fun navigateBack(value: Boolean) = notifyBooleanEvent(value)
    fun navigateUp(value: Boolean) = notifyBooleanEvent(value)
    fun back(value: Boolean) = notifyBooleanEvent(value)
    fun close(value: Boolean) = notifyBooleanEvent(value)
    fun setActive(value: Boolean) = notifyBooleanEvent(value)
    fun setEditMode(value: Boolean) = notifyBooleanEvent(value)
    fun setExpanded(value: Boolean) = notifyBooleanEvent(value)
    fun setEditorOpen(value: Boolean) = notifyBooleanEvent(value)
    fun requestNavigateToPresetTab(value: Boolean) = notifyBooleanEvent(value)
    fun showPopupMenu(popupVm: PopupMenuController) = showPopup(popupVm)
    fun onButtonClick(value: Boolean) = notifyBooleanEvent(value)
    val playerState get() = stateStore
    val events get() = stateStore
    val messenger get() = stateStore
    val billing get() = premiumState
    val settings get() = adController
    val encodeState get() = uiEvents
    val encodeController get() = uiEvents
    /** Ends an edit screen with [value], as [notifyBooleanEvent] does (the main caption screen's back). */
    fun finishEdit(value: Boolean) = notifyBooleanEvent(value)
    /** Logs a message, as [logMessage] does (a track the editor cannot find). */
    fun logError(str: String) = logMessage(str)
    /** Reports that an editor could not open its track, which closes it as [notifyBooleanEvent] does. */
    fun setHasError(value: Boolean) = notifyBooleanEvent(value)
    /** The track list, under the name the main caption screen reads. */
    @JvmField
    val editor = adManager
    /** The stored edit-boundary setting ([AppSettings.showEditBoundary]), read with get() and written with set(). */
    @JvmField
    val showEditBoundary: kotlin.reflect.KMutableProperty0<Boolean> = adController::showEditBoundary
    /** Tells that a screen is shown, as [onScreenChanged] does (the shape editor's hub). */
    fun release(screenTag: String) = onScreenChanged(screenTag)
    /** The display's configuration, whose orientation the About screen reads. */
    val screen: android.content.res.Configuration get() = context.resources.configuration
}
