/*
 * Checks gestures on the player preview and its screenshot button, each test starting the app on a
 * saved project. Touches are built by `touch`, which turns x,y pairs into one multi-pointer event
 * and then idles so that queued work runs before any assertion. The first two tests open a track's
 * editor, so that track is the selected item, and then drag or pinch on the visualizer. The
 * assertions read the track list again afterwards. The screenshot test drives the GL callbacks
 * itself from a second thread while the button waits for a frame.
 */
package com.ixvinix.visualizationvideomaker

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.databinding.PlayerControlsBinding
import overlay.CaptionElement
import overlay.RectangleParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The preview's gestures on the selected track, and its screenshot, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PlayerGesturesTest {

    private val d = AppDriver()

    /**
     * Looks the rectangle up again on every call, so each assertion sees the list as it stands
     * after the gesture.
     */
    private fun shape() = d.tracks().filterIsInstance<RectangleParams>().first()

    /**
     * Points come in x,y pairs, one pointer each, with ids from 0: four floats make two pointers.
     * An odd trailing value is dropped by the integer division.
     */
    private fun touch(view: View, action: Int, vararg points: Float) {
        val n = points.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = points[2 * it]; y = points[2 * it + 1] } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now; meta state, buttons, device, edge flags, source
        // and flags are all zero, and the precisions are 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        d.idle()
    }

    @Test
    fun draggingMovesAndPinchingResizesTheSelectedTrack() {
        // Pinch resizing is switched on before start, because the test's second half relies on it.
        d.app.pl.adController.allowPinchToResize = true
        d.saveProject(RectangleParams().apply { x = 0f; y = 0f; w = 0.5f; h = 0.3f })
        d.start()
        // The shape's editor, as its row opens it: with the edit boundary shown, the shape is selected.
        d.ui.navController.navigate(R.id.action_to_edit_shape, Bundle().apply { putInt("track_id", shape().id) })
        d.idle()
        val view = d.player.binding.visualizer
        // The message prints whatever is selected, so a failure shows the wrong selection instead
        // of just false.
        assertTrue("selected ${d.player.touchListener.selectedItem}", d.player.touchListener.selectedItem?.track?.id == shape().id)
        val w = view.width.toFloat()
        // A drag along a row 10 px from the top, from half to three quarters of the width. The
        // 0.25w move takes x from 0 to 0.25.
        touch(view, MotionEvent.ACTION_DOWN, w * 0.5f, 10f)
        touch(view, MotionEvent.ACTION_MOVE, w * 0.75f, 10f)
        touch(view, MotionEvent.ACTION_UP, w * 0.75f, 10f)
        assertEquals(0.25f, shape().x, 0.01f)

        val h = view.height.toFloat()
        touch(view, MotionEvent.ACTION_DOWN, 10f, h * 0.4f)
        // The pointer index 1, shifted into the index bits, marks the second finger as the one
        // going down.
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f, h * 0.4f, 10f, h * 0.6f)
        // The fingers' vertical spread grows from 0.2 to 0.4 of the height, and h is expected to
        // go from 0.3 to 0.5. No ACTION_UP follows, so the value is read while the pinch is still
        // in progress.
        touch(view, MotionEvent.ACTION_MOVE, 10f, h * 0.3f, 10f, h * 0.7f)
        assertEquals(0.5f, shape().h, 0.01f)
    }

    @Test
    fun aVerticalPinchResizesTheSelectedCaption() {
        d.app.pl.adController.allowPinchToResize = true
        // The later assertion builds on the size of 0.12: 0.12 plus 0.4 times the 0.2 growth gives
        // 0.2.
        d.saveProject(CaptionElement().apply { text = "Hello"; size = 0.12f })
        d.start()
        // A local lookup, so that each call reads the current caption.
        fun caption() = d.tracks().filterIsInstance<CaptionElement>().first()
        d.ui.navController.navigate(R.id.action_to_edit_caption, Bundle().apply { putInt("track_id", caption().id) })
        d.idle()
        val view = d.player.binding.visualizer
        val h = view.height.toFloat()
        touch(view, MotionEvent.ACTION_DOWN, 10f, h * 0.4f)
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f, h * 0.4f, 10f, h * 0.6f)
        touch(view, MotionEvent.ACTION_MOVE, 10f, h * 0.3f, 10f, h * 0.7f)
        // The size follows the pinch's vertical spread, 0.2 of the height, at 0.4 of its pace.
        assertEquals(0.2f, caption().size, 0.01f)
    }

    @Test
    fun theScreenshotButtonSavesTheFrameAndOpensTheSaveScreen() {
        d.saveProject()
        d.start()
        val view = d.player.binding.visualizer
        // The surface callbacks take null GL arguments here. The sizes come from the laid-out
        // view.
        view.onSurfaceCreated(null, null)
        view.onSurfaceChanged(null, view.width, view.height)
        // The GL thread, which Robolectric lacks, draws the frames while the button waits for one.
        val gl = Thread { repeat(100) { view.onDrawFrame(null); Thread.sleep(5) } }.apply { start() }
        (d.player.binding.controlsBinding as PlayerControlsBinding).nextButton.performClick()
        // Waits for all 100 frames, at least half a second, so the click's wait for a frame has
        // been served.
        gl.join()
        d.idle()
        val shot = BitmapFactory.decodeFile(d.app.pl.getCacheFile("tmp_screenshot.jpg").path)
        // The saved JPEG must decode, and it must be 256 px wide whatever size the view has.
        assertEquals(256, shot.width)
        assertEquals(R.id.save_load_fragment, d.main.navController.currentDestination!!.id)
    }
}
