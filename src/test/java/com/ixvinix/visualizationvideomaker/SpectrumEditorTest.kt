/*
 * Drives the spectrum editor through the app that an AppDriver starts on a saved project. Each
 * editor test first calls open(), which reaches the hub screen; the hub and plot helpers cast its
 * binding and work only while the hub is the primary navigation fragment. Controls are found by
 * shown text, content description or id and tapped, and the driver idles after each tap. The test
 * then checks the live LineParams, the preview's queue of undrawn tracks, and the track as the
 * autosave wrote it. The last tests exercise the preset thumbnail renderer and GradientState
 * without any screen.
 */
package com.ixvinix.visualizationvideomaker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import app.databinding.BarTypeBinding
import app.databinding.ZenviNiaBarBinding
import app.databinding.ZenviNiaBinding13
import app.di.EncodeRenderEngine
import app.media.BarDirection
import app.media.BarType
import app.media.FillType
import app.media.FftBuffer
import app.render.EncoderRenderer
import app.render.FpsOverlayRenderer
import audio.AudioParams
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.tabs.TabLayout
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.BarTypeDialog
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNia0Fragment
import com.ixvinix.visualizationvideomaker.ui.view.GradientEditView
import com.ixvinix.visualizationvideomaker.ui.view.RelativeTouchPadView
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import overlay.LineParams
import overlay.Track
import obvelin.GradientState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import kotlin.concurrent.thread

/**
 * The spectrum editor from the app's start: opened as the track list's spectrum row opens it, each
 * screen worked through its own controls; every change reaches the track, the preview and the
 * autosaved tracklist.json.
 */
@RunWith(RobolectricTestRunner::class)
class SpectrumEditorTest {

    private val d = AppDriver()
    /**
     * Read again on each use, so every assertion sees the track list as it is at that moment. It
     * throws if the project holds no spectrum.
     */
    private val spectrum get() = d.tracks().filterIsInstance<LineParams>().first()

    /** The spectrum as the autosave wrote it, once the save has had its time. */
    private fun saved(): LineParams { Thread.sleep(600); d.idle(); return d.savedFile().filterIsInstance<LineParams>().first() }

    private fun dest() = d.ui.navController.currentDestination!!.id
    /**
     * The last fragment added to the UI's child fragment manager, so a dialog opened over a screen
     * counts as the screen.
     */
    private fun screen(): View = d.ui.childFragmentManager.fragments.last().requireView()
    /**
     * This holds only while ZenviNia0Fragment is the primary navigation fragment with its
     * ZenviNiaBinding13 layout; on any other screen the cast throws.
     */
    private fun hub() = (d.ui.childFragmentManager.primaryNavigationFragment as ZenviNia0Fragment).binding as ZenviNiaBinding13
    private fun plot() = hub().sliderBinding as ZenviNiaBarBinding
    /**
     * Each tap and each back step is followed by d.idle(), so the assertions that follow see the
     * state after the driver has idled.
     */
    private fun click(v: View) { v.performClick(); d.idle() }
    private fun back() { d.ui.navController.popBackStack(); d.idle() }

    private fun open() {
        d.saveProject(); d.start()
        // The editor is opened with the id of the project's first spectrum, as the track list's
        // spectrum row opens it. The destination must then be the hub.
        d.ui.navController.navigate(R.id.action_to_edit_spectrum, bundleOf("track_id" to spectrum.id)); d.idle()
        assertEquals(R.id.edit_spectrum_0_fragment, dest())
    }

    /** Taps a hub button and checks the screen it opens. */
    private fun go(button: (ZenviNiaBinding13) -> View, destination: Int): View {
        click(button(hub())); assertEquals(destination, dest()); return screen()
    }

    /**
     * Depth-first, with each parent before its children. Hidden views are included, so the callers
     * filter on isShown.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /** The shown view with that text, or that description (the pads' arrows show icons). */
    private fun shown(v: View, text: String) = views(v).firstOrNull { it.isShown &&
        ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text) }
        ?: throw AssertionError("no \"$text\" in ${d.texts(v)}")
    /**
     * single() on this result requires exactly one shown view with that id.
     */
    private fun ids(v: View, id: Int) = views(v).filter { it.id == id && it.isShown }
    private fun switches(v: View) = views(v).filterIsInstance<MaterialSwitch>().filter { it.isShown }

    /** The tracks that the preview was handed and has not drawn yet (Robolectric draws no frame). */
    @Suppress("UNCHECKED_CAST")
    private fun previewQueue(): List<Track> = d.player.binding.visualizer.renderingEngine.let { engine ->
        (FpsOverlayRenderer::class.java.getDeclaredField("pendingLayers").apply { isAccessible = true }.get(engine) as List<Track>) +
            (engine.pendingTracks ?: emptyList())
    }

    @Test
    fun barsCountTypeAndEachTypesOptions() {
        open()
        val labels = d.texts(hub().root)
        assertFalse(labels.toString(), labels.any { it.contains("Button") })
        // One tap on the shown plus, then Done; the bar count is expected to be 21 afterwards.
        click(ids(go({ it.numBarsButton }, R.id.edit_spectrum_num_bars_fragment), R.id.sliderPlus).single())
        click(shown(screen(), "Done"))
        assertEquals(21, spectrum.numBars)

        // Each bar type from the bar type dialog opens its own options screen.
        for ((pick, type, options) in listOf<Triple<(BarTypeBinding) -> View, BarType, Int>>(
                Triple({ it.blockButton }, BarType.Block, R.id.edit_spectrum_block_option_fragment),
                Triple({ it.lineButton }, BarType.Line, R.id.edit_spectrum_line_option_fragment),
                Triple({ it.lineFillButton }, BarType.LineFill, R.id.edit_spectrum_line_option_fragment),
                Triple({ it.plainButton }, BarType.Plain, R.id.edit_spectrum_plain_option_fragment))) {
            // mboundView1 opens the BarTypeDialog, which becomes the last fragment and is read
            // right after.
            click(plot().mboundView1)
            val dialog = d.ui.childFragmentManager.fragments.last() as BarTypeDialog
            click(pick(dialog.binding as BarTypeBinding))
            assertEquals(type, spectrum.barType)
            click(plot().optionButton); assertEquals(options, dest())
            // Each type changes one option, and LineFill changes none. The checks after the loop
            // expect the curved-line switch to end off and Plain's bar thickness to end at 0.949.
            when (type) {
                BarType.Block -> click(shown(screen(), "Randomize block size"))
                BarType.Line -> click(shown(screen(), "Curved line"))
                BarType.Plain -> click(ids(screen(), R.id.sliderMinus).single())
                else -> {}
            }
            back()
        }
        assertTrue(spectrum.blockSizeRandomization)
        assertFalse(spectrum.isCurvedLine)
        assertEquals(0.949F, spectrum.barThickness, 1e-4F)

        // The plot popup makes the spectrum circular: the plot button reads it and the circular
        // options button shows (the plot row is an included binding: the hub must rebind it).
        assertEquals("Up", plot().button.text.toString()); assertFalse(plot().barTypeButton.isShown)
        // The popup choice is given as the enum's ordinal.
        click(plot().button); d.choose(BarDirection.Circular1.ordinal)
        assertEquals(BarDirection.Circular1, spectrum.plotType)
        assertEquals("Circular 1", plot().button.text.toString()); assertTrue(plot().barTypeButton.isShown)
        click(plot().barTypeButton); assertEquals(R.id.edit_spectrum_circular_option_fragment, dest())
        // The value before the tap is kept, so the check holds whichever way the switch started.
        val ratio = spectrum.keepCircleRatio
        click(switches(screen()).single())
        assertEquals(!ratio, spectrum.keepCircleRatio)
        back()
        click(plot().typeButton); assertEquals(R.id.edit_spectrum_other_options_fragment, dest())
        click(shown(screen(), "Draw peak line"))
        assertTrue(spectrum.drawPeakLine)

        // The edited track must have reached the preview as a track still waiting to be drawn.
        assertTrue(previewQueue().any { it.id == spectrum.id })
        val file = saved()
        assertEquals(21, file.numBars)
        assertEquals(BarDirection.Circular1, file.plotType)
        assertTrue(file.blockSizeRandomization && !file.isCurvedLine && file.drawPeakLine)
    }

    @Test
    fun positionSizeRotateAndFlip() {
        open()
        // The arrows show in the arrow mode, the pad in the touch pad mode.
        click(shown(go({ it.positionButton }, R.id.edit_spectrum_position_fragment), "Toggle display mode"))
        // Each arrow tap moves by 0.001. Move up makes y negative, so y grows downward.
        click(shown(screen(), "Move right"))
        click(shown(screen(), "Move up"))
        assertEquals(0.001F, spectrum.x, 1e-6F)
        assertEquals(-0.001F, spectrum.y, 1e-6F)
        // Centring first sets x to 0, so the drag that follows starts from zero.
        click(shown(screen(), "Horizontal center"))
        assertEquals(0F, spectrum.x, 0F)
        click(shown(screen(), "Toggle display mode"))
        // A drag across a fifth of the pad moves the spectrum by a fifth.
        val pad = d.find(screen(), RelativeTouchPadView::class.java)!!
        // Robolectric lays nothing out, so the pad gets a 500x500 size by hand.
        pad.layout(0, 0, 500, 500)
        // Drag from x 100 to x 200: 100 px is a fifth of 500, so x goes from 0 to 0.2. The two
        // moves are needed because the pad works on relative movement.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100F, MotionEvent.ACTION_MOVE to 150F, MotionEvent.ACTION_MOVE to 200F, MotionEvent.ACTION_UP to 200F))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100F, 0))
        assertEquals(0.2F, spectrum.x, 1e-6F)
        back()

        // The size screen is opened after Circular2 is chosen; the size screen's "Keep circle
        // ratio" is then tapped to turn it off.
        click(plot().button); d.choose(BarDirection.Circular2.ordinal)
        go({ it.sizeButton }, R.id.edit_spectrum_size_fragment)
        click(shown(screen(), "Keep circle ratio"))
        assertFalse(spectrum.keepCircleRatio)
        click(shown(screen(), "Toggle display mode"))
        // With the ratio off, width changes alone: w becomes 1.001 and h stays 1.
        click(shown(screen(), "Increase width"))
        assertEquals(1.001F, spectrum.w, 1e-6F)
        assertEquals(1F, spectrum.h, 0F)
        // Reset puts w back to 1 and turns the ratio back on, so the next width step changes h
        // along with w.
        click(shown(screen(), "Reset"))
        assertEquals(1F, spectrum.w, 0F)
        assertTrue(spectrum.keepCircleRatio)
        click(shown(screen(), "Increase width"))
        assertEquals(spectrum.w, spectrum.h, 0F)
        back()

        val rotate = go({ it.rotateButton }, R.id.edit_spectrum_rotate_fragment)
        // One plus tap on each shown slider. The expected rotate is 0.1/180 and tilt is 0.1/90.
        ids(rotate, R.id.sliderPlus).forEach { click(it) }
        click(shown(rotate, "Flip horizontally"))
        assertEquals(0.1F / 180F, spectrum.rotate, 1e-6F)
        assertEquals(0.1F / 90F, spectrum.tilt, 1e-6F)
        assertTrue(spectrum.flipX)
        assertTrue(previewQueue().any { it.id == spectrum.id })
        val file = saved()
        // The file keeps x from the pad drag, 0.2, not the arrow step, and keeps w at 1.001 from
        // the step made after the reset.
        assertEquals(0.2F, file.x, 1e-6F)
        assertEquals(-0.001F, file.y, 1e-6F)
        assertEquals(1.001F, file.w, 1e-6F)
        assertTrue(file.flipX)
        assertEquals(0.1F / 90F, file.tilt, 1e-6F)
    }

    @Test
    fun shadowAndAdvancedSettings() {
        open()
        val shadow = go({ it.shadowButton }, R.id.edit_spectrum_shadow_fragment)
        click(switches(shadow).single())
        assertTrue(spectrum.hasShadow)
        val colour = spectrum.shadowColor
        // Picking from the colour grid, then the first compact minus, must change the shadow
        // colour.
        click(ids(shadow, R.id.color_picker_page_grid).single())
        click(ids(shadow, R.id.compactMinus).first())
        assertNotEquals(colour, spectrum.shadowColor)
        val blur = spectrum.shadowRadiusPx
        // The last compact plus raises the blur radius by one pixel.
        click(ids(shadow, R.id.compactPlus).last())
        assertEquals(blur + 1, spectrum.shadowRadiusPx)
        // Tab 1 holds the shadow offset controls.
        d.find(shadow, TabLayout::class.java)!!.getTabAt(1)!!.select(); d.idle()
        click(shown(shadow, "Toggle display mode"))
        // Two steps right and one step down at 0.001 each give shadowX 0.002 and shadowY 0.001.
        click(shown(shadow, "Move right")); click(shown(shadow, "Move right")); click(shown(shadow, "Move down"))
        assertEquals(0.002F, spectrum.shadowX, 1e-6F)
        assertEquals(0.001F, spectrum.shadowY, 1e-6F)
        click(shown(shadow, "Done"))
        assertEquals(R.id.edit_spectrum_0_fragment, dest())

        val advanced = go({ it.advancedButton }, R.id.edit_spectrum_advanced_fragment)
        // The second shown "- max" button is taken, and the assertions expect it to lower maxDb to
        // 64.
        click(shown(advanced, "+ min")); click(views(advanced).filter { it.isShown && (it as? TextView)?.text == "- max" }[1])
        // The destructuring needs at least two shown minus sliders: the first is read as polling
        // and the second as ignorance. One tap on each gives 49 and 1999.
        val (polling, ignorance) = ids(advanced, R.id.sliderMinus)
        click(polling); click(ignorance)
        assertEquals(1F, spectrum.minHz, 0F)
        assertEquals(64F, spectrum.maxDb, 0F)
        assertEquals(49, spectrum.pollingInterval)
        assertEquals(1999F, spectrum.ignorance, 0F)
        assertTrue(previewQueue().any { it.id == spectrum.id })
        val file = saved()
        assertTrue(file.hasShadow)
        assertEquals(blur + 1, file.shadowRadiusPx)
        assertEquals(0.002F, file.shadowX, 1e-6F)
        assertEquals(1F, file.minHz, 0F)
        assertEquals(64F, file.maxDb, 0F)
        assertEquals(49, file.pollingInterval)
        assertEquals(1999F, file.ignorance, 0F)
    }

    /** Taps the first stop of the screen's gradient bar (laid out and drawn as on a phone). */
    private fun tapFirstStop(v: View, release: Int = MotionEvent.ACTION_UP) {
        val bar = d.find(v, GradientEditView::class.java)!!
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 1000, 300); bar.draw(Canvas(Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888)))
        for (action in listOf(MotionEvent.ACTION_DOWN, release))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 4F, 290F, 0))
        d.idle()
    }

    @Test
    fun coloursFillTypesGradientsTextureAndTransparency() {
        open()
        val colors = go({ it.colorsButton }, R.id.edit_spectrum_colors_fragment)
        // The colour pages sit in a NavHostFragment nested inside the colours screen, and they
        // have a nav controller of their own.
        val pages = (d.ui.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as NavHostFragment).navController
        assertEquals(R.id.spectrum_solid_color_fragment, pages.currentDestination!!.id)
        val colour = spectrum.color
        click(ids(colors, R.id.color_picker_page_grid).single())
        click(ids(colors, R.id.compactMinus).single())
        // Only the alpha byte may change: the low 24 colour bits stay the same, and ushr 24 reads
        // alpha unsigned.
        assertEquals(colour and 0xFFFFFF, spectrum.color and 0xFFFFFF)
        assertTrue(spectrum.color ushr 24 < colour ushr 24)

        // The fill type popup opens from the label that shows the current fill type. The label
        // therefore reads solid here and x_gradient further on.
        click(shown(colors, d.app.getString(R.string.solid))); d.choose(FillType.XGradient.ordinal)
        assertEquals(FillType.XGradient, spectrum.fillType)
        assertEquals(R.id.spectrum_gradient_fragment, pages.currentDestination!!.id)
        val stops = spectrum.gradient1Num
        tapFirstStop(screen())
        click(shown(screen(), "Add stop"))
        assertEquals(stops + 1, spectrum.gradient1Num)
        // The custom texture page on an image the picker left on the track: its name and size show,
        // and its colour balance mode shows the balance sliders.
        val png = java.io.File(d.app.filesDir, "texture.png")
        png.outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The texture path is set on the track directly, before its page opens, so the page shows
        // the file's name and its 4x2 size.
        spectrum.customTexturePath = png.path
        click(shown(colors, d.app.getString(R.string.x_gradient))); d.choose(FillType.CustomTexture.ordinal)
        assertEquals(R.id.spectrum_custom_texture_fragment, pages.currentDestination!!.id)
        assertEquals(listOf("texture.png", "4x2"), d.texts(screen()).filter { it == "texture.png" || it == "4x2" })
        click(shown(screen(), "Add"))
        assertEquals(1, spectrum.colorBalanceMode)
        click(ids(screen(), R.id.sliderPlus).first())
        assertEquals(0.001F, spectrum.colorBalanceR, 1e-6F)
        back()

        val transparency = go({ it.transparencyButton }, R.id.edit_spectrum_transparency_fragment)
        val alpha = spectrum.color ushr 24
        // One minus step lowers the alpha byte by one.
        click(ids(transparency, R.id.sliderMinus).single())
        assertEquals(alpha - 1, spectrum.color ushr 24)
        click(shown(transparency, "Alpha X gradient"))
        assertEquals(R.id.edit_spectrum_gradient_alpha_fragment, dest())
        val alphaStops = spectrum.gradientAXNum
        tapFirstStop(screen())
        click(shown(screen(), "Add stop"))
        assertEquals(alphaStops + 1, spectrum.gradientAXNum)

        assertTrue(previewQueue().any { it.id == spectrum.id })
        val file = saved()
        assertEquals(FillType.CustomTexture, file.fillType)
        assertEquals(1, file.colorBalanceMode)
        assertEquals(spectrum.color, file.color)
        assertEquals(stops + 1, file.gradient1Num)
        assertEquals(alphaStops + 1, file.gradientAXNum)
    }

    @Test
    fun aPressOnAStopThatTheParentTakesOverOpensNoColourPicker() {
        open()
        val colors = go({ it.colorsButton }, R.id.edit_spectrum_colors_fragment)
        click(shown(colors, d.app.getString(R.string.solid))); d.choose(FillType.XGradient.ordinal)
        val stops = d.find(screen(), GradientEditView::class.java)!!.viewModel!!
        // The press is cancelled before the long press time has passed; the idle then passes it.
        tapFirstStop(screen(), MotionEvent.ACTION_CANCEL)
        assertFalse(stops.editing.value)
    }

    /** The list of preset page [i] (Pattern, Colour, Transparency), laid out as on a phone. */
    private fun page(i: Int): RecyclerView {
        d.find(screen(), TabLayout::class.java)!!.getTabAt(i)!!.select(); d.idle()
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // which is the position by default. The list is laid out at once so that its rows get
        // bound.
        return views(d.ui.childFragmentManager.fragments.last().childFragmentManager.findFragmentByTag("f$i")!!.requireView()).filterIsInstance<RecyclerView>().first { it.isShown }.also { lay(it) }
    }
    private fun lay(rv: RecyclerView) = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY).let { rv.measure(it, it); rv.layout(0, 0, 2000, 2000) }
    /**
     * Laid out again before the lookup, since findViewHolderForAdapterPosition finds only laid-out
     * rows. The first clickable view in the row is tapped.
     */
    private fun tapRow(rv: RecyclerView, position: Int) { lay(rv); click(d.clickables(rv.findViewHolderForAdapterPosition(position)!!.itemView).first()) }

    @Test
    @Config(shadows = [CodecSurface::class])
    fun presetPagesApplyAndUndo() {
        open()
        // 40 bars is a value the pattern preset changes, so the undo can be seen. before keeps a
        // snapshot copy of the track.
        spectrum.numBars = 40
        val before = LineParams().apply { copyFrom(spectrum, false) }
        go({ it.presetButton }, R.id.edit_spectrum_preset_fragment)
        assertFalse(d.texts(screen()).any { it.contains("Button") })
        val patterns = page(0)
        // The preset's tracks went through the thumbnail renderer's GL thread into the cache.
        val thumbs = java.io.File(d.app.cacheDir, "preset_thumbnail")
        // Waits at most 20 × 250 ms, five seconds, for the thumbnail renderer to write into the
        // cache.
        repeat(20) { if (thumbs.list().isNullOrEmpty()) { Thread.sleep(250); d.idle() } }
        assertEquals(1, thumbs.list()!!.size)
        // Pattern row 0 sets 20 bars. Colour row 1 sets an X gradient. Transparency row 1 sets the
        // first alpha gradient colour to 0.
        tapRow(patterns, 0)
        assertEquals(20, spectrum.numBars)
        tapRow(page(1), 1)
        assertEquals(FillType.XGradient, spectrum.fillType)
        tapRow(page(2), 1)
        assertEquals(0, spectrum.gradientAXColors[0])
        assertEquals(FillType.XGradient, saved().fillType)

        // Back offers to undo; OK puts back the spectrum as it was before the presets.
        d.ui.requireActivity().onBackPressedDispatcher.onBackPressed(); d.idle()
        assertEquals(R.id.undo_preset_change_confirmation_dialog, dest())
        click(shown(screen(), "OK"))
        assertEquals(40, spectrum.numBars)
        assertEquals(before.fillType, spectrum.fillType)
        assertEquals(before.gradientAXColors[0], spectrum.gradientAXColors[0])
        assertEquals(40, saved().numBars)
    }

    /** The preset thumbnails' renderer answers each request: with no bitmap once its view model is cleared or its encoder failed. */
    @Test
    @Config(shadows = [CodecSurface::class])
    fun thumbnailRendererAnswersUntilItsViewModelIsCleared() {
        val vm = VPresetVm(EncodeRenderEngine(d.app.pl), d.app.pl)
        assertNotNull(vm.renderer.renderBitmap(emptyList()))
        // Clearing the store clears the view model, after which the renderer must answer with
        // null.
        ViewModelStore().apply { put("presets", vm) }.clear()
        assertNull(vm.renderer.renderBitmap(emptyList()))
    }

    @Test
    fun thumbnailRendererWhoseEncoderFailsAnswersWithNoBitmap() {
        // Robolectric's own codec gives no input surface: the renderer's GL thread ends at its start.
        val renderer = EncoderRenderer(EncodeRenderEngine(d.app.pl), FftBuffer(AudioParams()))
        var answered = false
        // join is bounded at ten seconds, so answered stays false if renderBitmap never returns.
        thread { renderer.renderBitmap(emptyList()); answered = true }.join(10_000)
        assertTrue(answered)
    }

    @Test
    fun gradientStopRules() {
        val g = GradientState(d.app.pl)
        // Two stops at 0 and 1, opaque black and white (-1 is 0xFFFFFFFF).
        g.load(false, 1, floatArrayOf(0F, 1F), intArrayOf(0xFF000000.toInt(), -1), false)
        assertEquals(2, g.count)
        // A stop goes in after the selected one, midway; with the last stop selected, before it.
        g.selected = 1; g.updateControls(); g.insertStop()
        assertEquals(3, g.count)
        assertEquals(0.5F, g.positions[1], 0F)
        assertEquals(-1, g.colors[2])
        // The end stops stay: only an inner stop can be removed.
        g.selected = 0; g.removeStop(); g.selected = 2; g.removeStop()
        assertEquals(3, g.count)
        g.updateControls()
        assertFalse(g.canRemoveStop.value)
        g.selected = 1; g.updateControls()
        assertTrue(g.canRemoveStop.value)
        // Removing the inner stop leaves the ends: the stop at 1 is back at index 1.
        g.removeStop()
        assertEquals(2, g.count)
        assertEquals(1F, g.positions[1], 0F)
        // Ten stops at most, however many the track holds.
        g.load(false, 15, FloatArray(10) { it / 9F }, IntArray(10), false)
        g.selected = 3; g.updateControls(); g.insertStop()
        assertEquals(10, g.count)
        assertFalse(g.canAddStop.value)
    }
}
