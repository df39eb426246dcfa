/*
 * Robolectric tests that start the app in simple edit mode and drive its tab pager, the screens
 * the tabs open, and the caption and preset editors. Tabs are selected by index; the tests use 0
 * for audio, 1 for background, 2 for preset, 3 for text and 4 to create the video. Each test
 * checks three things: the live tracks from d.tracks(), the destination of the main or UI nav
 * controller, and the saved file read by d.savedFile(). Helpers find views by shown text or
 * content description, because the pages are built from lists and nested fragments whose ids the
 * tests do not use.
 */
package com.ixvinix.visualizationvideomaker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.EditMode
import app.media.FillType
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams

/** The simple editor from the app's start (edit_mode Simple): its tabs and the screens they open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimpleEditorTest {
    /**
     * One AppDriver per test instance.
     */
    private val d = AppDriver()

    /**
     * The simple editor is the primary navigation fragment of the UI host.
     */
    private fun simple() = d.ui.childFragmentManager.primaryNavigationFragment!!
    /**
     * The visible page is the primary fragment of the nav host nested inside the simple editor; it
     * changes whenever a tab is selected.
     */
    private fun page(): Fragment = (simple().childFragmentManager.findFragmentById(R.id.simpleEditPagesNavHost) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!
    /**
     * Selects tab i of the first TabLayout under the editor, then idles so the page has been
     * replaced before the caller reads it.
     */
    private fun tab(i: Int) { d.find(simple().requireView(), TabLayout::class.java)!!.let { it.selectTab(it.getTabAt(i)) }; d.idle() }

    @Test
    fun audioTabShowsTheSampleSongCardAndNoPlaceholders() {
        d.saveProject(); d.start(EditMode.Simple)
        // The exact texts and their order: the sample song card, the pick button and the ad
        // button, with nothing else.
        assertEquals(listOf("Sample song: Wisdom in the Sun", "Select audio", "Watch a video and hide ads"), d.texts(page().requireView()))
    }

    @Test
    fun createVideoTabOpensTheEncodeSettings() {
        d.saveProject(); d.start(EditMode.Simple)
        // Tab 4 navigates the main graph, not the editor's pages.
        tab(4)
        assertEquals(R.id.encode_settings_fragment, d.main.navController.currentDestination!!.id)
    }

    @Test
    fun addTextAddsACaptionWhoseDetailsEditItsText() {
        d.saveProject(); d.start(EditMode.Simple)
        tab(3)
        val rv = d.find(page().requireView(), RecyclerView::class.java)!!
        // The list is laid out by hand at 1000 by 1000 pixels so its rows, and the "Add text"
        // entry with them, exist.
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec); rv.layout(0, 0, 1000, 1000)
        d.clickables(rv).single { (it as? TextView)?.text == "Add text" }.performClick(); d.idle()
        // The new caption starts with the text "Caption" and is saved at once; the details screen
        // receives its id as track_id.
        val caption = d.tracks().filterIsInstance<CaptionElement>().single()
        assertEquals("Caption", caption.text)
        assertEquals(R.id.simple_edit_caption_details_fragment, d.ui.navController.currentDestination!!.id)
        assertEquals(caption.id, d.ui.navController.currentBackStackEntry!!.arguments!!.getInt("track_id"))
        assertEquals("Caption", d.savedFile().filterIsInstance<CaptionElement>().single().text)
        // The details screen's text field writes the caption's text; Close goes back to the tabs.
        val details = d.ui.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Setting the field's text is enough to update the live caption.
        d.find(details, android.widget.EditText::class.java)!!.setText("Hello"); d.idle()
        assertEquals("Hello", caption.text)
        d.clickables(details).first { (it as? TextView)?.text == "Close" }.performClick(); d.idle()
        assertEquals(R.id.simple_edit_fragment, d.ui.navController.currentDestination!!.id)
        assertEquals("Hello", d.savedFile().filterIsInstance<CaptionElement>().single().text)
    }

    @Test
    fun backgroundTabAdjustsTheBackgroundImage() {
        d.saveProject(); d.start(EditMode.Simple)
        tab(1)
        d.clickables(page().requireView()).first { (it as? TextView)?.text == "Adjust" }.performClick(); d.idle()
        assertEquals(R.id.simple_edit_bg_image_adjust_fragment, d.ui.navController.currentDestination!!.id)
        val adjust = d.ui.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The transparency slider's minus button: one step of 1/255 down.
        d.clickables(adjust).first { (it as? TextView)?.text == "-" }.performClick(); d.idle()
        // The tolerance of 1e-4 is well under one step (about 0.0039), so this catches both no
        // step and two steps.
        assertEquals(254f / 255f, d.tracks().filterIsInstance<ImageTrack>().single { it.isBackground }.alpha, 1e-4f)
        d.clickables(adjust).first { (it as? TextView)?.text == "Save" }.performClick(); d.idle()
        assertEquals(R.id.simple_edit_fragment, d.ui.navController.currentDestination!!.id)
        assertEquals(254f / 255f, d.savedFile().filterIsInstance<ImageTrack>().single { it.isBackground }.alpha, 1e-4f)
    }

    /**
     * Pre-order list of v and all its descendants, with v first.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    /** Taps the view under [v] that shows [label] as its text or description (the pads' arrows show icons). */
    private fun tap(v: View, label: String) {
        // isShown skips views on hidden pages or under gone parents, so the same label elsewhere
        // is not clicked.
        all(v).first { it.isShown && ((it as? TextView)?.text?.toString() == label || it.contentDescription?.toString() == label) }.performClick(); d.idle()
    }
    /**
     * The newest fragment added to the UI host, which is the screen just opened.
     */
    private fun screen() = d.ui.childFragmentManager.fragments.last().requireView()
    /** The tracks that the preview was handed and has not drawn yet (Robolectric draws no frame). */
    @Suppress("UNCHECKED_CAST")
    private fun preview() = d.player.binding.visualizer.renderingEngine.let { e -> e.javaClass.getDeclaredField("pendingLayers").apply { isAccessible = true }.get(e) as List<Any> }
    /**
     * Pops one entry of the UI graph, the same as the back button would.
     */
    private fun back() { d.ui.navController.popBackStack(); d.idle() }

    /** Page [i] of the Preset tab's pager, laid out as on a phone. */
    private fun presetPage(i: Int): View {
        // Tab 2 is the preset tab; its page holds a second TabLayout and pager.
        tab(2)
        d.find(page().requireView(), TabLayout::class.java)!!.getTabAt(i)!!.select(); d.idle()
        // Pager pages are looked up by the tag "f" plus their item id, the tag that ViewPager2's
        // FragmentStateAdapter gives them; the page is laid out at 2000 by 2000 pixels so its rows
        // exist.
        return page().childFragmentManager.findFragmentByTag("f$i")!!.requireView().also { v ->
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY).let { v.measure(it, it); v.layout(0, 0, 2000, 2000) } }
    }
    /** Taps row [row] of the list that preset page [i] shows. */
    private fun pick(i: Int, row: Int) = all(presetPage(i)).filterIsInstance<RecyclerView>().first { it.isShown }
        .let { d.clickables(it.findViewHolderForAdapterPosition(row)!!.itemView).first().performClick(); d.idle() }

    @Test
    @Config(shadows = [CodecSurface::class])
    fun presetTabPicksAPatternAndItsOptionsEditTheSpectrum() {
        d.saveProject(); d.start(EditMode.Simple)
        val spectrum = d.tracks().filterIsInstance<LineParams>().single()
        // Setting 40 first proves that the pattern pick below sets numBars to 20 rather than
        // leaving it unchanged.
        spectrum.numBars = 40
        pick(0, 0)
        assertEquals(20, spectrum.numBars)
        pick(1, 1)
        assertEquals(FillType.XGradient, spectrum.fillType)
        pick(2, 1)
        // The second row of page 2 sets the first gradient colour to 0.
        assertEquals(0, spectrum.gradientAXColors[0])
        tap(presetPage(3), "Mute")
        assertTrue(spectrum.isMuted)
        // One "+" step on primary bars takes 20 to 21.
        tap(presetPage(3), "Primary bars"); tap(screen(), "+"); tap(screen(), "OK")
        assertEquals(21, spectrum.numBars)
        // With the display mode toggled, one move right adds 0.001 to x and one width increase
        // adds 0.001 to w; x starts at 0 and w starts at 1.
        tap(presetPage(3), "Position"); tap(screen(), "Toggle display mode"); tap(screen(), "Move right"); back()
        assertEquals(0.001F, spectrum.x, 1e-6F)
        tap(presetPage(3), "Size"); tap(screen(), "Toggle display mode"); tap(screen(), "Increase width"); back()
        assertEquals(1.001F, spectrum.w, 1e-6F)
        tap(presetPage(3), "Shadow"); d.find(screen(), MaterialSwitch::class.java)!!.performClick(); d.idle()
        assertTrue(spectrum.hasShadow)
        back()
        // The edited spectrum must be among the layers handed to the preview.
        assertTrue(preview().any { it === spectrum })
        // The test waits 600 ms before reading the saved file, which is expected to hold every
        // edit by then.
        Thread.sleep(600); d.idle()
        val saved = d.savedFile().filterIsInstance<LineParams>().single()
        assertTrue(saved.isMuted && saved.hasShadow)
        assertEquals(FillType.XGradient, saved.fillType)
        assertEquals(21, saved.numBars)
        assertEquals(1.001F, saved.w, 1e-6F)
    }

    /** Lays out the list under [v] as on a phone, once more after its rows have bound. */
    private fun rows(v: View) = v.also { d.find(v, RecyclerView::class.java)!!.run { measure(0, 0); layout(0, 0, 1000, 1000); d.idle(); measure(0, 0); layout(0, 0, 1000, 1000) } }

    @Test
    fun captionDetailsVisibilityLinesAndStyle() {
        // Caption id 7 with text "Hi" is the only row on the text tab, so the first ViewGroup
        // clickable opens its details.
        d.saveProject(CaptionElement().apply { id = 7; text = "Hi" }); d.start(EditMode.Simple)
        tab(3)
        d.clickables(rows(page().requireView())).first { it is ViewGroup }.performClick(); d.idle()
        // The toggle shows the caption; the switch lets its text take more than one line.
        tap(screen(), "Visible")
        // One tap on Visible leaves the caption disabled.
        assertFalse(d.tracks().filterIsInstance<CaptionElement>().single().isEnabled)
        tap(screen(), "Multiple lines")
        // The switch sets the multi-line flag in the field's inputType bits.
        assertTrue(d.find(screen(), android.widget.EditText::class.java)!!.inputType and android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0)
        tap(screen(), "Style")
        assertEquals(R.id.simple_edit_caption_style_fragment, d.ui.navController.currentDestination!!.id)
        tap(screen(), "Is bold"); tap(screen(), "Is italics")
        // The font button shows the caption's family and opens the font picker in the editor pane.
        tap(screen(), "OpenSans"); tap(rows(screen()), "OpenSans"); tap(rows(screen()), "Bold")
        // The picker works in place: the style screen stays on top of the UI graph.
        assertEquals(R.id.simple_edit_caption_style_fragment, d.ui.navController.currentDestination!!.id)
        val caption = d.tracks().filterIsInstance<CaptionElement>().single()
        assertTrue(caption.isBold && caption.isItalics)
        assertEquals("Bold", caption.fontType)
        assertTrue(preview().any { it === caption })
        Thread.sleep(600); d.idle()
        val saved = d.savedFile().filterIsInstance<CaptionElement>().single()
        assertTrue(saved.isBold && saved.isItalics)
        assertEquals("Bold", saved.fontType)
    }

    @Test
    fun audioNoticesOpenTheirScreensAndClose() {
        d.saveProject()
        d.app.pl.interstitialLoader.write("crash")
        d.app.pl.adController.serviceKilledNotice = true
        // Each of the three flags makes its own notice card appear on the audio page.
        d.app.pl.adController.renderException = true
        d.start(EditMode.Simple)
        // Each notice card's view id is paired with the destination that its click opens in the
        // main graph.
        val notices = listOf(R.id.holderTrackCrashNoticeBinding to R.id.encode_error_fragment,
            R.id.holderTrackServiceKilledNoticeBinding to R.id.service_killed_details_dialog,
            R.id.holderTrackRenderNoticeBinding to R.id.player_settings_fragment)
        for ((card, screen) in notices) {
            page().requireView().findViewById<View>(card).performClick(); d.idle()
            assertEquals(screen, d.main.navController.currentDestination!!.id)
            // Popping back home between cards puts the audio page back so the next card can be
            // found.
            d.main.navController.popBackStack(R.id.home_fragment, false); d.idle()
        }
        // Watching the video ad hides its button; each notice's Close hides it and clears its flag.
        tap(page().requireView(), "Watch a video and hide ads")
        for ((card, _) in notices) tap(page().requireView().findViewById(card), "Close")
        // Once the ad button and all three notices are gone, only the song card and the pick
        // button remain.
        assertEquals(listOf("Sample song: Wisdom in the Sun", "Select audio"), d.texts(page().requireView()))
        // Closing the crash notice also empties the encode error message.
        assertEquals("", d.app.pl.adController.encodeErrorMessage)
        assertFalse(d.app.pl.adController.serviceKilledNotice || d.app.pl.adController.renderException)
    }

    @Test
    fun backgroundTabShowsThePickCardAndRemoveResetsTheImage() {
        d.saveProject(); d.start(EditMode.Simple)
        tab(1)
        // With no image chosen, the background page shows only the pick card.
        assertEquals(listOf("Select an image"), d.texts(page().requireView()))
        val bg = d.tracks().filterIsInstance<ImageTrack>().single { it.isBackground }
        bg.mediaPath = "/sdcard/Pictures/bg.png"; bg.alpha = 0.5F
        // Switching away and back rebuilds the page, so it shows the path and alpha set directly
        // on the track.
        tab(0); tab(1)
        // The card shows the file name, not the full path.
        assertEquals(listOf("bg.png"), d.texts(page().requireView()).take(1))
        tap(page().requireView(), "Visible")
        assertFalse(bg.isEnabled)
        tap(page().requireView(), "Remove")
        // Remove resets the background: it is enabled again, the path is empty, and the alpha is
        // exactly 1.
        assertTrue(bg.isEnabled && bg.mediaPath.isEmpty())
        assertEquals(1F, bg.alpha, 0F)
        assertEquals(listOf("Select an image"), d.texts(page().requireView()))
        Thread.sleep(600); d.idle()
        // After the wait, the saved file holds the empty path as well.
        assertEquals("", d.savedFile().filterIsInstance<ImageTrack>().single { it.isBackground }.mediaPath)
    }
}
