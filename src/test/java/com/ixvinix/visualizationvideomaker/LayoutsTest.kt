/*
 * Opens three screens from the navigation drawer and checks which bar and selection buttons each
 * shows in its current state. seen collects the texts of the shown screen and keeps only the words
 * under test. It keeps the order of the screen's views, so each expected list is in screen order.
 * settle idles with sleeps after each action, so background loads and navigation finish before the
 * next check.
 */
package com.ixvinix.visualizationvideomaker

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Screens as a user sees them from the app's start: the bars and boxes that a screen shows or hides show their own controls, and only then. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    private val d = AppDriver()
    /**
     * The main graph's current destination id, read fresh on each use.
     */
    private val here get() = d.main.navController.currentDestination!!.id

    private fun settle() = repeat(3) { Thread.sleep(200); d.idle() }

    /** The words of the shown screen that are among these. */
    private fun seen(vararg words: String) = d.texts(d.shown().requireView()).filter { it in words }

    private fun open(item: Int) {
        d.activity.binding.drawerLayout.openDrawer(GravityCompat.START); d.idle()
        // The item is triggered through the drawer's menu, as a user's choice would be, and settle
        // waits for the screen to open.
        d.activity.binding.navigationView.menu.performIdentifierAction(item, 0); settle()
    }

    /**
     * Asserts that the view is shown first, so a tap on a hidden control fails instead of
     * clicking.
     */
    private fun tap(v: View) { assertTrue(v.isShown); v.performClick(); settle() }

    /**
     * Matches the exact text of a clickable TextView. first() throws when none matches.
     */
    private fun tap(word: String) = tap(d.clickables(d.shown().requireView()).first { (it as? TextView)?.text == word })

    /**
     * The list is laid out in a 2000 px square twice with idling, so row i has a view holder
     * before it is asked for.
     */
    private fun saveRow(i: Int): View = d.find(d.shown().requireView(), RecyclerView::class.java)!!.run {
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        repeat(2) { measure(spec, spec); layout(0, 0, 2000, 2000); d.idle() }
        findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun eachScreenShowsTheControlsOfItsStateOnly() {
        d.saveProject(); d.start()
        File(d.app.cacheDir, "tmp_screenshot.jpg").writeBytes(byteArrayOf(1, 2, 3))

        // Video library, nothing selected: the title bar's Close, which leaves; not the selection's buttons.
        open(R.id.menu_video_library)
        assertEquals(listOf("Close"), seen("Close", "Delete", "Deselect all"))
        tap("Close")
        assertEquals(R.id.home_fragment, here)

        // Save/load: the title bar's Options until a row is checked, then the selection's bar; its Close ends the
        // selection and stays on the screen.
        open(R.id.menu_save_load)
        val bars = arrayOf("Options", "Close", "Clear selection", "Delete")
        assertEquals(listOf("Options"), seen(*bars))
        // Rows are picked through the first row's clickable and the second row's checkbox. After
        // that, the selection bar must replace Options.
        tap(d.clickables(saveRow(0)).first())
        tap(d.find(saveRow(1), CheckBox::class.java)!!)
        assertEquals(listOf("Close", "Clear selection", "Delete"), seen(*bars))
        tap("Close")
        assertEquals(R.id.save_load_fragment, here)
        assertEquals(listOf("Options"), seen(*bars))

        // Code import before a paste: Paste, and no result, Auto save or Import yet.
        tap("Options"); d.choose(R.id.menu_code_import); settle()
        assertEquals(R.id.code_import_fragment, here)
        // The two resource strings are result messages. Including them makes the check fail if
        // either shows before any paste.
        val result = arrayOf("Paste", d.app.getString(R.string.code_holds), d.app.getString(R.string.code_unreadable), "Auto save", "Import")
        assertEquals(listOf("Paste"), seen(*result))
    }
}
