/*
 * Tests the player pane's preview and the spectrum renderer under Robolectric, which runs no GL.
 * The Uploads shadow stands in for GLUtils' texture uploads and records a copy of each uploaded
 * bitmap, so a test can read back what each layer painted. The tests call the renderer's GL
 * callbacks themselves on a separate thread and join that thread before they assert anything.
 * toneRenderer builds a draft FpsOverlayRenderer over one second of a pure tone, and two tests
 * feed it a LineParams track. A third test checks BarRenderer2's rectangles directly.
 */
package com.ixvinix.visualizationvideomaker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.opengl.GLUtils
import app.di.EncodeRenderEngine
import app.gl.TextureRenderer
import app.media.AspectRatio
import app.media.BarType
import app.media.FftBuffer
import app.media.PlaybackMode
import app.media.ResolutionOption
import app.media.StereoFloats
import app.render.FpsOverlayRenderer
import app.visualizer.BarRenderer2
import audio.AudioParams
import overlay.BackgroundTrack
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import kotlin.math.PI
import kotlin.math.sin

/** The player pane's preview, from the app's start on a saved project. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PreviewTest.Uploads::class])
class PreviewTest {

    /** Robolectric's GL draws nothing: this keeps a copy of each bitmap that the GL path uploads. */
    @Implements(GLUtils::class)
    class Uploads {
        companion object {
            /**
             * Shared by every test through the companion object, so a test clears it before the
             * frame it checks; earlier GL calls also add to it.
             */
            val frames = mutableListOf<Bitmap>()

            @JvmStatic @Implementation
            fun texImage2D(target: Int, level: Int, bitmap: Bitmap, border: Int) {
                // The copy is made immutable, so later painting into the same bitmap cannot change
                // the frame as it was at upload.
                frames += bitmap.copy(Bitmap.Config.ARGB_8888, false)
            }

            @JvmStatic @Implementation
            fun texSubImage2D(target: Int, level: Int, xoffset: Int, yoffset: Int, bitmap: Bitmap) {
                frames += bitmap.copy(Bitmap.Config.ARGB_8888, false)
            }
        }
    }

    private val d = AppDriver()
    private val app get() = d.app

    /**
     * Counts pixels exactly equal to color across the full width of the given rows; it tells which
     * half of the frame the caption landed in.
     */
    private fun Bitmap.count(color: Int, rows: IntRange) = rows.sumOf { y -> (0 until width).count { x -> getPixel(x, y) == color } }

    @Test
    fun previewDrawsEachLayerOfTheProject() {
        val image = File(app.filesDir, "blue.png")
        image.outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        d.saveProject(background = BackgroundTrack().apply { backgroundColor = 0xFF336699.toInt() }, more = arrayOf(CaptionElement().apply { text = "Hello"; color = Color.GREEN; y = -0.3f },
            RectangleParams().apply { color = Color.RED; y = 0.3f }, ImageTrack().apply { mediaPath = image.path; x = 0.3f }))
        val view = d.start().player.binding.visualizer
        // Robolectric runs no GL thread: the test calls what the GL thread would call, on a thread.
        thread { view.onSurfaceCreated(null, null); view.onSurfaceChanged(null, 640, 360); view.onDrawFrame(null) }.join()
        // The first frame builds the programs. After d.idle(), the list is emptied so that only
        // the next frame's uploads are checked.
        d.idle()
        Uploads.frames.clear()
        thread { view.onDrawFrame(null) }.join()
        val engine = view.renderingEngine
        // A nonzero program id shows that the primary texture renderer's shader program was built
        // on that thread.
        assertTrue((engine.bitmapCache.primary as TextureRenderer).program.programId != 0)
        assertEquals(0xFF336699.toInt(), engine.backgroundColor)
        // The 960x540 work bitmap as each layer painted it: image right of centre, shape below,
        // caption above, the spectrum's bars from the bottom.
        val frames = Uploads.frames
        // The positions fit offsets from the centre as fractions of the 960x540 frame: x = 0.3
        // gives 480 + 0.3·960 = 768, and y = ±0.3 gives 270 ± 162, which is row 432 or row 108.
        assertTrue(frames.any { it.getPixel(768, 270) == Color.BLUE })
        // Row 108 mirrors row 432, so it must stay empty; this shows the shape went below the
        // centre and not above it.
        assertTrue(frames.any { it.getPixel(480, 432) == Color.RED && it.getPixel(480, 108) == 0 })
        assertTrue(frames.any { it.count(Color.GREEN, 0 until 200) > 500 && it.count(Color.GREEN, 200 until 540) == 0 })
        // Column 20, near the left edge, must be painted at row 530 near the bottom and empty at
        // row 10 near the top.
        assertTrue(frames.any { it.getPixel(20, 530) != 0 && it.getPixel(20, 10) == 0 })
    }

    @Test
    fun aToneLightsTheBarOfItsFrequency() {
        val renderer = toneRenderer()
        // What the GL thread runs: the programs, then a frame while the tone plays.
        thread { renderer.prepareOutput(app, null); renderer.setTrackList(listOf(LineParams())); renderer.renderFrame(PlaybackMode.Playing) }.join()
        val levels = renderer.trackSource.ada0.barLevels.left
        // LineParams spreads 0..15000 Hz over its bars.
        val bar = (3375 * levels.size / 15000f).toInt()
        assertEquals(bar, levels.indices.maxBy { levels[it] })
        // The last bar lies far from the tone, so its level stays below zero.
        assertTrue(levels[bar] > 0.4f && levels.last() < 0f)
    }

    @Test
    fun blocksWhoseSizesSpreadByNothingStillRender() {
        val renderer = toneRenderer()
        val blocks = LineParams().apply { barType = BarType.Block; blockSizeRandomization = true; blockSizeRandomizationRatio = 0f }
        var error: Throwable? = null
        // A throwable on another thread does not fail the test by itself, so it is caught there
        // and asserted here.
        thread { try { renderer.prepareOutput(app, null); renderer.setTrackList(listOf(blocks)); renderer.renderFrame(PlaybackMode.Playing) } catch (t: Throwable) { error = t } }.join()
        assertEquals(null, error)
    }

    @Test
    fun upDownBarsShowTheLeftChannelAboveTheCentreAndTheRightBelow() {
        // One bar with the left level 0.8 and the right level 0.2. The expected top of 0.1 and
        // bottom of 0.6 match half of each level measured from the centre 0.5: 0.5 − 0.4 and 0.5 +
        // 0.1.
        val bars = BarRenderer2(1, 1f, false, false, Matrix())
        bars.update(0, StereoFloats(1).apply { left[0] = 0.8f; right[0] = 0.2f })
        val bar = bars.rects.single()
        assertEquals(0.1f, bar.top, 1e-4f)
        assertEquals(0.6f, bar.bottom, 1e-4f)
    }

    /** A draft renderer over a second of a 3375 Hz tone. */
    private fun toneRenderer(): FpsOverlayRenderer {
        val fft = FftBuffer(AudioParams()).apply { configure(44100) }
        // Each stereo frame is two 16-bit shorts, one per channel, so 44100 frames take 44100·4 =
        // 176400 bytes, one second at 44100 Hz.
        val pcm = ByteBuffer.allocate(44100 * 4).order(ByteOrder.LITTLE_ENDIAN)
        // Amplitude 12000 fits a Short. The same sample goes to the left and the right channel.
        repeat(44100) { val v = (12000 * sin(2 * PI * 3375 * it / 44100)).toInt().toShort(); pcm.putShort(v).putShort(v) }
        fft.append(pcm.array(), 0, pcm.capacity())
        return FpsOverlayRenderer(EncodeRenderEngine(app.pl), fft, ResolutionOption.Draft, AspectRatio.defaultRatio())
    }
}
