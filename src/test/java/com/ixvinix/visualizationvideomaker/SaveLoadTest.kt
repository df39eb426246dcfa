/*
 * Exercises the save/load screen opened from the drawer: saving, loading, deleting, exporting and
 * importing codes, and ZIP backup and restore. Taps go through `tap`, which first asserts that the
 * view is shown. Each tap is followed by `settle`, which sleeps and idles three times so that
 * background work can post its results. Outcomes are checked on the navigation destination, the
 * file extensions in saved_track_list, the live tracks and the saved project file. Rows are
 * reached by forcing a layout of the RecyclerView.
 */
package com.ixvinix.visualizationvideomaker

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SaveLoadBinding3
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadFragment
import overlay.CaptionElement
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import java.io.File

/** Saving, listing, loading and deleting projects, their backup and their codes, from the drawer's save/load item. */
@RunWith(RobolectricTestRunner::class)
class SaveLoadTest {

    private val d = AppDriver()
    private val here get() = d.main.navController.currentDestination!!.id
    /**
     * Sorted extensions of the saved files; a missing folder gives an empty list, not null.
     */
    private val saved get() = (File(d.app.filesDir, "saved_track_list").listFiles() ?: arrayOf()).map { it.extension }.sorted()
    private val screen get() = (d.shown() as SaveLoadFragment).binding as SaveLoadBinding3
    private val clipboard get() = d.app.getSystemService(ClipboardManager::class.java)

    /**
     * Three rounds of a 200 ms sleep plus idle, about 0.6 s per call.
     */
    private fun settle() = repeat(3) { Thread.sleep(200); d.idle() }

    private fun openSaveLoad() {
        d.activity.binding.drawerLayout.openDrawer(GravityCompat.START); d.idle()
        d.activity.binding.navigationView.menu.performIdentifierAction(R.id.menu_save_load, 0); settle()
    }

    /**
     * Measures and lays out the list at 2000 px square, twice with idling in between, so that the
     * requested position has a view holder. A row that still has none fails on the !!.
     */
    private fun row(i: Int): View {
        val rv = d.find(d.shown().requireView(), RecyclerView::class.java)!!
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        repeat(2) { rv.measure(spec, spec); rv.layout(0, 0, 2000, 2000); d.idle() }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps a control that the user sees. */
    private fun tap(v: View) { assertTrue(v.isShown); v.performClick(); settle() }

    /**
     * Picks the nth Button among the screen's clickables, so the order of the layout decides which
     * one is tapped.
     */
    private fun button(n: Int = 0) = d.clickables(d.shown().requireView()).filterIsInstance<Button>()[n]

    private fun captions() = d.tracks().filterIsInstance<CaptionElement>().map { it.text }

    /** Save the project with the preview's screenshot, see it listed, load it back over other tracks, delete it. */
    @Test
    fun aSavedProjectIsListedLoadedAndDeleted() {
        d.saveProject(CaptionElement().apply { text = "first" })
        d.start()
        // A three-byte screenshot file must exist for the save to produce the jpg that the next
        // assertion expects.
        File(d.app.cacheDir, "tmp_screenshot.jpg").writeBytes(byteArrayOf(1, 2, 3))
        openSaveLoad()
        // Tapping the first clickable of row 0 saves, leaving one jpg and one json.
        tap(d.clickables(row(0)).first())
        assertEquals(listOf("jpg", "json"), saved)
        // Removes the captions from the live tracks, so only the load can bring "first" back.
        d.app.pl.adManager.setTracks(d.tracks().filter { it !is CaptionElement }.map { d.app.pl.adManager.createTrack(it) }); d.idle()
        tap(d.clickables(row(1)).first())
        assertEquals(R.id.load_confirmation_dialog, here)
        tap(button())
        assertEquals(R.id.home_fragment, here)
        assertEquals(listOf("first"), captions())

        openSaveLoad()
        // Row 1 is the saved project. Its check box selects it for the delete button.
        tap(d.find(row(1), CheckBox::class.java)!!)
        tap(screen.mboundView1)
        assertEquals(R.id.delete_save_confirmation_dialog, here)
        tap(button())
        assertEquals(emptyList<String>(), saved)
    }

    /** The exported code on the clipboard, pasted back, replaces the tracks with the project's layout. */
    @Test
    fun anExportedCodeImportsBack() {
        d.saveProject(CaptionElement().apply { text = "first" })
        d.start()
        openSaveLoad()
        tap(screen.mboundView2); d.choose(R.id.menu_code_export); settle()
        assertEquals(R.id.code_export_fragment, here)
        // The second Button puts the code on the clipboard, and the same code must also be shown
        // on screen.
        tap(button(1))
        val code = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(code in d.texts(d.shown().requireView()))

        d.main.navController.navigateUp(); settle()
        d.app.pl.adManager.setTracks(d.tracks().filter { it !is CaptionElement }.map { d.app.pl.adManager.createTrack(it) }); d.idle()
        tap(screen.mboundView2); d.choose(R.id.menu_code_import); settle()
        assertEquals(R.id.code_import_fragment, here)
        // The second Button pastes the clipboard and the third imports. The caption comes back as
        // "Text1", both live and in the saved file.
        tap(button(1))
        tap(button(2))
        assertEquals(R.id.home_fragment, here)
        assertEquals(listOf("Text1"), captions())
        assertEquals(listOf("Text1"), d.savedFile().filterIsInstance<CaptionElement>().map { it.text })
    }

    /** A pasted text that is no code imports nothing and says so. */
    @Test
    fun aBadCodeIsRefused() {
        d.saveProject(CaptionElement().apply { text = "first" })
        d.start()
        openSaveLoad()
        tap(screen.mboundView2); d.choose(R.id.menu_code_import); settle()
        clipboard.setPrimaryClip(ClipData.newPlainText("", "not a code"))
        tap(button(1))
        assertTrue(d.app.getString(R.string.code_unreadable) in d.texts(d.shown().requireView()))
        // After unreadable text the import button must not be visible, and the screen stays on
        // import with the tracks unchanged.
        assertFalse(button(2).isShown)
        assertEquals(R.id.code_import_fragment, here)
        assertEquals(listOf("first"), captions())
    }

    private fun restore(bytes: ByteArray) {
        tap(screen.mboundView2); d.choose(R.id.menu_restore_form_zip); settle()
        assertEquals(R.id.save_load_restore_dialog, here)
        tap(button())
        // Hands the bytes to the app as the document picked at that content URI.
        d.pickDocument(Uri.parse("content://documents/backup.zip"), bytes); settle()
    }

    /** Every saved project goes into one ZIP in Downloads; restoring it brings back the ones since deleted. */
    @Test
    fun aBackupRestoresTheDeletedProjects() {
        d.saveProject()
        d.start()
        File(d.app.cacheDir, "tmp_screenshot.jpg").writeBytes(byteArrayOf(1, 2, 3))
        d.app.pl.adManager.saveTrackList()
        val zip = ByteArrayOutputStream()
        val resolver = shadowOf(d.app.contentResolver)
        // Whatever the backup writes to that Downloads URI is captured in `zip`.
        resolver.registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString() + "/1"), zip)
        openSaveLoad()
        tap(screen.mboundView2); d.choose(R.id.menu_backup_to_zip); settle()
        tap(button())
        // Exactly one MediaStore insert is made, and its display name starts with the backup
        // prefix.
        assertTrue(resolver.insertStatements.single().contentValues.getAsString("_display_name").startsWith("VVM BACKUP "))
        File(d.app.filesDir, "saved_track_list").listFiles()!!.forEach { it.delete() }
        restore(zip.toByteArray())
        assertEquals(listOf("jpg", "json"), saved)
        // After the restore, the list's adapter holds two items.
        assertEquals(2, d.find(d.shown().requireView(), RecyclerView::class.java)!!.adapter!!.itemCount)
    }

    /** A file that is no backup restores nothing, nor does an entry that points out of the saves' folder. */
    @Test
    fun restoreRefusesWhatIsNoBackup() {
        d.saveProject()
        d.start()
        openSaveLoad()
        val zip = ByteArrayOutputStream()
        // The entry name climbs out of the folder: saved_track_list/../1.json would resolve to
        // filesDir/1.json, which the last assertion checks is absent.
        ZipOutputStream(zip).use { it.putNextEntry(ZipEntry("../1.json")); it.write("[]".toByteArray()) }
        // Both inputs go through the same restore path: bytes that are not a ZIP, then the ZIP
        // with the escaping entry.
        for (bytes in listOf("no zip".toByteArray(), zip.toByteArray())) restore(bytes)
        assertEquals(emptyList<String>(), saved)
        assertFalse(File(d.app.filesDir, "1.json").exists())
    }
}
