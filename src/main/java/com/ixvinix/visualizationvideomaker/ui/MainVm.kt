/*
 * Holds the app-wide AppController for MainActivity and exposes update, ad and loading state as
 * StateFlows. The init block reads the installed version name, creates the interstitial manager
 * and resets playback and edit-ad timing state. Because the view model outlives configuration
 * changes, init runs once per view model rather than once per activity. The store update check and
 * AdMob initialization are deferred behind lazies that the activity touches.
 */
package com.ixvinix.visualizationvideomaker.ui

import app.search.TempAdFree
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.billing.prefs.StoreVersionInfo
import com.google.android.gms.ads.MobileAds
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad.InterstitialAdManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.billing.AdMobInitializer
import app.activity.RecreateTask

class MainVm(
    pl: AppController
): ViewModel() {

    val appState: AppController = pl

    /**
     * This is the same premiumState object, and the activity calls fetch on it at each resume.
     */
    val sequenceFetcher = pl.premiumState

    private fun initializeAdMobOnce() {
        viewModelScope.launch {
            MobileAds.initialize(appState.context, AdMobInitializer(this@MainVm))
        }
    }

    /**
     * Invoking it loads an interstitial ad through the view model's manager.
     */
    class InterstitialAction(private val vm: MainVm): () -> Unit {
        override fun invoke() {
            vm.interstitialAd.loadAd()
        }
    }

    /**
     * Receives the result of the store's update check (RecreateTask's update case).
     */
    class UpdateListener(private val vm: MainVm): (StoreVersionInfo) -> Unit {
        /**
         * Each call delegates to a new StoreVersionObserver, so both routes set the same flows.
         */
        override fun invoke(y: StoreVersionInfo) = StoreVersionObserver(vm)(y)
    }

    class StoreVersionObserver(private val vm: MainVm): (StoreVersionInfo) -> Unit {
        override fun invoke(y: StoreVersionInfo) {
            // An available update sets the flag and a localized message; otherwise both flows are
            // reset to false and an empty string.
            if (y.hasUpdate) {
                vm.isUpdateAvailable.value = true
                vm.updateMessage.value = vm.appState.getStringRes(R.string.update_available)
            } else {
                vm.isUpdateAvailable.value = false
                vm.updateMessage.value = ""
            }
        }
    }

    val versionName: String

    val isUpdateAvailable = MutableStateFlow(false)

    val updateMessage = MutableStateFlow("")

    val areAdsReady = MutableStateFlow(false)

    /**
     * Starts true, and MainActivity overwrites it in onCreate from the cached order id.
     */
    val isLoading = MutableStateFlow(true)

    val interstitialAd: InterstitialAdManager

    init {
        // From Android 13 the flags-object overload is used; earlier versions use the deprecated
        // int overload. Both pass no flags.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pl.context.packageManager
                .getPackageInfo(
                    pl.context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
        } else {
            @Suppress("DEPRECATION")
            pl.context.packageManager
                .getPackageInfo(
                    pl.context.packageName,
                    0
                )
        }
        // A null versionName makes the !! throw, which is caught and yields an empty string.
        versionName = try {
            packageInfo.versionName!!
        } catch (e: Throwable) {
            ""
        }
        interstitialAd = InterstitialAdManager(appState.context)
        // cancelled is reset here. onDestroy sets it, and a rotation keeps this view model, so a
        // value set during a rotation survives.
        pl.stateStore.cancelled = false
        // The first edit ad becomes due one interval after the view model is created.
        pl.editAdSchedule.nextEditAdDisplayTimeMs =
            System.currentTimeMillis() + TempAdFree.NEXT_EDIT_AD_INTERVAL_MS
    }

    /**
     * First access runs RecreateTask with 5 and launches a collector that feeds each store version
     * result to StoreVersionObserver. With collectLatest, a newer value cancels handling of an
     * older one still in progress. The lazy value is that collector's Job.
     */
    val updateLazy: Lazy<Job> = lazy {
        RecreateTask(5, this).run()
        viewModelScope.launch {
            pl.premiumState.versionState.storeVersionInfo.collectLatest {
                StoreVersionObserver(this@MainVm)(it)
            }
        }
    }

    /**
     * First access launches MobileAds.initialize with an AdMobInitializer for this view model;
     * later accesses do nothing.
     */
    val adLazy = lazy { initializeAdMobOnce() }
}
