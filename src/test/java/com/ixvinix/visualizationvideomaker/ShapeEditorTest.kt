/*
 * Walks every screen of the shape editor on a saved project that holds one rectangle, opened with
 * the route the track list uses. Each test compares the live track from `shape()` with the saved
 * copy from `saved()`, so edits must reach both memory and disk. `at()` returns the current
 * destination and also asserts that no view shows the literal text "Button". Bindings are fetched
 * from the primary navigation fragment and cast to the type each screen is expected to have.
 * Touch-pad screens are driven by `drag`, which moves a single finger by fractions of the pad's
 * size.
 */
package com.ixvinix.visualizationvideomaker

import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.EditShapeBinding2
import app.databinding.EditShapeBinding4
import app.databinding.EditShapeBinding5
import app.databinding.EditShapeBinding7
import app.databinding.EditShapeBindingImpl
import app.databinding.RelativeTouchPadBinding
import app.databinding.ShapePanelBinding
import app.ui.ShapeKind
import overlay.RectangleParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shape editor (every screen of nav_edit_shape), opened as the track list's shape row opens it. */
@RunWith(RobolectricTestRunner::class)
class ShapeEditorTest {

    private val d = AppDriver()

    private fun shape() = d.tracks().filterIsInstance<RectangleParams>().first()
    private fun saved() = d.savedFile().filterIsInstance<RectangleParams>().first()
    /**
     * The editor's screens are hosted in the child fragment manager of `ui`; this returns
     * whichever one is primary at the moment.
     */
    private fun screen() = d.ui.childFragmentManager.primaryNavigationFragment!!
    private fun at() = d.ui.navController.currentDestination!!.id.also {
        assertFalse("a view shows \"Button\"", "Button" in d.texts(screen().requireView()))
    }
    /**
     * Rounds to three decimals to absorb float noise, so for example 0.30100001 becomes 0.301.
     */
    private fun List<Float>.r() = map { Math.round(it * 1000) / 1000f }

    /** The tracks that the preview took for its next frame. */
    @Suppress("UNCHECKED_CAST")
    private fun preview() = d.player.binding.visualizer.renderingEngine.let { e ->
        e.javaClass.getDeclaredField("pendingLayers").apply { isAccessible = true }.get(e) as List<Any> }
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(): T = DataBindingUtil.getBinding<ViewDataBinding>(screen().requireView()) as T

    /** The hub of the shape editor on a saved project with one shape. */
    private fun open(shape: RectangleParams = RectangleParams()): EditShapeBindingImpl {
        d.saveProject(shape)
        d.start()
        d.ui.navController.navigate(R.id.action_to_edit_shape, bundleOf("track_id" to shape().id)); d.idle()
        assertEquals(R.id.edit_shape_0_fragment, at())
        return binding()
    }

    private fun click(v: View) { v.performClick(); d.idle() }
    private fun back() { d.activity.onBackPressedDispatcher.onBackPressed(); d.idle() }

    @Test
    fun hubShowsTheBoundaryResetsDeletesAndBackKeepsTheEdit() {
        // The shape starts off its defaults, so that the reset has something to change and the
        // discard has something to restore.
        val hub = open(RectangleParams().apply { x = 0.3f; w = 0.9f; rotate = 0.5f })
        val was = d.app.pl.adController.showEditBoundary
        click(hub.root.findViewById(R.id.show_edit_boundary))
        assertEquals(!was, d.app.pl.adController.showEditBoundary)
        // The shape's selection follows the edit-boundary flag.
        assertEquals(!was, shape().isSelected)
        click(hub.toggleButton)
        assertTrue(shape().isSelected)
        hub.toolbar.menu.performIdentifierAction(R.id.menu_reset_geometry, 0); d.idle()
        // The reset returns x, w, h and rotate to 0, 0.5, 0.3 and 0, in memory and on disk.
        assertEquals(listOf(0f, 0.5f, 0.3f, 0f), shape().run { listOf(x, w, h, rotate) })
        assertEquals(listOf(0f, 0.5f, 0.3f, 0f), saved().run { listOf(x, w, h, rotate) })
        click(hub.discardButton)
        // After the discard is confirmed, the saved width is back to the 0.9 the editor opened
        // with.
        click(d.clickables(d.shown().requireView())[0])
        assertEquals(0.9f, saved().w)
        hub.toolbar.menu.performIdentifierAction(R.id.menu_reset_geometry, 0); d.idle()
        // Back, unlike discard, keeps the second reset, so the width stays 0.5.
        back()
        assertEquals(R.id.track_list_fragment, at())
        assertEquals(0.5f, shape().w)

        d.ui.navController.navigate(R.id.action_to_edit_shape, bundleOf("track_id" to shape().id)); d.idle()
        binding<EditShapeBindingImpl>().toolbar.menu.performIdentifierAction(R.id.menu_delete_track, 0); d.idle()
        assertEquals(R.id.delete_track_confirmation_dialog, d.main.navController.currentDestination!!.id)
        // Confirming the deletion removes the rectangle from the live tracks and from the file.
        click(d.clickables(d.shown().requireView())[0])
        assertTrue(d.tracks().none { it is RectangleParams })
        assertTrue(d.savedFile().none { it is RectangleParams })
    }

    @Test
    fun styleScreenSetsTheKindFillThicknessCornerAndBlur() {
        val hub = open()
        click(hub.styleButton)
        assertEquals(R.id.edit_shape_style_fragment, at())
        val style = binding<ShapePanelBinding>()
        // applyButton turns filling off. The stroke slider row must then be visible.
        click(style.applyButton)
        assertFalse(shape().isFilled)
        assertEquals(View.VISIBLE, style.mboundView21.root.visibility)
        // In order: stroke width 0.25, one slider driving both corner radii to 0.2, and blur 0.5.
        for ((slider, value) in listOf(style.mboundView21 to 0.25f, style.mboundView24 to 0.2f, style.mboundView28 to 0.5f))
            slider.slider.value = value
        d.idle()
        val set = listOf(0.25f, 0.2f, 0.2f, 0.5f)
        assertEquals(set, shape().run { listOf(strokeWidth, cornerRadiusX, cornerRadiusY, blurRadiusPx) })
        assertEquals(set, saved().run { listOf(strokeWidth, cornerRadiusX, cornerRadiusY, blurRadiusPx) })
        assertFalse(saved().isFilled)
        click(style.mboundView1)
        assertEquals(R.id.edit_shape_0_fragment, at())
        val back = binding<EditShapeBindingImpl>()
        click(back.firstButton)
        d.choose(ShapeKind.Circle.ordinal)
        // Choosing Circle also turns on keepAspectRatio.
        assertEquals(RectangleParams.ShapeType.Circle to true, saved().run { shape to keepAspectRatio })
        assertEquals(d.app.getString(R.string.circle), back.firstButton.text)
        click(back.styleButton)
        // For a circle, the style screen hides its row table.
        assertEquals(View.GONE, binding<ShapePanelBinding>().rowTable.visibility)
    }

    @Test
    fun colourScreenPaintsTheShape() {
        val hub = open()
        click(hub.colorButton)
        assertEquals(R.id.edit_shape_color_fragment, at())
        binding<EditShapeBinding4>().colorInclude.colorPicker.setColor(0xFF336699.toInt(), true); d.idle()
        assertEquals(0xFF336699.toInt(), shape().color)
        assertEquals(0xFF336699.toInt(), saved().color)
        // The preview's pending layers must hold this very object (identity, not equality).
        assertTrue(preview().any { it === shape() })
        back()
        click(binding<EditShapeBindingImpl>().doneButton)
        assertEquals(R.id.track_list_fragment, at())
        assertEquals(0xFF336699.toInt(), shape().color)
    }

    /** Drags a finger across the touch pad by these fractions of its size. */
    private fun drag(pad: View, fx: Float, fy: Float) {
        // An empty pad would make every point land on its origin, so a zero size is rejected
        // first.
        val w = pad.width.toFloat(); val h = pad.height.toFloat()
        assertTrue("pad ${w}x$h", w > 0 && h > 0)
        for ((action, f) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f))
            // The finger goes down at a quarter of the width and half the height; move and up are
            // offset by fx and fy of the size. With fx 0.25 on a 400 px pad, it goes from 100 to
            // 200.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, w / 4 + f * fx * w, h / 2 + f * fy * h, 0))
        d.idle()
    }

    /**
     * Two binding types carry the pad under different names. Any other binding gives null, and the
     * cast then fails.
     */
    private fun pad(): RelativeTouchPadBinding = when (val b = binding<ViewDataBinding>()) {
        is EditShapeBinding5 -> b.touchPad; is EditShapeBinding2 -> b.touchPadBinding; else -> null } as RelativeTouchPadBinding

    @Test
    fun positionPadMovesAndCentres() {
        val hub = open(RectangleParams().apply { x = 0.2f; y = 0.2f })
        click(hub.positionButton)
        assertEquals(R.id.edit_shape_position_fragment, at())
        drag(pad().touchPad, 0.25f, 0f)
        click(pad().button6)
        click(pad().button5)
        // The drag and two buttons take x from 0.2 to 0.451, shown as percentages with one
        // decimal.
        assertEquals(0.451f, shape().x, 0.0001f)
        assertEquals("45.1 , 20.0", pad().textView.text)
        click(pad().chip4)
        // chip4 zeroes y but keeps x.
        assertEquals(listOf(0.451f, 0f), saved().run { listOf(x, y) }.r())
        click(pad().chip5)
        // chip5 zeroes x.
        assertEquals(0f, shape().x)
        // Back closes the arrows first, then the screen.
        back(); back()
        assertEquals(R.id.edit_shape_0_fragment, at())
    }

    @Test
    fun sizePadResizesOneSideAndResets() {
        val hub = open(RectangleParams().apply { w = 0.5f; h = 0.3f })
        click(hub.sizeButton)
        assertEquals(R.id.edit_shape_size_fragment, at())
        drag(pad().touchPad, 0.1f, 0f)
        click(pad().button6)
        click(pad().button3)
        // The 0.1 drag and two buttons take w from 0.5 to 0.6 and h from 0.3 to 0.301.
        assertEquals(listOf(0.6f, 0.301f), shape().run { listOf(w, h) }.r())
        assertEquals(0.6f, saved().w, 0.0001f)
        click(pad().chip8)
        // chip8 restores the 0.5 by 0.3 that the shape was opened with.
        assertEquals(listOf(0.5f, 0.3f), shape().run { listOf(w, h) })
        back(); back()
        assertEquals(R.id.edit_shape_0_fragment, at())
    }

    @Test
    fun withKeepRatioTheLongerDragResizesBothSides() {
        val hub = open(RectangleParams().apply { w = 0.5f; h = 0.5f })
        click(hub.firstButton)
        d.choose(ShapeKind.Square.ordinal)
        click(hub.sizeButton)
        drag(pad().touchPad, 0.1f, 0.05f)
        // The larger component, 0.1 horizontal, grows both sides: 0.5 becomes 0.6.
        assertEquals(listOf(0.6f, 0.6f), shape().run { listOf(w, h) }.r())
        drag(pad().touchPad, 0.05f, -0.2f)
        // Here the vertical 0.2, dragged upward, is the larger, so both sides go from 0.6 to 0.8.
        assertEquals(listOf(0.8f, 0.8f), shape().run { listOf(w, h) }.r())
    }

    @Test
    fun rotateScreenTurnsFlipsAndResets() {
        val hub = open()
        click(hub.rotateButton)
        assertEquals(R.id.edit_shape_rotate_fragment, at())
        val rotate = binding<EditShapeBinding7>()
        click(rotate.firstSwitch)
        click(rotate.secondSwitch)
        rotate.spectrumControls.slider.value = 90f; d.idle()
        assertEquals(listOf(true, true), shape().run { listOf(flipX, flipY) })
        // The slider's 90 is stored as a rotate of 0.5.
        assertEquals(0.5f, shape().rotate)
        assertEquals(0.5f, saved().rotate)
        click(rotate.secondButton)
        // secondButton clears both flips and the rotation together.
        assertEquals(listOf(false, false, 0f), shape().let { listOf(it.flipX, it.flipY, it.rotate) })
        click(rotate.firstButton)
        assertEquals(R.id.edit_shape_0_fragment, at())
    }
}
