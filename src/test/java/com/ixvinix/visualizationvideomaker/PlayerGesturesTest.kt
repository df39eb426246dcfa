package com.ixvinix.visualizationvideomaker

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.billing.EditMode
import app.databinding.PlayerControlsBinding
import app.track.TrackJsonCodec
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The preview's gestures on the selected track, and its screenshot, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PlayerGesturesTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var main: NavHostFragment
    private lateinit var ui: NavHostFragment
    private lateinit var player: PlayerFragment

    private fun idle() = repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    private fun shape() = app.pl.adManager.tracksFlow.value.map { it.track }.filterIsInstance<RectangleParams>().first()

    private fun start() {
        app.pl.adController.editMode = EditMode.Advanced
        app.pl.getInternalFile("tracklist.json").writeText(TrackJsonCodec.tracksToJson(2, arrayListOf(BackgroundTrack(),
            AudioTrack2().apply { isMovable = false }, LineParams(), ImageTrack().apply { isBackground = true }, RectangleParams().apply { x = 0f; y = 0f; w = 0.5f; h = 0.3f })), false)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        main = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val home = main.childFragmentManager.primaryNavigationFragment!!
        player = (home.childFragmentManager.findFragmentById(R.id.homePlayerNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as PlayerFragment
        // Robolectric has no GL thread: the player's first frame is reported as the device reports it.
        player.renderCallback.onRenderStarted()
        Thread.sleep(500); idle(); Thread.sleep(300); idle()
        ui = home.childFragmentManager.findFragmentById(R.id.homeUiNavHost) as NavHostFragment
    }

    /** Opens the shape's editor as its row does; with the edit boundary shown, the shape is selected. */
    private fun editShape() {
        ui.navController.navigate(R.id.action_to_edit_shape, android.os.Bundle().apply { putInt("track_id", shape().id) })
        idle()
    }

    private fun touch(view: View, action: Int, vararg points: Float) {
        val n = points.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = points[2 * it]; y = points[2 * it + 1] } }
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        idle()
    }

    @Test
    fun draggingMovesAndPinchingResizesTheSelectedTrack() {
        app.pl.adController.allowPinchToResize = true
        start()
        editShape()
        val view = player.binding.visualizer
        assertTrue("selected ${player.touchListener.selectedItem}", player.touchListener.selectedItem?.track?.id == shape().id)
        val w = view.width.toFloat()
        touch(view, MotionEvent.ACTION_DOWN, w * 0.5f, 10f)
        touch(view, MotionEvent.ACTION_MOVE, w * 0.75f, 10f)
        touch(view, MotionEvent.ACTION_UP, w * 0.75f, 10f)
        assertEquals(0.25f, shape().x, 0.01f)

        val h = view.height.toFloat()
        touch(view, MotionEvent.ACTION_DOWN, 10f, h * 0.4f)
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f, h * 0.4f, 10f, h * 0.6f)
        touch(view, MotionEvent.ACTION_MOVE, 10f, h * 0.3f, 10f, h * 0.7f)
        assertEquals(0.5f, shape().h, 0.01f)
    }

    @Test
    fun theScreenshotButtonSavesTheFrameAndOpensTheSaveScreen() {
        start()
        val controls = player.binding.controlsBinding as PlayerControlsBinding
        controls.nextButton.performClick()
        idle()
        assertTrue(app.pl.getCacheFile("tmp_screenshot.jpg").file.exists())
        assertEquals(R.id.save_load_fragment, main.navController.currentDestination!!.id)
    }
}
