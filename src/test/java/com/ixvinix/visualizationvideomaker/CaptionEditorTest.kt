/*
 * Drives the caption editor end to end under Robolectric: each test saves a project holding one
 * caption, starts the app and navigates to the editor with that caption's id, then taps, drags or
 * sets the real views of the hub and its sub-screens. After each action the caption is read back
 * from the live track list and, at the end, from the saved file, so an edit must reach both.
 * Sub-screens are opened only from the hub, so back must be pressed once per screen opened, and
 * once more where an arrow pad is shown, to get back to the hub or the track list. Content
 * providers registered with ShadowContentResolver answer the MediaStore and document queries that
 * the text history and the font import make.
 */
package com.ixvinix.visualizationvideomaker

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.EditCaptionBinding11
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.databinding.EditCaptionBinding3
import app.media.Anchor
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.ui.view.RelativeTouchPadView
import com.jaredrummler.android.colorpicker.ColorPickerView
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CaptionFontBinding
import androidx.viewpager2.widget.ViewPager2
import app.databinding.AbstractEditCaptionBinding2
import overlay.AudioTrack2
import overlay.CaptionElement
import org.robolectric.shadows.ShadowContentResolver
import android.provider.OpenableColumns
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The caption editor as the track list's caption row opens it, from the app's start on a made
 * project, worked through each screen's own controls.
 */
@RunWith(RobolectricTestRunner::class)
class CaptionEditorTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own driver.
     */
    private val d = AppDriver()

    /** The caption as the app holds it now, and as the autosave wrote it. */
    private fun caption() = d.tracks().filterIsInstance<CaptionElement>().first()
    /**
     * Both take the first caption, so these tests expect the project to hold exactly one; first()
     * throws if there is none.
     */
    private fun saved() = d.savedFile().filterIsInstance<CaptionElement>().first()

    /**
     * Saves a caption with the text Hello and the given audio, starts the app, then opens the
     * editor with the caption's id as track_id. The id is read from the live tracks after start,
     * so it matches what the app loaded. Returns the hub's binding.
     */
    private fun open(audio: AudioTrack2 = AudioTrack2()): EditCaptionBinding11 {
        d.saveProject(CaptionElement().apply { text = "Hello" }, audio = audio)
        d.start()
        d.ui.navController.navigate(R.id.action_to_edit_caption, Bundle().apply { putInt("track_id", caption().id) })
        d.idle()
        return binding(screen())
    }

    /**
     * The shown screen is taken as the primary navigation fragment; the !! makes the test fail at
     * once if no screen has become primary yet.
     */
    private fun screen(): Fragment = d.ui.childFragmentManager.primaryNavigationFragment!!

    /**
     * Unchecked cast: the caller's T picks the binding class, and a wrong choice fails with
     * ClassCastException where the result is used.
     */
    private fun <T> binding(f: Fragment): T = DataBindingUtil.getBinding<ViewDataBinding>(f.requireView()) as T

    @Test
    fun hubEditsTheTextAndBackKeepsIt() {
        val hub = open()
        // Opening the editor must also select this caption in the player's touch listener.
        assertEquals(caption().id, d.player.touchListener.selectedItem?.track?.id)
        // Typing changes the live caption at once; no save or back is needed for the track to
        // change.
        hub.titleInput.setText("World"); d.idle()
        assertEquals("World", caption().text)
        // Losing focus, not typing, is what adds the text to the history, and the newest entry
        // comes first.
        hub.titleInput.onFocusChangeListener.onFocusChange(hub.titleInput, false)
        assertEquals("World", d.app.pl.adController.textHistoryStore().history.first())
        // Unchecking the boundary toggle must clear three things together: the caption's
        // isSelected, the controller's showEditBoundary and the touch listener's selected item.
        hub.toggleGroup.uncheck(R.id.show_edit_boundary); d.idle()
        assertFalse(caption().isSelected || d.app.pl.adController.showEditBoundary)
        assertEquals(null, d.player.touchListener.selectedItem)
        // Back from the hub returns to the track list, and the saved file then holds the new text
        // too.
        d.activity.onBackPressedDispatcher.onBackPressed(); d.idle()
        assertEquals(R.id.track_list_fragment, d.ui.navController.currentDestination!!.id)
        assertEquals("World", caption().text)
        assertEquals("World", saved().text)
    }

    private fun hub(): EditCaptionBinding11 = binding(screen())

    /** Opens a screen through the hub's button and returns its view. */
    private fun sub(button: (EditCaptionBinding11) -> View, destination: Int): View {
        // The hub binding is fetched afresh for each call, since the shown screen changes with
        // every navigation; the assert fails at once if a button leads elsewhere.
        button(hub()).performClick(); d.idle()
        assertEquals(destination, d.ui.navController.currentDestination!!.id)
        return screen().requireView()
    }

    private fun back() { d.activity.onBackPressedDispatcher.onBackPressed(); d.idle() }

    private fun drag(pad: View) {
        // The pad is laid out at 400 by 400 so the touch points fall inside it. Then comes down at
        // x 100, a move to x 300 and up at x 300, all at y 200: a 200-pixel drag to the right,
        // half the pad's width. All three events share one timestamp.
        pad.layout(0, 0, 400, 400)
        val t = SystemClock.uptimeMillis()
        for ((a, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f))
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, 200f, 0))
        d.idle()
    }

    @Test
    fun subScreensSetGeometryAndLook() {
        open()
        // The assert inside sub ties each mboundView index to its destination, so a button that
        // opens the wrong screen fails here.
        var v = sub({ it.mboundView10 }, R.id.edit_caption_position_fragment)
        // The arrow pad toggle is tapped before move_right is looked up; one step right must leave
        // x at 0.001.
        d.clickables(v).first { it.contentDescription == d.app.getString(R.string.display_arrow_pad) }.performClick(); d.idle()
        d.clickables(v).first { it.contentDescription == d.app.getString(R.string.move_right) }.performClick(); d.idle()
        assertEquals(0.001f, caption().x, 1e-6f)
        // Back closes the arrows first, then the screen.
        back(); back()
        assertEquals(R.id.edit_caption_0_fragment, d.ui.navController.currentDestination!!.id)

        v = sub({ it.mboundView11 }, R.id.edit_caption_size_fragment)
        // A rightward drag on the size pad must grow the size past 0.12; the failure message
        // prints the actual size.
        drag(d.find(v, RelativeTouchPadView::class.java)!!)
        assertTrue("size ${caption().size}", caption().size > 0.12f)
        back()

        v = sub({ it.mboundView12 }, R.id.edit_caption_rotate_fragment)
        // Both flip switches are toggled, then one sliderPlus tap must leave rotate at 0.1f /
        // 180f, about 0.000556.
        binding<EditCaptionBinding3>(screen()).run { firstSwitch.performClick(); secondSwitch.performClick() }
        v.findViewById<View>(R.id.sliderPlus).performClick(); d.idle()
        assertTrue(caption().flipX && caption().flipY)
        assertEquals(0.1f / 180f, caption().rotate, 1e-6f)
        back()

        v = sub({ it.mboundView9 }, R.id.edit_caption_color_fragment)
        // setColor with true as its second argument calls the picker's listener as a user's pick
        // would, and that listener is what must write the caption's colour.
        d.find(v, ColorPickerView::class.java)!!.setColor(0xFF336699.toInt(), true); d.idle()
        assertEquals(0xFF336699.toInt(), caption().color)
        back()

        v = sub({ it.mboundView8 }, R.id.edit_caption_style_fragment)
        // Bold and italic are separate toggles; both taps are made before a single idle.
        v.findViewById<MaterialButton>(R.id.isBold).performClick()
        v.findViewById<MaterialButton>(R.id.isItalics).performClick(); d.idle()
        assertTrue(caption().isBold && caption().isItalics)
        back()

        v = sub({ it.mboundView15 }, R.id.edit_caption_advanced_fragment)
        // The advanced screen holds the anchor buttons and a letter-spacing slider; one plus tap
        // must give 0.01.
        v.findViewById<MaterialButton>(R.id.anchorLeft).performClick()
        v.findViewById<View>(R.id.sliderPlus).performClick(); d.idle()
        assertEquals(Anchor.Left, caption().anchor)
        assertEquals(0.01f, caption().letterSpacing, 1e-6f)
        // Two backs leave the advanced screen and then the hub, and the saved file is then checked
        // for edits made on four different sub-screens.
        back(); back()
        saved().let { assertTrue(it.x == 0.001f && it.flipX && it.isBold && it.anchor == Anchor.Left && it.color == 0xFF336699.toInt()) }
    }

    /** A content provider of the device (MediaStore, a document app) that answers every query with [rows]. */
    private class Rows(val rows: (Array<String>?, Array<String>?) -> MatrixCursor) : DeviceProvider() {
        /**
         * The uri, selection and sort order are ignored; the projection and selection args go to
         * the lambda, which builds the cursor.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = rows(p, a)
    }

    @Test
    fun textHistoryOffersPastTextsAndTheSongsTags() {
        // Only the song's path gets a row; any other path gives an empty cursor with the columns
        // asked for. The six values must line up with the columns the app asks for, and a!!
        // expects the query to pass selection args.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Rows { p, a ->
            MatrixCursor(p).apply { if (a!![0] == "/music/song.mp3") addRow(arrayOf<Any>(a[0], "Song", "Album", "Artist", 1000, 1)) } })
        // The history is seeded before the app opens, so Old is already there when the history
        // screen reads it.
        d.app.pl.adController.textHistoryStore().addToHistory("Old")
        open(AudioTrack2().apply { mediaPath = "/music/song.mp3" })
        hub().mboundView6.performClick(); d.idle()
        // The history screen is a destination of the main controller, not of the editor's own.
        assertEquals(R.id.text_history_fragment, d.main.navController.currentDestination!!.id)
        val v = d.shown().requireView()
        // The list is measured and laid out by hand so that its rows exist as child views before
        // texts and clickables search them.
        d.find(v, RecyclerView::class.java)!!.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        assertTrue(d.texts(v).toString(), d.texts(v).containsAll(listOf("Song", "Artist", "Album", "Old")))
        // Picking a row sends its text back to the hub, sets both the caption and the input, and
        // puts the text at the front of the history, ahead of Old.
        d.clickables(v).first { (it as? android.widget.TextView)?.text == "Artist" }.performClick(); d.idle()
        assertEquals(R.id.edit_caption_0_fragment, d.ui.navController.currentDestination!!.id)
        assertEquals("Artist", caption().text)
        assertEquals("Artist", hub().titleInput.text.toString())
        assertEquals(listOf("Artist", "Old"), d.app.pl.adController.textHistoryStore().history)
        back()
        assertEquals("Artist", saved().text)
    }

    @Test
    fun textHistoryKeepsTheNewestHundredDuplicatesIncluded() {
        val store = d.app.pl.adController.textHistoryStore()
        (1..101).forEach { store.addToHistory("t$it") }
        store.addToHistory("t101"); store.addToHistory("")
        val read = d.app.pl.adController.textHistoryStore().history
        assertEquals(100, read.size)
        assertEquals(listOf("t101", "t101", "t100"), read.take(3))
        assertEquals("t3", read.last())
    }

    /** Lays the shown screen's list out and taps the row that shows [text]. */
    private fun tapRow(text: String) {
        val v = d.shown().requireView()
        d.find(v, RecyclerView::class.java)!!.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        d.clickables(v).first { (it as? android.widget.TextView)?.text == text }.performClick(); d.idle()
    }

    @Test
    fun fontPickerAppliesTheFamilyAndTypePicked() {
        open()
        sub({ it.mboundView8 }, R.id.edit_caption_style_fragment)
        // The font picker runs on the main controller, first the family list and then the type
        // list; picking a type must return to the style screen.
        binding<CaptionFontBinding>(screen()).fontPickerButton.performClick(); d.idle()
        assertEquals(R.id.font_picker_family_fragment, d.main.navController.currentDestination!!.id)
        tapRow("OpenSans")
        assertEquals(R.id.font_picker_type_fragment, d.main.navController.currentDestination!!.id)
        tapRow("Bold")
        assertEquals("Bold", caption().fontType)
        assertEquals(R.id.edit_caption_style_fragment, d.ui.navController.currentDestination!!.id)
        // Two backs leave the style screen and the hub, and then family and type are both checked
        // in the saved file.
        back(); back()
        assertEquals("OpenSans" to "Bold", saved().let { it.fontFamily to it.fontType })
    }

    /** Picks [name] with [bytes] in the document app that the family page's import button opens. */
    private fun import(name: String, bytes: ByteArray) {
        val uri = Uri.parse("content://documents/$name")
        // Every query gets one row holding only the name, so this expects the app to ask for a
        // single column; MatrixCursor rejects a row whose length differs from its column count.
        ShadowContentResolver.registerProviderInternal("documents", Rows { p, _ -> MatrixCursor(p).apply { addRow(arrayOf(name)) } })
        d.clickables(d.shown().requireView()).first { (it as? android.widget.TextView)?.text == "Import font" }.performClick(); d.idle()
        d.pickDocument(uri, bytes)
    }

    @Test
    fun importOpensTheDocumentAppOnceAfterAVisitToTheTypePage() {
        open()
        sub({ it.mboundView8 }, R.id.edit_caption_style_fragment)
        binding<CaptionFontBinding>(screen()).fontPickerButton.performClick(); d.idle()
        tapRow("OpenSans"); back()
        assertEquals(R.id.font_picker_family_fragment, d.main.navController.currentDestination!!.id)
        d.clickables(d.shown().requireView()).first { (it as? android.widget.TextView)?.text == "Import font" }.performClick(); d.idle()
        // generateSequence stops at the first null, so this drains every activity started for a
        // result, not just the next one.
        val asked = generateSequence { shadowOf(d.activity).nextStartedActivityForResult }.toList()
        assertEquals(listOf(android.content.Intent.ACTION_OPEN_DOCUMENT), asked.map { it.intent.action })
    }

    @Test
    // Native graphics: Robolectric's legacy Typeface makes a typeface of any file, as no device does.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImportedFontIsCopiedAndAppliedAndAFileThatIsNoFontIsRefused() {
        open()
        sub({ it.mboundView8 }, R.id.edit_caption_style_fragment)
        binding<CaptionFontBinding>(screen()).fontPickerButton.performClick(); d.idle()
        import("Notes-Regular.ttf", "not a font".toByteArray())
        assertEquals(R.id.font_picker_family_fragment, d.main.navController.currentDestination!!.id)
        assertFalse(File(d.app.filesDir, "fonts/Notes-Regular.ttf").exists())
        assertEquals("OpenSans", caption().fontFamily)

        import("Serif-Italic.ttf", d.app.assets.open("Fonts/Latin/OpenSans/OpenSans-Bold.ttf").readBytes())
        assertTrue(File(d.app.filesDir, "fonts/Serif-Italic.ttf").exists())
        assertEquals("Serif" to "Italic", caption().let { it.fontFamily to it.fontType })
        assertEquals(R.id.edit_caption_style_fragment, d.ui.navController.currentDestination!!.id)
    }

    /** Shows page [i] of the screen's tabs, laid out, and returns its view. */
    private fun page(i: Int): View {
        // Switching without smooth scroll, then measuring and laying out twice with idles, lets
        // ViewPager2 attach the page's fragment. FragmentStateAdapter tags each page fragment as f
        // plus its item id, which is the position unless overridden, so f$i finds page i.
        d.find(screen().requireView(), ViewPager2::class.java)!!.setCurrentItem(i, false)
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        repeat(2) { screen().requireView().run { measure(spec, spec); layout(0, 0, 2000, 2000) }; d.idle() }
        return screen().childFragmentManager.findFragmentByTag("f$i")!!.requireView()
    }

    /**
     * Depth-first search that collects every RecyclerView under v, v itself included; a view that
     * is neither a list nor a group yields nothing.
     */
    private fun lists(v: View): List<RecyclerView> = if (v is RecyclerView) listOf(v)
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()

    /** Taps preset [i] of the page's list that has one. */
    private fun preset(v: View, i: Int) {
        // Takes the first list with more than i items, so on a page with several lists the preset
        // list is picked by its size.
        val rv = lists(v).first { it.adapter!!.itemCount > i }
        rv.measure(0, 0); rv.layout(0, 0, 2000, 2000); d.idle()
        // findViewHolderForAdapterPosition returns a holder only for a laid-out row, hence the
        // layout just before it.
        d.clickables(rv.findViewHolderForAdapterPosition(i)!!.itemView).first().performClick(); d.idle()
    }

    @Test
    fun outlineAndShadowScreensSetTheirPresetsColoursAndOffset() {
        open()
        sub({ it.mboundView13 }, R.id.edit_caption_outline_fragment)
        // The view model is kept from the outline screen and read again after the shadow screen,
        // where its shadowOffsets previews must be set.
        val vm = binding<AbstractEditCaptionBinding2>(screen()).viewModel!!
        // Preset 6 must turn on both outlines with outline1Size 0.04 and give its preview entry a
        // value.
        preset(page(0), 6)
        assertTrue(vm.shadowPresets[6].preview.value != null)
        assertTrue(caption().hasOutline1 && caption().hasOutline2)
        assertEquals(0.04f, caption().outline1Size)
        // Page 1 sets the first outline colour and page 2 the second.
        d.find(page(1), ColorPickerView::class.java)!!.setColor(0xFF112233.toInt(), true); d.idle()
        d.find(page(2), ColorPickerView::class.java)!!.setColor(0xFF445566.toInt(), true); d.idle()
        assertEquals(0xFF112233.toInt() to 0xFF445566.toInt(), caption().outline1Color to caption().outline2Color)
        back()

        sub({ it.mboundView14 }, R.id.edit_caption_shadow_fragment)
        preset(page(0), 2)
        assertTrue(caption().hasShadow)
        assertTrue(vm.shadowOffsets[2].preview.value != null)
        d.find(page(1), ColorPickerView::class.java)!!.setColor(0xFF778899.toInt(), true); d.idle()
        assertEquals(0xFF778899.toInt(), caption().shadowColor)
        // The offset page has its own arrow pad; with the same 0.001 step as the position screen,
        // shadowX 0.041 means preset 2 left it at 0.04.
        d.clickables(page(2)).first { it.contentDescription == d.app.getString(R.string.display_arrow_pad) }.performClick(); d.idle()
        d.clickables(page(2)).first { it.contentDescription == d.app.getString(R.string.move_right) }.performClick(); d.idle()
        assertEquals(0.041f, caption().shadowX, 1e-6f)
        // Two backs leave the shadow screen and the hub, and the saved file must then hold the
        // outline and shadow settings together.
        back(); back()
        saved().let { assertTrue(it.hasOutline2 && it.outline1Color == 0xFF112233.toInt() && it.hasShadow && it.shadowColor == 0xFF778899.toInt()) }
    }
}
