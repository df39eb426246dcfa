package app.billing.prefs

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import app.billing.prefs.EncodeStateHolder
import app.events.FlowEvents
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
import com.google.android.gms.internal.ads.xk
import com.google.android.gms.internal.measurement.f9_2
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File
import kotlin.coroutines.CoroutineContext

class AppController(
    val context: Context,
) : CoroutineScope {

    companion object {
        /**
         * Emits a navigation action with no arguments or extras on the action event flow.
         */
        fun dispatchEventFor(mainViewModel: AppController, actionId: Int) {
            FlowEvents.emit(
                mainViewModel.stateStore.actionEvent, mainViewModel,
                NavActionParam(actionId, null, null)
            )
        }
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

    // Builds a fresh context with a new job on every access
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + f9_2.f()

    val stateStore = EncodeUiState()

    val purchaseManager = ScreenMetrics(this)
    val adManager = TrackDataRepository(this)
    val adController = AppSettings(this)
    val editAdSchedule =
        TempAdFree(adController.store)
    val adLoaders =
        IntHistory(
            ColorHistoryReader(
                adController
            ), ColorHistoryWriter(adController)
        )

    val premiumState =
        BillingManager(this)

    val uiEvents =
        EncodeStateHolder(this)

    fun logMessage(str: String) {
        FlowEvents.emit(stateStore.messageEvent, this, str)
    }

    val trackRepository = MediaStoreResolver(this)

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

    fun getInternalFile(relativePath: String) =
        AppFile(File(context.filesDir, relativePath).canonicalPath)

    fun sendTrackEvent(destId: Int, trackId: Int) =
        FlowEvents.emit(
            stateStore.actionEvent, this,
            NavActionParam(destId, androidx.core.os.bundleOf("track_id" to trackId), null)
        )

    fun navigateWithTrack(actionId: Int, trackId: Int) =
        navigate(actionId, bundleOf("track_id" to trackId), null)

    fun navigate(
        actionId: Int,
        bundle: Bundle?,
        nav: FragmentNavigator.Extras?
    ) =
        FlowEvents.emit(
            stateStore.navigateEvent, this, NavActionParam(
                actionId,
                bundle,
                nav
            )
        )

    fun notifyBooleanEvent(value: Boolean) =
        FlowEvents.emit(stateStore.booleanEvent, this, value)

    /**
     * The popup controller must be stored before navigating so the popup screen finds it.
     */
    fun showPopup(popupVm: PopupMenuController) {
        stateStore.popupVm = popupVm
        navigate(R.id.action_popup, null, null)
    }

    fun sendDefaultEvent() =
        FlowEvents.signal(stateStore.defaultEvent, this)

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
            TempAdFree.log("AD FREE until " + DateFormats.formatTime(adController.getAdFreeTimeMs2()))
            showEditAd = false
        } else {
            // Initialize the next display time on first use
            if (adController.getNextEditAdDisplayTimeMs2() == 0L) {
                adController.nextEditAdDisplayTimeMs =
                    now + TempAdFree.NEXT_EDIT_AD_INTERVAL_MS
                TempAdFree.log("nextEditAdDisplayTimeMs initialized")
            }
            TempAdFree.log("nextEditAdDisplayTimeMs=" + DateFormats.formatTime(adController.getNextEditAdDisplayTimeMs2()))
            // The ad shows only once the due time is strictly in the past.
            showEditAd = adController.getNextEditAdDisplayTimeMs2() < now
            TempAdFree.log("showEditAd=$showEditAd")
        }

        if (showEditAd) {
            // Navigation to the edit interstitial happens inside the block passed to xk.y.
            xk.y {
                navigate(R.id.action_to_edit_interstitial_ad_fragment, null, null)
            }
            return
        }
    }
}
