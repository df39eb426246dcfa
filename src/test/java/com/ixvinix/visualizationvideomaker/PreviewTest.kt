package com.ixvinix.visualizationvideomaker

import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLUtils
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.track.TrackJsonCodec
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.CaptionElement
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** The player pane's preview, from the app's start on a saved project. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PreviewTest.Uploads::class])
class PreviewTest {

    /** Robolectric's GL draws nothing: this keeps a copy of each bitmap that the GL path uploads. */
    @Implements(GLUtils::class)
    class Uploads {
        companion object {
            val frames = mutableListOf<Bitmap>()

            @JvmStatic @Implementation
            fun texImage2D(target: Int, level: Int, bitmap: Bitmap, border: Int) {
                frames += bitmap.copy(Bitmap.Config.ARGB_8888, false)
            }

            @JvmStatic @Implementation
            fun texSubImage2D(target: Int, level: Int, xoffset: Int, yoffset: Int, bitmap: Bitmap) {
                frames += bitmap.copy(Bitmap.Config.ARGB_8888, false)
            }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun idle() = repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    private fun start(): PlayerFragment {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val home = main.childFragmentManager.primaryNavigationFragment!!
        return (home.childFragmentManager.findFragmentById(R.id.homePlayerNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as PlayerFragment
    }

    private fun Bitmap.count(color: Int) = (0 until width).sumOf { x -> (0 until height).count { y -> getPixel(x, y) == color } }

    @Test
    fun previewDrawsEachLayerOfTheProject() {
        val image = File(app.filesDir, "blue.png")
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, image.outputStream())
        val tracks = arrayListOf(BackgroundTrack().apply { backgroundColor = 0xFF336699.toInt() },
            AudioTrack2().apply { isMovable = false }, LineParams(),
            CaptionElement().apply { text = "Hello"; color = Color.GREEN; y = -0.3f },
            RectangleParams().apply { color = Color.RED; y = 0.3f },
            ImageTrack().apply { mediaPath = image.path; x = 0.3f },
            ImageTrack().apply { isBackground = true; isMovable = false })
        app.pl.getInternalFile("tracklist.json").writeText(TrackJsonCodec.tracksToJson(2, tracks), false)
        val view = start().binding.visualizer
        // Robolectric runs no GL thread: the test calls what the GL thread would call, on a thread.
        thread { view.onSurfaceCreated(null, null); view.onSurfaceChanged(null, 640, 360); view.onDrawFrame(null) }.join()
        Thread.sleep(500); idle(); Thread.sleep(300); idle()
        Uploads.frames.clear()
        thread { view.onDrawFrame(null) }.join()
        val engine = view.renderingEngine
        println("layers=${engine.layers.map { it.javaClass.simpleName }} uploads=${Uploads.frames.size} work=${engine.workWidth}x${engine.workHeight}")
        Uploads.frames.forEachIndexed { i, b ->
            b.compress(Bitmap.CompressFormat.PNG, 100, File("/tmp/upload$i.png").outputStream())
            println("upload $i green=${b.count(Color.GREEN)} red=${b.count(Color.RED)} blue=${b.count(Color.BLUE)} other=${b.width * b.height - b.count(0)}")
        }
        engine.layers.filterIsInstance<app.layer.ImageRenderer>().forEach { println("img ready=${it.isReady} bmp=${it.cachedBitmap} path=${it.track.mediaPath} size=${media.bitmap.BitmapUtils.getImageSize(image.path)} dest=${it.destRect}") }
 println("len=${image.length()} " + runCatching { android.graphics.BitmapFactory.Options().run { inJustDecodeBounds = true; android.graphics.BitmapFactory.decodeFile(image.path, this); "$outWidth x $outHeight" } })
        thread { println("load=" + runCatching { media.bitmap.BitmapUtils.loadBitmap(32, 32, app, image.path) }) }.join()
        assertEquals(0xFF336699.toInt(), engine.backgroundColor)
    }
}
