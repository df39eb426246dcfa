/*
 * Robolectric tests that start the whole app on a project saved beforehand, on no project, or on
 * an old track_list preference, then work the track list's RecyclerView by clicking rows, calling
 * the adapter's ItemTouchCallback directly and answering the confirmation dialogs. Most checks
 * look at both the adapter's rows and the repository's live tracks, and often at the saved file
 * too. start() must run before the other helpers, because it sets the two NavHostFragments: ui
 * shows the list and the track editors, and main shows dialogs, menus and the image picker. Tracks
 * are matched by id throughout, and changes meant to reach the app are made on the object that
 * live() returns.
 */
package com.ixvinix.visualizationvideomaker

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditCaptionBinding11
import app.trackitems.TrackItemType
import app.trackitems.TrackListAdapter
import app.trackitems.TrackMenuAction
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListFragment
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import overlay.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The track list as the app shows it: started as Android starts it, in the Advanced edit mode, on
 * a saved project (or none), and worked through its rows, menus and dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class TrackListTest {

    private val d = AppDriver()
    private val app get() = d.app
    /**
     * A getter, so it is read afresh on every use rather than once when the test object is built.
     */
    private val repository get() = app.pl.adManager
    /**
     * Both are set only by start(). Reading either before start() throws
     * UninitializedPropertyAccessException, so list() and answer() only work after start().
     */
    private lateinit var main: NavHostFragment
    private lateinit var ui: NavHostFragment

    /** The tracks of the project as the app read them back from the file. */
    private val caption get() = d.tracks().filterIsInstance<CaptionElement>().first()
    private val shape get() = d.tracks().filterIsInstance<RectangleParams>().first()
    private val spectrum get() = d.tracks().filterIsInstance<LineParams>().first()
    /**
     * Only the image flagged as background is taken. A project with none makes first throw
     * NoSuchElementException rather than return null.
     */
    private val background get() = d.tracks().filterIsInstance<ImageTrack>().first { it.isBackground }

    private fun idle() = d.idle()

    private fun savedProject() = d.saveProject(CaptionElement().apply { text = "Hello" }, RectangleParams())

    /**
     * Looks the track up by id in the repository, so a deleted track gives null here. The delete
     * test relies on that null.
     */
    private fun live(track: Track) = repository.findTrackById(track.id)?.track

    private fun savedFile() = d.savedFile()

    private fun start() {
        d.start()
        main = d.main
        ui = d.ui
    }

    private fun list(): RecyclerView {
        // The cast fails if an editor is on top of ui. This is why the tests pop back to
        // track_list_fragment before calling list() again.
        val fragment = ui.childFragmentManager.primaryNavigationFragment as TrackListFragment
        val rv = d.find(fragment.requireView(), RecyclerView::class.java)!!
        // 5000 px, EXACTLY, in both directions, so every row gets a view and a holder. That is why
        // childCount equals the row count in showsTheSavedTracks.
        val spec = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        // Laid out as the screen would, then again once the rows have bound their data.
        repeat(2) { rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000); idle() }
        // A last measure and layout with no idle() after it, so nothing runs between this layout
        // and the caller's look-up of holders.
        rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000)
        return rv
    }

    /**
     * The adapter's own list. An index into it is the adapter position that row() passes to
     * findViewHolderForAdapterPosition.
     */
    private fun rows(rv: RecyclerView) = (rv.adapter as TrackListAdapter).list

    /**
     * Matches on the id of the track nested in each item (item.track.track). A track with no row
     * gives index -1, no holder is found, and the !! fails the test.
     */
    private fun row(rv: RecyclerView, track: Track) =
        rv.findViewHolderForAdapterPosition(rows(rv).indexOfFirst { it.track?.track?.id == track.id })!!

    /**
     * Takes only the first row of that type, which is enough for the single Header and Buttons
     * rows.
     */
    private fun row(rv: RecyclerView, type: TrackItemType) =
        rv.findViewHolderForAdapterPosition(rows(rv).indexOfFirst { it.type == type })!!

    /** Long-presses a row and lets it go where it was: the row's context menu. */
    private fun pressAndRelease(rv: RecyclerView, holder: RecyclerView.ViewHolder) {
        // A fresh callback from the adapter, called by hand rather than through an
        // ItemTouchHelper.
        val touch = (rv.adapter as TrackListAdapter).ItemTouchCallback()
        // For an active row the press is played as a drag: selected for dragging, cleared with no
        // onMove in between, then idle, so the row ends where it began. Any other row gets a plain
        // long click.
        if (rows(rv)[holder.bindingAdapterPosition].isActive) {
            touch.onSelectedChanged(holder, ItemTouchHelper.ACTION_STATE_DRAG)
            touch.clearView(rv, holder)
            touch.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        } else {
            holder.itemView.performLongClick()
        }
        idle()
    }

    /** Taps OK (0) or Cancel (1) of the confirmation dialog that is on screen. */
    private fun answer(button: Int) {
        // Fails unless one of the two confirmation dialogs is main's current destination, so a
        // dialog that never opened shows up as this assertion rather than as a wrong click.
        assertTrue(main.navController.currentDestination!!.id in
            setOf(R.id.delete_track_confirmation_dialog, R.id.discard_change_confirmation_dialog))
        // The last fragment of main is taken as the dialog, and the index picks among its
        // clickable views in the order they are found.
        d.clickables(main.childFragmentManager.fragments.last().requireView())[button].performClick()
        idle()
    }

    @Test
    fun showsTheSavedTracks() {
        savedProject()
        start()
        val rv = list()
        val types = rows(rv).map { it.type }
        assertTrue("rows $types", types.containsAll(listOf(TrackItemType.Header,
            TrackItemType.Spectrum, TrackItemType.Caption, TrackItemType.Shape, TrackItemType.Image, TrackItemType.Buttons)))
        assertEquals(rows(rv).size, rv.childCount)
        // Read from the repository rather than the file, so it shows that the saved text reached
        // the live caption.
        assertEquals("Hello", (live(caption) as CaptionElement).text)
    }

    @Test
    fun tappingARowOpensThatTracksEditor() {
        savedProject()
        start()
        // Each editor must receive the track's id as its track_id argument. Popping back to
        // track_list_fragment, with inclusive set to false, leaves the list showing, so list()
        // works on the next pass.
        for ((track, editor) in listOf(caption to R.id.edit_caption_0_fragment,
                spectrum to R.id.edit_spectrum_0_fragment, shape to R.id.edit_shape_0_fragment)) {
            row(list(), track).itemView.performClick(); idle()
            assertEquals(editor, ui.navController.currentDestination!!.id)
            assertEquals(track.id, ui.navController.currentBackStackEntry!!.arguments!!.getInt("track_id"))
            ui.navController.popBackStack(R.id.track_list_fragment, false); idle()
        }
        // An image that cannot be opened (here: none chosen yet) sends the user to the picker instead.
        val background = background
        // The getter reads the tracks again on every use, so the local keeps the same track for
        // the click and for the id check.
        row(list(), background).itemView.performClick(); idle()
        // Unlike the editors, the picker is a destination of main, not of ui.
        assertEquals(R.id.image_picker_fragment, main.navController.currentDestination!!.id)
        assertEquals(background.id, main.navController.currentBackStackEntry!!.arguments!!.getInt("track_id"))
    }

    @Test
    fun muteIconAndDragChangeTheTrackAndTheList() {
        savedProject()
        start()
        var rv = list()
        val mute = d.find(row(rv, caption).itemView.findViewById(R.id.muteIcon), android.widget.Button::class.java)!!
        // The list is laid out again after the click, so the row read next reflects the mute.
        mute.performClick(); idle(); rv = list()
        assertTrue(live(caption)!!.isMuted)
        // The item is cast to CaptionTrackBase to read its flag flow. The mute must reach both the
        // repository's track and this flow.
        assertTrue(rows(rv).first { it.track?.track?.id == caption.id }.let { (it as app.trackitems.CaptionTrackBase).getFlagFlow().value })

        val touch = (rv.adapter as TrackListAdapter).ItemTouchCallback()
        // onMove is called directly with the caption's holder and the shape's holder, and true
        // means the move was accepted. Afterwards the shape must come before the caption in both
        // the repository order and the adapter's list.
        assertTrue(touch.onMove(rv, row(rv, caption), row(rv, shape)))
        val order = repository.tracksFlow.value.map { it.track.id }
        assertTrue(order.indexOf(shape.id) < order.indexOf(caption.id))
        val listed = rows(rv).mapNotNull { it.track?.track?.id }
        assertTrue(listed.indexOf(shape.id) < listed.indexOf(caption.id))
    }

    @Test
    fun aShapeOrImageRowIsDimmedOnlyWhileItsTrackIsMuted() {
        // The second of each kind is muted. The destructuring below takes the first two of each
        // kind in the order they are read back, so the unmuted track comes first.
        d.saveProject(RectangleParams(), RectangleParams().apply { isMuted = true }, ImageTrack(), ImageTrack().apply { isMuted = true })
        start()
        val rv = list()
        // The last layout may have bound the row anew: its binding runs first.
        fun shown(track: Track, id: Int) = row(rv, track).itemView.let { v ->
            DataBindingUtil.getBinding<ViewDataBinding>(v)!!.executePendingBindings()
            v.findViewById<View>(id).visibility == View.VISIBLE
        }
        val (shape, mutedShape) = d.tracks().filterIsInstance<RectangleParams>()
        // filterNot drops the background image, leaving just the two images saved here.
        val (image, mutedImage) = d.tracks().filterIsInstance<ImageTrack>().filterNot { it.isBackground }
        // Shapes and images use different overlay ids. The expected list reads: unmuted shape
        // hidden, muted shape shown, unmuted image hidden, muted image shown.
        assertEquals(listOf(false, true, false, true), listOf(shape to R.id.holderTrackMuteOverlay7,
            mutedShape to R.id.holderTrackMuteOverlay7, image to R.id.holderMuteOverlay, mutedImage to R.id.holderMuteOverlay)
            .map { (track, overlay) -> shown(track, overlay) })
        // Both shapes are enabled: both show their arrows.
        assertTrue(shown(shape, R.id.holderTrackArrowUp4) && shown(mutedShape, R.id.holderTrackArrowUp4))
    }

    @Test
    fun addMenuAddsASavedTrackAndOpensItsEditor() {
        savedProject()
        start()
        val buttons = row(list(), TrackItemType.Buttons).itemView
        // The first clickable view of the Buttons row is tapped, which must open popup_dialog on
        // main.
        d.clickables(buttons).first().performClick(); idle()
        assertEquals(R.id.popup_dialog, main.navController.currentDestination!!.id)
        d.choose(R.id.menu_add_shape_track)
        val shapes = repository.tracksFlow.value.filter { it.track is RectangleParams }
        // Two rectangles: the one from savedProject and the one just added. The file holds two as
        // well, so the new track is saved before its editor is even left.
        assertEquals(2, shapes.size)
        assertEquals(R.id.edit_shape_0_fragment, ui.navController.currentDestination!!.id)
        assertEquals(2, savedFile().count { it is RectangleParams })
        ui.navController.popBackStack(R.id.track_list_fragment, false); idle()
        assertEquals(2, rows(list()).count { it.type == TrackItemType.Shape })
    }

    @Test
    fun deleteAsksFirstAndTheBackgroundIsResetInstead() {
        savedProject()
        start()
        // Kept in a local so its id stays usable after the deletion removes the caption.
        val caption = caption
        pressAndRelease(list(), row(list(), caption))
        // Menu entries are chosen by the ordinal of their TrackMenuAction.
        d.choose(TrackMenuAction.Delete.ordinal)
        // Cancel (1) first, so the caption must survive. The second round answers OK (0), which
        // removes it from both the repository and the file.
        answer(1)
        assertTrue(live(caption) != null)

        pressAndRelease(list(), row(list(), caption))
        d.choose(TrackMenuAction.Delete.ordinal)
        answer(0)
        assertEquals(null, live(caption))
        assertFalse(savedFile().any { it is CaptionElement })

        val background = background
        pressAndRelease(list(), row(list(), background))
        // The background offers Clear, and after OK the track is still in the repository: it is
        // reset rather than removed.
        d.choose(TrackMenuAction.Clear.ordinal)
        answer(0)
        assertTrue(live(background) != null)
    }

    @Test
    fun discardPutsBackTheCopyTakenWhenTheEditorOpened() {
        savedProject()
        start()
        row(list(), caption).itemView.performClick(); idle()
        val editor = ui.childFragmentManager.primaryNavigationFragment!!
        (live(caption) as CaptionElement).text = "Changed"
        DataBindingUtil.getBinding<ViewDataBinding>(editor.requireView()).let { it as EditCaptionBinding11 }
            .mboundView2.performClick(); idle()
        // OK on discard_change_confirmation_dialog.
        answer(0)
        assertEquals("Hello", (live(caption) as CaptionElement).text)
    }

    @Test
    fun aNewInstallGetsTheDefaultTracksAndSavesThem() {
        // No saveProject() call, so the app starts with no saved project, and the defaults must
        // appear in the list and in the file.
        start()
        val rv = list()
        assertTrue(rows(rv).map { it.type }.containsAll(listOf(TrackItemType.Spectrum, TrackItemType.Image)))
        val saved = savedFile()
        assertTrue("saved $saved", saved.any { it is LineParams } && saved.any { it is ImageTrack && it.isBackground })
    }

    @Test
    fun anOldInstallsTrackListPreferenceIsRead() {
        // Written with commit(), which writes at once, before start(), so the app finds the old
        // preference on its first read. The Audio entry carries a gson_type_field, but only the
        // caption's text is checked.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("track_list",
            """[{"type":"Audio","gson_type_field":"Audio"},{"type":"Spectrum"},{"type":"Caption","captionText":"Old"},
               {"type":"Image","isBackground":true}]""").commit()
        start()
        assertEquals(listOf("Old"), repository.tracksFlow.value.map { it.track }.filterIsInstance<CaptionElement>().map { it.text })
        assertTrue(savedFile().any { it is CaptionElement && it.text == "Old" })
    }

    @Test
    fun anOldSpectrumsAlphaWithoutAValueKeepsItsColoursAlpha() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("track_list",
            """[{"type":"Audio","gson_type_field":"Audio"},{"type":"Spectrum","style":{"patternParam":{"color":-16711936,"alpha":{}}}},
               {"type":"Caption","captionText":"Old"},{"type":"Image","isBackground":true}]""").commit()
        start()
        assertEquals(listOf("Old"), repository.tracksFlow.value.map { it.track }.filterIsInstance<CaptionElement>().map { it.text })
        assertEquals(0xFF00FF00.toInt(), spectrum.color)
    }
}
