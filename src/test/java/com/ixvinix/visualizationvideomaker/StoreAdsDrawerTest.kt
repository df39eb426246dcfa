/*
 * Tests billing, ads and the navigation drawer from a real app start, using the BillingStandIn
 * billing client and the app's own ad and premium state objects. Each test starts its own
 * AppDriver, and the local extensions poll, open the drawer and find the banner container. reset()
 * clears the static state that would otherwise leak into the next test: the purchases held by
 * BillingStandIn, the default night mode and Material's snackbar queue. Billing answers go in
 * through the premium state's onPurchasesUpdated, and must come out as dialogs or messages in the
 * activity's window.
 */
package com.ixvinix.visualizationvideomaker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.EditMode
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdView
import com.ixvinix.visualizationvideomaker.ui.ThemeSettings
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseErrorDialog
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseOwnedDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The store, the ads and the drawer from the app's start: unpaid by default (the banner shows),
 * premium only after the test's own purchase through the billing stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StoreAdsDrawerTest {

    /**
     * Runs after every test, including failed ones, because each of these is process-wide static
     * state.
     */
    @After
    fun reset() {
        BillingStandIn.clear()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Material's snackbar queue is static: a snackbar left on screen would hold back the next test's.
        val queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val manager = queue.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        // Clears the singleton's current and next snackbar by reflection, because the class offers
        // no public reset.
        listOf("currentSnackbar", "nextSnackbar").forEach { queue.getDeclaredField(it).apply { isAccessible = true }.set(manager, null) }
    }

    /**
     * Polls up to 40 times, 100 ms apart, for about 4 s in all. It returns as soon as done() is
     * true, and does not fail when the time runs out, so the asserts that follow must catch that
     * case.
     */
    private fun AppDriver.until(done: () -> Boolean) {
        repeat(40) { if (done()) return; Thread.sleep(100); idle() }
    }

    private fun AppDriver.banner() = activity.binding.frameLayout

    /**
     * The drawer is opened first, so that the menu action runs as it would from an open drawer.
     */
    private fun AppDriver.drawer(item: Int) {
        activity.binding.drawerLayout.openDrawer(GravityCompat.START); idle()
        activity.binding.navigationView.menu.performIdentifierAction(item, 0); idle()
    }

    /** The fetch at resume connects, reads the products and the purchases, keeps the order id. */
    @Test
    fun premiumStateFollowsThePurchasesThatBillingReports() {
        val d = AppDriver().apply { saveProject() }.start()
        val billing = d.app.pl.premiumState
        // isPremium stays null until the first billing fetch answers, so the test waits for any
        // value.
        d.until { billing.isPremium.value != null }
        assertEquals(false, billing.isPremium.value)
        assertEquals(listOf("no_ads_subscription"), billing.productDetails.map { it.productId })
        assertTrue(billing.checkBillingReady())

        // Adds an owned in-app purchase with order id GPA.7. start() runs the resume fetch again,
        // so the new purchase is read.
        BillingStandIn.addPurchase("no_ads", BillingClient.ProductType.INAPP, "GPA.7")
        d.start()
        d.until { billing.isPremium.value == true }
        assertEquals(true, billing.isPurchased.value)
        assertEquals("GPA.7", billing.cachedOrderId)
        assertFalse(d.banner().isShown)
        d.drawer(R.id.menu_purchase)
        assertTrue("GPA.7" in d.texts(d.shown().requireView()))
    }

    /** The banner for the unpaid (hidden for 30 s after a click), the edit interstitial on its schedule, the video that hides ads for an hour. */
    @Test
    fun bannerInterstitialAndVideoAd() {
        val d = AppDriver().apply { saveProject() }.start()
        // The banner AdView is added to the container asynchronously, so the test waits for a
        // child.
        d.until { d.banner().childCount > 0 }
        val ad = d.banner().getChildAt(0) as AdView
        assertTrue(d.banner().isShown && ad.isShown)
        ad.adListener.onAdClicked()
        assertFalse(ad.isShown)
        // Moves the main looper's clock 30 s forward to run the posted task that shows the banner
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(ad.isShown)

        // A display time of 1 ms since the epoch is long past, so the next screen change finds an
        // interstitial due. Showing it sets the next time in the future.
        d.app.pl.editAdSchedule.nextEditAdDisplayTimeMs = 1
        d.app.pl.onScreenChanged("EditAudio0Fragment"); d.idle()
        assertTrue(d.app.pl.editAdSchedule.nextEditAdDisplayTimeMs > System.currentTimeMillis())

        d.drawer(R.id.menu_watch_video_and_hide_ads)
        d.until { d.app.pl.editAdSchedule.isTempAdFree.value }
        // The window must end at least 59 minutes from now. That fits an hour counted from
        // slightly earlier.
        assertTrue(d.app.pl.editAdSchedule.adFreeTimeMs > System.currentTimeMillis() + 59 * 60_000)
        assertTrue(d.app.getString(R.string.ad_hidden_for_1hour) in d.texts(d.activity.window.decorView))
        assertFalse(d.banner().isShown)
        // Within the window no interstitial is due.
        d.app.pl.editAdSchedule.nextEditAdDisplayTimeMs = 1
        d.app.pl.onScreenChanged("EditShape0Fragment"); d.idle()
        // With the ad-free window on, a due time stays at 1, so no interstitial was shown or
        // rescheduled.
        assertEquals(1L, d.app.pl.editAdSchedule.nextEditAdDisplayTimeMs)
    }

    /** The ad-free window ends at its deadline and an ended one is cleared. */
    @Test
    fun adFreeWindowEndsAtItsDeadline() {
        // No start() is needed: the schedule is checked without any UI.
        val schedule = AppDriver().app.pl.editAdSchedule
        schedule.adFreeTimeMs = System.currentTimeMillis() + 1000
        schedule.updateTempAdFree()
        assertTrue(schedule.isTempAdFree.value)
        schedule.adFreeTimeMs = System.currentTimeMillis() - 1
        schedule.updateTempAdFree()
        assertFalse(schedule.isTempAdFree.value)
        // updateTempAdFree() turns the flag off once the deadline has passed and sets adFreeTimeMs
        // back to 0.
        assertEquals(0L, schedule.adFreeTimeMs)
    }

    /** The drawer's header, its edit modes (the home editor pane follows), screens and theme. */
    @Test
    fun drawerSwitchesModeAndTheme() {
        // Starts in Advanced mode so that switching to Simple is a real change.
        val d = AppDriver().apply { saveProject() }.start(EditMode.Advanced)
        // The header shows the version; its store button stays hidden, as the update check finds none.
        val header = d.activity.binding.navigationView.getHeaderView(0) as ViewGroup
        assertTrue((header.getChildAt(0) as TextView).text.startsWith(d.activity.viewModel.versionName))
        assertEquals(View.GONE, header.getChildAt(1).visibility)
        d.drawer(R.id.menu_to_simple_mode)
        assertEquals(EditMode.Simple, d.app.pl.adController.editMode)
        val home = d.main.childFragmentManager.primaryNavigationFragment!!
        val pane = home.childFragmentManager.findFragmentById(R.id.homeUiNavHost) as NavHostFragment
        // The home screen's inner pane must follow the mode and show the simple editor.
        assertEquals(R.id.simple_edit_fragment, pane.navController.currentDestination?.id)
        assertFalse(d.activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        for ((item, screen) in listOf(R.id.menu_save_load to R.id.save_load_fragment, R.id.menu_new_edit to
            R.id.new_edit_confirmation_dialog)) {
            d.drawer(item)
            assertEquals(screen, d.main.navController.currentDestination?.id)
            // Pops each destination so that the next drawer item opens from the home screen.
            d.main.navController.popBackStack(); d.idle()
        }

        d.drawer(R.id.menu_theme)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1); d.idle()
        assertEquals(ThemeSettings.ThemeMode.Yes, d.app.pl.adController.darkMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** The billing client's answers to a purchase reach their dialogs and messages through MainActivity's collectors. */
    @Test
    fun purchaseAnswersOpenTheirDialogs() {
        val d = AppDriver().apply { saveProject() }.start()
        // BillingResult.of is not public, so it is called by reflection to make results with any
        // response code. The purchases list is null.
        val answer = { code: Int ->
            val result = BillingResult::class.java.getDeclaredMethod("of", Int::class.java).apply { isAccessible = true }
            d.app.pl.premiumState.onPurchasesUpdated(result.invoke(null, code) as BillingResult, null); d.idle()
        }
        answer(BillingClient.BillingResponseCode.ERROR)
        assertTrue(d.shown() is PurchaseErrorDialog)
        // The error dialog ends its text with the response code in brackets. ERROR is 6 in
        // BillingClient.
        assertTrue(d.texts(d.shown().requireView()).any { it.endsWith("(6)") })
        d.main.navController.popBackStack(); d.idle()
        answer(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        assertTrue(d.shown() is PurchaseOwnedDialog)
        d.main.navController.popBackStack(); d.idle()
        // OK with no dialog open shows the success message somewhere in the window.
        answer(BillingClient.BillingResponseCode.OK)
        assertTrue(d.app.getString(R.string.purchase_succeeded) in d.texts(d.activity.window.decorView))
    }

    /** The store lists the products with their prices and starts a purchase, which the user cancels. */
    @Test
    fun storeListsProductsAndStartsAPurchase() {
        val d = AppDriver().apply { saveProject() }.start()
        // The store lists products only once billing is ready, so the test waits before opening
        // it.
        d.until { d.app.pl.premiumState.checkBillingReady() }
        d.drawer(R.id.menu_purchase)
        val list = d.find(d.shown().requireView(), RecyclerView::class.java)!!
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        // An exact 2000×2000 layout makes the rows bind, because Robolectric would otherwise leave
        // the list empty.
        list.measure(spec, spec); list.layout(0, 0, 2000, 2000)
        assertTrue(d.texts(list).toString(), "\$0.99" in d.texts(list))
        // Tapping the first product row's first clickable view starts a purchase. The canceled
        // message comes from the answer that BillingStandIn gives.
        d.clickables(list.getChildAt(0)).first().performClick(); d.idle()
        assertTrue(d.app.getString(R.string.purchase_canceled) in d.texts(d.activity.window.decorView))
    }
}
