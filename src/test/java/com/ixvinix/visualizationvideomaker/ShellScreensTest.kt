/*
 * Robolectric tests that start the app through AppDriver and reach each shell screen by the taps a
 * user would make, then check the navigation destination, the texts shown and the state kept under
 * app.pl. The private helpers lay out RecyclerViews, find rows and data bindings, and tap views,
 * and every tap is followed by d.idle() so queued work settles before the next assertion. Most
 * tests call d.saveProject() before d.start() so the track list has rows to tap. The nested Tree
 * provider answers document creation for one writable and one unwritable tree, which lets the
 * folder picker test see both outcomes.
 */
package com.ixvinix.visualizationvideomaker

import android.Manifest
import android.content.Intent
import android.app.Activity
import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.DraroVanBinding7
import app.databinding.TrackListBaseBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.billing.EditMode
import app.databinding.AboutBindingBase
import app.databinding.ImagePickerBinding
import app.databinding.PlayerControlsBinding
import app.databinding.PlayerSettingsBinding
import app.media.AspectRatio
import app.trackitems.TrackItemType
import app.trackitems.TrackListAdapter
import com.ixvinix.visualizationvideomaker.ui.about.AboutFragment
import com.ixvinix.visualizationvideomaker.ui.about.LicenseDisplayFragment
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsFragment
import com.ixvinix.visualizationvideomaker.ui.popup.PopupDialog
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListFragment
import overlay.RectangleParams
import popupmenu.ChoiceType
import popupmenu.PopupMenuAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shell's screens as the app reaches them from its start: the popup menu, the debug panel,
 * About with its licences, the notices and the media permissions.
 */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {

    /**
     * One AppDriver per test instance; the getters below read through it on every access, so they
     * always reflect the activity and app that d.start() created.
     */
    private val d = AppDriver()
    private val app get() = d.app
    private val nav get() = d.main.navController
    /**
     * The id of the destination now on top of the main nav graph; it throws if nothing has been
     * navigated to yet.
     */
    private val here get() = nav.currentDestination!!.id

    /**
     * Measures and lays out the list at an exact 5000 by 5000 pixels so that many rows get view
     * holders, because findViewHolderForAdapterPosition only finds laid-out rows.
     */
    private fun laidOut(rv: RecyclerView): RecyclerView {
        val spec = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        // Two passes with d.idle() between them let rows bound after the first pass be measured;
        // the final pass lays out whatever the last idle bound.
        repeat(2) { rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000); d.idle() }
        rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000)
        return rv
    }

    /**
     * Reads the choice controller from the adapter of the first RecyclerView inside the shown
     * PopupDialog; the cast fails the test if the shown fragment is any other kind.
     */
    private fun popup() = (d.find((d.shown() as PopupDialog).requireView(), RecyclerView::class.java)!!.adapter as PopupMenuAdapter).controller

    /**
     * Finds the track list through the UI host's primary navigation fragment and returns the row
     * view of the first item of the given type.
     */
    private fun trackListRow(type: TrackItemType): View {
        val rv = laidOut(d.find((d.ui.childFragmentManager.primaryNavigationFragment as TrackListFragment).requireView(), RecyclerView::class.java)!!)
        // If no item has the type, indexOfFirst gives -1, no holder is found and the !! fails the
        // test.
        return rv.findViewHolderForAdapterPosition((rv.adapter as TrackListAdapter).list.indexOfFirst { it.type == type })!!.itemView
    }

    /**
     * Depth-first search that checks v's own binding before its children and returns the first
     * binding that is an instance of c, or null.
     */
    private fun <T> bound(v: View, c: Class<T>): T? = DataBindingUtil.getBinding<ViewDataBinding>(v)?.takeIf(c::isInstance)?.let(c::cast)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bound(g.getChildAt(it), c) } }

    /**
     * Clicks v itself when it has a listener; otherwise it clicks the first clickable view beneath
     * it, so a tap on a row reaches the control inside that row.
     */
    private fun tap(v: View) { (if (v.hasOnClickListeners()) v else d.clickables(v).first()).performClick(); d.idle() }

    @Test
    fun popupRadioAndCheckboxChoicesReachTheCallerAndCloseTheSheet() {
        // The saved project gives the track list an Image row to open.
        d.saveProject()
        d.start()
        tap(trackListRow(TrackItemType.Image))
        assertEquals(R.id.image_picker_fragment, here)
        // The flag is read before the choice so the test can expect it to flip whichever value it
        // starts with.
        val shown = app.pl.adController.showSystemImages
        (DataBindingUtil.getBinding<ImagePickerBinding>(d.shown().requireView())!!).applyButton.performClick(); d.idle()
        // The image picker's apply button opens a checkbox popup; choosing the item must toggle it
        // in the sheet and in the controller while the picker stays on top.
        val checkbox = popup()
        assertEquals(ChoiceType.Checkbox, checkbox.type)
        d.choose(R.id.menu_show_system_files)
        assertEquals(!shown, checkbox.items.single { it.id == R.id.menu_show_system_files }.checkedState.value)
        assertEquals(!shown, app.pl.adController.showSystemImages)
        assertEquals(R.id.image_picker_fragment, here)

        // Back to home; from there the player's stop button opens player settings, whose aspect
        // ratio button opens the radio popup.
        nav.popBackStack(R.id.home_fragment, false); d.idle()
        (d.player.binding.controlsBinding as PlayerControlsBinding).stopButton.performClick(); d.idle()
        ((d.shown() as PlayerSettingsFragment).binding as PlayerSettingsBinding).aspectRatioButton.performClick(); d.idle()
        val radio = popup()
        assertEquals(ChoiceType.Radio, radio.type)
        // No view in the sheet may show the literal text "Button".
        assertFalse("Button" in d.texts(d.shown().requireView()))
        // Radio items use the aspect ratio's ordinal as their id, so ASPECT_1_1.ordinal picks that
        // ratio.
        d.choose(AspectRatio.ASPECT_1_1.ordinal)
        // Only one radio item is checked after the choice, the screen stays on player settings,
        // and the first background track takes the ratio.
        assertEquals(listOf(AspectRatio.ASPECT_1_1.ordinal), radio.items.filter { it.checkedState.value }.map { it.id })
        assertEquals(R.id.player_settings_fragment, here)
        assertEquals(AspectRatio.ASPECT_1_1, d.tracks().filterIsInstance<overlay.BackgroundTrack>().first().aspectRatio)
    }

    @Test
    fun debugPanelOpensFromThePlayerToolbarAndItsFirstButtonCloses() {
        d.start()
        (d.player.binding.controlsBinding as PlayerControlsBinding).previousButton.performClick(); d.idle()
        assertEquals(R.id.debug_fragment, here)
        val view = d.shown().requireView()
        val buttons = d.clickables(view)
        // The panel has exactly four Button instances among its clickables; the list order is what
        // the index-based clicks below depend on.
        assertEquals(4, buttons.filterIsInstance<Button>().size)
        assertFalse("Button" in d.texts(view))
        // The second and third buttons leave the panel open; only the first one closes it and
        // returns home.
        buttons[1].performClick(); buttons[2].performClick(); d.idle()
        assertEquals(R.id.debug_fragment, here)
        buttons[0].performClick(); d.idle()
        assertEquals(R.id.home_fragment, here)
    }

    @Test
    fun aboutShowsVersionLicencesAndCopyrightAndOpensALinkAndALicence() {
        d.start()
        nav.navigate(R.id.about_fragment); d.idle()
        val about = d.shown() as AboutFragment
        val binding = about.binding as AboutBindingBase
        // The version text must match the whole pattern; the failure message prints the actual
        // text.
        assertTrue(binding.versionText.text.toString(), Regex("1\\.0 0001").matches(binding.versionText.text))
        assertEquals(app.getString(R.string.copyright), binding.copyrightText.text.toString())
        assertFalse("Button" in d.texts(about.requireView()))
        // There must be one list row for each "<library " entry in the bundled oss/oss.xml asset.
        val oss = app.assets.open("oss/oss.xml").bufferedReader().readText()
        val rv = laidOut(binding.rv)
        assertEquals(Regex("<library ").findAll(oss).count(), rv.adapter!!.itemCount)
        // The first library's name must appear in its laid-out card.
        val first = about.adapter.items.first()
        val card = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.name in d.texts(card))

        // Tapping the card's URL text starts a VIEW intent whose data is exactly that URL.
        d.clickables(card).first { it is TextView && it.text == first.url }.performClick(); d.idle()
        val browser = shadowOf(d.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(first.url, browser.dataString)

        // The card's licence button opens the licence screen, whose content must equal the asset
        // at the library's assetPath.
        d.clickables(card).first { it is Button && it.text == app.getString(R.string.license) }.performClick(); d.idle()
        assertEquals(R.id.license_display_fragment, here)
        val licence = app.assets.open("oss/${first.assetPath}").bufferedReader().readText()
        assertEquals(licence, (d.shown() as LicenseDisplayFragment).contentText.value)
        // The licence is also on screen: some text must start with its first 40 characters.
        assertTrue(d.texts(d.shown().requireView()).any { it.startsWith(licence.take(40)) })
    }

    /** Taps OK (the first button) of the OK/Cancel dialog on screen and says what it showed. */
    private fun ok(): List<String> {
        val view = d.shown().requireView()
        // The texts are collected before the click, because the dialog leaves the screen once OK
        // is pressed.
        return d.texts(view).also { d.clickables(view)[0].performClick(); d.idle() }
    }

    @Test
    fun noticesOpenWhereTheAppOpensThemAndClose() {
        // A RectangleParams track is saved so that the later new-edit check can see it removed;
        // the next two lines make the track list show the crash and service-killed notice rows.
        d.saveProject(RectangleParams())
        app.pl.interstitialLoader.write("crash")
        app.pl.adController.serviceKilledNotice = true
        d.start()
        tap(trackListRow(TrackItemType.CrashNotice))
        assertEquals(R.id.encode_error_fragment, here)
        // The crash notice passes is_fatal as true in the back stack entry's arguments.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("is_fatal"))
        nav.popBackStack(R.id.home_fragment, false); d.idle()
        tap(trackListRow(TrackItemType.ServiceKilled))
        assertEquals(R.id.service_killed_details_dialog, here)
        // OK on the service-killed details returns home.
        assertTrue(app.getString(R.string.video_creation_ended_incomplete_details) in ok())
        assertEquals(R.id.home_fragment, here)

        nav.navigate(R.id.about_fragment); d.idle()
        (d.shown() as AboutFragment).binding.termsButton.performClick(); d.idle()
        assertEquals(R.id.terms_of_service_dialog, here)
        // OK on the terms dialog returns to About, the screen it was opened from.
        assertTrue(app.getString(R.string.terms_of_service_msg) in ok())
        assertEquals(R.id.about_fragment, here)

        // Nothing of this version opens the media error notice: reached by its destination.
        nav.navigate(R.id.media_error_inform_dialog, bundleOf("error_message" to "a.mp3 cannot be read")); d.idle()
        assertTrue("a.mp3 cannot be read" in ok())
        assertEquals(R.id.about_fragment, here)

        // A drawer item until the drawer issue lands: reached by its destination.
        nav.navigate(R.id.new_edit_confirmation_dialog); d.idle()
        // Confirming a new edit returns home and drops the saved RectangleParams.
        assertTrue(app.getString(R.string.start_new_edit_confirmation) in ok())
        assertEquals(R.id.home_fragment, here)
        assertTrue(d.tracks().none { it is RectangleParams })
        // The live tracks and the saved file must hold the same track classes in the same order.
        assertEquals(d.tracks().map { it::class }, d.savedFile().map { it::class })
    }

    /**
     * The order matters: the tests compare the requested permissions with this array as an ordered
     * list.
     */
    private val media = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)

    /** The permission notice on the screen, while it shows. */
    private fun notice(root: View) = app.getString(R.string.permissions_are_required_to_select)
        .let { message -> d.clickables(root).firstOrNull { v -> d.texts(v).any { it.startsWith(message) } } }

    @Test
    fun theImagePickersNoticeAsksForTheMediaPermissions() {
        d.saveProject()
        d.start()
        // The image picker shows the notice; tapping it must request all three media permissions.
        tap(trackListRow(TrackItemType.Image))
        tap(notice(d.shown().requireView())!!)
        assertEquals(media.toList(), shadowOf(d.activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun permissionNoticeAsksForMediaAndAPermanentDenialOpensTheAppSettings() {
        // Simple mode starts with the notice on its first screen, so no project is saved.
        d.start(EditMode.Simple)
        val screen = d.ui.childFragmentManager.primaryNavigationFragment!!
        fun notice() = notice(screen.requireView())
        tap(notice()!!)
        val asked = shadowOf(d.activity).lastRequestedPermission
        assertEquals(media.toList(), asked.requestedPermissions.toList())

        // Once a rationale should be shown, tapping the notice again opens this app's settings
        // page instead of asking.
        media.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        tap(notice()!!)
        val settings = shadowOf(d.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // Grants the permissions and reports them as granted; the zero-filled array is all
        // PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(*media)
        d.activity.onRequestPermissionsResult(asked.requestCode, media, IntArray(media.size))
        // The system's permission dialog pauses the screen; it checks again when it resumes.
        with(screen.parentFragmentManager) {
            // STARTED and then RESUMED drives the screen through a pause and a resume.
            beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
            beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow()
        }
        d.idle()
        // After resuming, the notice is gone and the state store records that permissions are
        // held.
        assertEquals(null, notice())
        assertTrue(app.pl.stateStore.hasPermissions)
    }

    /** A document tree as a documents provider serves it: "w" trees take new documents, others refuse them. */
    class Tree : DeviceProvider() {
        /**
         * The parent document or tree URI arrives in the extras under EXTRA_URI; a missing one
         * fails with the !!.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
            val parent = extras!!.getParcelable(DocumentsContract.EXTRA_URI, Uri::class.java)!!
            // Creating a document fails for every tree whose document id is not "w", so "r"
            // behaves as a read-only folder.
            if (method == "android:createDocument" && DocumentsContract.getTreeDocumentId(parent) != "w") throw UnsupportedOperationException()
            // Every other call, and creation under "w", returns the URI of document "w/tmp" in the
            // given tree.
            return Bundle().apply { putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, "w/tmp")) }
        }
    }

    @Test
    fun folderPickerStoresAWritableTreeAndRefusesAnUnwritableOne() {
        // Registers Tree under the authority that the tree URIs below use.
        Robolectric.setupContentProvider(Tree::class.java, "test.tree")
        // Without a resolver for ACTION_OPEN_DOCUMENT_TREE the app would have no picker activity
        // to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "documents"; name = "Picker" } })
        d.saveProject()
        d.start()
        // The Header row's encode button opens encode settings, and its folder button opens the
        // folder picker dialog.
        bound(trackListRow(TrackItemType.Header), TrackListBaseBinding::class.java)!!.encodeButton.performClick(); d.idle()
        assertEquals(R.id.encode_settings_fragment, here)
        bound(d.shown().requireView(), DraroVanBinding7::class.java)!!.folderButton.performClick(); d.idle()
        // "r" is tried first: it is refused, the dialog stays, and the next iteration finds it
        // still on top.
        for (tree in listOf("r", "w")) {
            assertEquals(R.id.folder_picker_dialog, here)
            // The dialog's first Button starts the tree picker, and the result is fed back as if
            // the user had picked the tree.
            d.clickables(d.shown().requireView()).first { it is Button }.performClick(); d.idle()
            val asked = shadowOf(d.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.intent.action)
            val uri = DocumentsContract.buildTreeDocumentUri("test.tree", tree)
            shadowOf(d.activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri)); d.idle()
            // The refusal message must be visible somewhere in the activity's window.
            if (tree == "r") assertTrue(app.getString(R.string.folder_is_not_writable) in d.texts(d.activity.window.decorView))
        }
        val uri = DocumentsContract.buildTreeDocumentUri("test.tree", "w")
        // Only the writable tree is kept, both as the current output and as the sole member of the
        // list.
        assertEquals(uri, app.pl.adController.outputSAFUri)
        assertEquals(setOf(uri), app.pl.adController.outputSAFUriList)
        assertEquals(R.id.encode_settings_fragment, here)
    }
}
