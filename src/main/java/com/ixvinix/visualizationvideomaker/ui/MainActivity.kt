/*
 * Hosts the navigation graph and connects it to MainVm and its AppController. onCreate installs
 * the splash screen and theme, binds the layout, attaches the nav controller to the share
 * controller, builds the drawer, requests ad consent and starts a set of collectors, each of which
 * receives this activity. onResume rechecks storage permissions, touches the view model's lazies
 * and resumes the banner, and onPause pauses it. isForeground mirrors those two calls. onDestroy
 * undoes the attachments: it clears input method manager references to this activity's views,
 * records whether playback started recently, detaches the nav controller and destroys the banner.
 */
package com.ixvinix.visualizationvideomaker.ui

import android.Manifest
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.billing.prefs.isAndroid11OrLater
import app.billing.prefs.isAndroid13OrLater
import com.google.android.gms.ads.AdView
import ads.AdsUtils
import app.debug.DebugLogger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.ixvinix.visualizationvideomaker.R
import app.databinding.MainActivityBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger as Log
import app.billing.ActionEventCollector
import app.billing.AdVisibilityCollector
import app.billing.BillingPurchaseCollector
import app.billing.DrawerController
import app.billing.ErrorMessageCoroutine
import app.billing.HiltActivityBase
import app.billing.InfoMessageCoroutine
import app.billing.KeepScreenOnCoroutine
import app.billing.ListenBillingCanceledJob
import app.billing.ListenBillingErrorFlow
import app.billing.ListenBillingLaunchFlow
import app.billing.ListenBillingSucceededJob
import app.billing.ListenIntentsCoroutine
import app.billing.PermissionCheckCollector
import app.billing.ServiceStateListener
import app.ui.checkPermissions
import app.ui.findNavHostFragment
import app.ui.getInputMethodManager
import app.ui.logBackStack

class MainActivity: HiltActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen and setTheme run before super.onCreate, so the splash theme is
        // replaced by AppTheme before any view is inflated.
        installSplashScreen()
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        DebugLogger.appendEncodeFlow(viewModel.appState, "[MA]")
        window?.apply {
            // A 24x24 bitmap filled with black is stretched as the window background, so any area
            // the layout does not cover shows black.
            val bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.BLACK)
            setBackgroundDrawable(BitmapDrawable(resources, bitmap))
        }
        // Finish with the exit transition when back is pressed
        val callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAfterTransition()
            }
        }
        onBackPressedDispatcher.addCallback(callback)
        // A failure to create the private files directory is only logged, and startup continues
        // either way.
        try {
            val directory = filesDir
            if (!directory.exists()) directory.mkdir()
        } catch (t: Throwable) {
            Log.d(t)
        }
        val binding = DataBindingUtil.setContentView<MainActivityBinding>(
            this, R.layout.main_activity
        )
        // lifecycleOwner lets the layout's bindings to the view model's flows follow this
        // activity's lifecycle.
        this.binding = binding
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val navHostFragment =
            binding.mainNavHost.findNavHostFragment(supportFragmentManager)
        val appState = viewModel.appState
        // mainNavController is assigned here, and it is lateinit, so currentDestinationId and
        // getCurrentDestinationId throw if they are read before this line runs.
        val navController = navHostFragment.navController.also { this.mainNavController = it }
        // The controller is attached here and detached in onDestroy with the same controller, so
        // each activity instance is paired once.
        appState.shareController.attach(navController)
        // Loading is true only when no order id is cached; for example, an empty or
        // whitespace-only cachedOrderId gives true.
        viewModel.isLoading.value = viewModel.appState.premiumState.cachedOrderId.isBlank()
        lifecycleScope.launch {
            // Each back stack change is logged, and then editAdSchedule updates its temporary
            // ad-free state. The collection ends when lifecycleScope is cancelled at destroy.
            navController.currentBackStack.collect {
                logBackStack(navController, it)
                viewModel.appState.editAdSchedule.updateTempAdFree()
            }
        }
        // themeSource is a lambda, so each call reads the current night-mode configuration rather
        // than the value at creation.
        drawerHelper = DrawerController(
            lifecycleOwner = this,
            vm = viewModel,
            drawerLayout = binding.drawerLayout,
            navigationView = binding.navigationView,
            themeSource = {
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            }
        )

        // The consent status is requested without tagging the user as under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        // consentInformation is assigned here, and onResume reads it, which relies on onCreate
        // having run first.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this, params,
            {
                // updateLazy is touched only when ads may be requested. Reading value starts the
                // update check on first access and afterwards just returns the existing Job.
                if (consentInformation.canRequestAds()) {
                    viewModel.updateLazy.value
                }
            },
            { formError ->
                Log.a(formError.message)
            })
        // Each collector runs in its own coroutine in lifecycleScope, so all of them are cancelled
        // together when the activity is destroyed and are started again on the next onCreate.
        lifecycleScope.launch { ListenBillingLaunchFlow(this@MainActivity) }
        lifecycleScope.launch { ListenBillingErrorFlow(this@MainActivity) }
        lifecycleScope.launch { BillingPurchaseCollector(this@MainActivity).run() }
        lifecycleScope.launch { ListenBillingCanceledJob(this@MainActivity).listen() }
        lifecycleScope.launch { ListenBillingSucceededJob(this@MainActivity).listen() }
        lifecycleScope.launch { ListenIntentsCoroutine.collectIntents(this@MainActivity) }
        lifecycleScope.launch { KeepScreenOnCoroutine.keepScreenOn(this@MainActivity) }
        lifecycleScope.launch { ErrorMessageCoroutine.collectErrors(this@MainActivity) }
        lifecycleScope.launch { InfoMessageCoroutine.collectInfos(this@MainActivity) }
        lifecycleScope.launch { AdVisibilityCollector(this@MainActivity).collect() }
        lifecycleScope.launch { PermissionCheckCollector(this@MainActivity).collect() }
        lifecycleScope.launch { ActionEventCollector(this@MainActivity).collect() }
        lifecycleScope.launch { ServiceStateListener(this@MainActivity)() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clear references from the input method manager to views of this activity
        val imm = try {
            getInputMethodManager(this)
        } catch (t: Throwable) {
            Log.d(t)
            null
        }
        if (imm != null) {
            // Every declared field of the manager's concrete class is made accessible and read. A
            // field is cleared only if it holds a View whose context is this activity. Failures
            // are caught per field, so one inaccessible field does not stop the rest.
            imm::class.java.declaredFields
                .forEach {
                    try {
                        if (!it.isAccessible) it.isAccessible = true
                        val view = it.get(imm)
                        if (view is View) {
                            if (view.context == this) {
                                it.set(imm, null)
                            }
                        }
                    } catch (t: Throwable) {
                        Log.d(t)
                    }
                }
        }
        // Play again after a rotation that happens within a second of the start time
        viewModel.appState.stateStore.startTimeMs.let {
            if (it > 0L) {
                val millis = System.currentTimeMillis() - it
                viewModel.appState.stateStore.cancelled = millis < 1000
                if (viewModel.appState.stateStore.cancelled) {
                    Log.a("PLAY AFTER ROTATE $millis")
                } else {
                    Log.a("Not play after rotate $millis")
                }
            }
        }
        viewModel.appState.shareController.detach(mainNavController)
        // The banner is removed from its FrameLayout parent before it is destroyed, and the field
        // is then nulled so the destroyed view is not used again.
        adView?.let {
            (it.parent as FrameLayout?)?.removeView(it)
            it.destroy()
        }
        adView = null
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
        // isForeground is set through AdsUtils.runOnMain: false here and true in onResume.
        AdsUtils.runOnMain { isForeground.value = false }
    }

    override fun onResume() {
        super.onResume()
        // Permissions are rechecked on every resume because the user can change them in system
        // settings while the activity is in the background.
        updatePermissionState()
        if (consentInformation.canRequestAds()) {
            viewModel.updateLazy.value
        }
        // Both lazies run their initializers only on first access for each view model, so repeated
        // resumes, including those after a rotation, do not initialize them again.
        viewModel.adLazy.value
        viewModel.sequenceFetcher.fetch()
        adView?.resume()
        AdsUtils.runOnMain { isForeground.value = true }
    }

    private fun updatePermissionState() {
        // The permission set depends on the API level: three media permissions from Android 13,
        // read storage only from Android 11, and read plus write storage before that. The state is
        // activated only when every returned entry is isValid.
        val permissions = checkPermissions(
            permissions = if (isAndroid13OrLater()) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                )
            } else if (isAndroid11OrLater()) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            }
        )
        viewModel.appState.updatePermissionState(
            isPermissionActivated = permissions.all { it.isValid }
        )
    }

    val viewModel: MainVm by viewModels()

    lateinit var binding: MainActivityBinding; private set

    lateinit var mainNavController: NavController; private set

    /**
     * This field is public and mutable. The lifecycle methods act on it only when it is non-null,
     * and onDestroy clears it.
     */
    var adView: AdView? = null

    /**
     * Starts false and tracks whether the activity is resumed.
     */
    val isForeground = MutableStateFlow(false)

    lateinit var consentInformation: ConsentInformation

    lateinit var drawerHelper: DrawerController

    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts. Any result, granted or not, rechecks the permission state.
     */
    val permissionRequestCode = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        updatePermissionState()
    }

    /**
     * Null when the controller has no current destination; throws if read before onCreate assigns
     * mainNavController.
     */
    val currentDestinationId get() = mainNavController.currentDestination?.id

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Static form of currentDestinationId for Java callers.
         */
        @JvmStatic
        fun getCurrentDestinationId(activity: MainActivity) =
            activity.mainNavController.currentDestination?.id
    }
}
