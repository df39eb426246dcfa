/*
 * Shared test harness that boots the app through its launch intent under Robolectric and reaches
 * into its fragments and views. Tests write a project with saveProject, and a WAV with tone if
 * needed, then call start. start opens MainActivity, reports the player's first render and pumps
 * the main looper until the home screen's nav hosts exist; the lateinit fields are set only there.
 * The view helpers walk view trees recursively, and pickDocument and choose answer the app's
 * pickers and popups. CodecSurface, FrameTime and DeviceProvider take effect only when a test
 * installs them.
 */
package com.ixvinix.visualizationvideomaker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.net.Uri
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.EditMode
import app.track.TrackJsonCodec
import app.track.TrackListAutoSave
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.ImageTrack
import overlay.LineParams
import overlay.Track
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaCodec
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/**
 * Starts the app as Android starts it (the launcher activity through App) on a project that a test
 * writes, and works its screens as a user would: the tests' shared way in.
 */
class AppDriver {

    /**
     * The application is read on every access, and the cast fails when a test's Config names a
     * different application class.
     */
    val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Assigned by start, like main, home and ui; reading any of them before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: MainActivity
    lateinit var main: NavHostFragment
    lateinit var home: Fragment
    lateinit var ui: NavHostFragment

    /**
     * Follows home's player nav host down to its primary destination, so it needs start first; the
     * cast fails if that destination is not a PlayerFragment.
     */
    val player: PlayerFragment get() = (home.childFragmentManager.findFragmentById(R.id.homePlayerNavHost) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as PlayerFragment

    /** The tracks of the project as the app holds them now. */
    fun tracks(): List<Track> = app.pl.adManager.tracksFlow.value.map { it.track }

    /**
     * The project as the autosave wrote it. The app writes the file by cutting it to nothing first, so a read that
     * lands inside a write (blank or half-written text, which parses to no tracks) is tried again.
     */
    fun savedFile(): List<Track> {
        var tracks = emptyList<Track>()
        // At most 50 tries with 20 ms sleeps, about one second; if none passes, the last parse is
        // returned as it is and the caller's assertions decide.
        for (i in 0 until 50) {
            tracks = TrackJsonCodec.parseTracks(app.pl.getInternalFile("tracklist.json").readText())
            // The check is hasRequiredTracks, so a file that parses but still lacks a required
            // track also counts as unfinished.
            if (TrackListAutoSave.hasRequiredTracks(tracks)) break
            Thread.sleep(20)
        }
        return tracks
    }

    /** Runs the main looper, 50 ms of the clock a step (the data bindings rebind on the next frame). */
    fun idle() = repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /** Saves a project of the tracks that every project has (background, audio, spectrum, background image) and these. */
    fun saveProject(vararg more: Track, audio: AudioTrack2 = AudioTrack2(), background: BackgroundTrack = BackgroundTrack()) {
        // The list is built in a fixed order: background, audio, spectrum, background image, then
        // the extra tracks. apply changes the passed audio in place, setting isMovable to false.
        val tracks = arrayListOf(background, audio.apply { isMovable = false }, LineParams(),
            ImageTrack().apply { isBackground = true; isMovable = false }, *more)
        // The project goes to the same internal tracklist.json that savedFile reads, encoded with
        // 2 as the first argument of tracksToJson.
        app.pl.getInternalFile("tracklist.json").writeText(TrackJsonCodec.tracksToJson(2, tracks), false)
    }

    /** A sine of 1 kHz at half scale, 24-bit little endian, the same sample in both channels. */
    fun sample(i: Int) = (sin(2 * PI * 1000 * i / 44100) * 0x3fffff).toInt()

    /** Writes that tone as a 24-bit stereo WAV of that length (the app's own WAV reader plays it). */
    fun tone(seconds: Int, file: File = File(app.filesDir, "tone.wav")): File {
        // At 44100 frames a second, a 2 s tone has 88200 frames.
        val frames = 44100 * seconds
        // The buffer is a 44-byte header plus 6 bytes per frame (two channels of 3 bytes each), so
        // 2 s makes 44 + 529200 = 529244 bytes.
        val wav = ByteBuffer.allocate(44 + frames * 6).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the file length minus 8, which is 36 plus the data size. The fmt chunk
        // that follows declares 16 bytes: format 1 (PCM), 2 channels, 44100 Hz, 264600 bytes a
        // second, 6-byte frames and 24 bits.
        wav.put("RIFF".toByteArray()).putInt(36 + frames * 6).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(2).putInt(44100).putInt(44100 * 6).putShort(6).putShort(24)
            .put("data".toByteArray()).putInt(frames * 6)
        // Each sample's low three bytes are written least significant first, once per channel. shr
        // is arithmetic, so a negative sample keeps its two's-complement bytes, and the half-scale
        // amplitude fits in 24 bits.
        repeat(frames) { i -> repeat(2) { for (b in 0..2) wav.put((sample(i) shr (8 * b)).toByte()) } }
        // mkdirs creates parent folders such as Music before the write. The buffer is filled
        // exactly, so its whole array is the file.
        return file.apply { parentFile!!.mkdirs(); writeBytes(wav.array()) }
    }

    fun start(mode: EditMode = EditMode.Advanced): AppDriver {
        // The edit mode is stored before the activity is built, so the launch starts in the mode
        // asked for.
        app.pl.adController.editMode = mode
        // The intent comes from the package manager, as a launcher's would; !! throws if the
        // manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup runs the activity through create, start, postCreate, resume and visible.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        main = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        // home is the main host's current destination, and !! fails if navigation has not reached
        // it after the idle.
        home = main.childFragmentManager.primaryNavigationFragment!!
        // Robolectric has no GL thread: the player's first frame is reported as the device reports it.
        player.renderCallback.onRenderStarted()
        // Sleeps alternate with looper pumps, so work on other threads can post back to the main
        // thread before ui is looked up.
        Thread.sleep(500); idle(); Thread.sleep(300); idle()
        // The cast fails if the home screen has not yet added its UI nav host.
        ui = home.childFragmentManager.findFragmentById(R.id.homeUiNavHost) as NavHostFragment
        return this
    }

    /** The dialog or screen shown last in the main graph. */
    fun shown(): Fragment = main.childFragmentManager.fragments.last()

    /**
     * Depth-first search that checks the root first and returns the first view that is an instance
     * of c. Only ViewGroups are descended into, and null means no match.
     */
    fun <T> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }

    /**
     * Collects every view that has a click listener, each parent before its children. Hidden views
     * are included, unlike in texts.
     */
    fun clickables(v: View): List<View> = (if (v.hasOnClickListeners()) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickables(g.getChildAt(it)) } } ?: emptyList())

    /** The texts that the view shows. */
    fun texts(v: View): List<String> = if (!v.isShown) emptyList() else
        listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** Answers the document picker that the app opened last with [uri], a document that holds [bytes]. */
    fun pickDocument(uri: Uri, bytes: ByteArray) {
        // The bytes are registered first, so the app's read of uri through the content resolver
        // gets them.
        shadowOf(app.contentResolver).registerInputStream(uri, bytes.inputStream())
        // If nothing was started for a result, the next line fails with an exception rather than
        // the assertion message.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.action)
        // RESULT_OK is delivered to the app's own request intent with uri as the data, and the
        // looper is then run so the app handles it.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri)); idle()
    }

    /** Taps the item of the popup menu that is on screen. */
    fun choose(itemId: Int) {
        // The popup is the last fragment in the main host, and its first RecyclerView holds the
        // items.
        val rv = find(shown().requireView(), RecyclerView::class.java)!!
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        // The RecyclerView gets an exact 2000 px square layout so it binds view holders; without a
        // layout, findViewHolderForAdapterPosition returns null.
        rv.measure(spec, spec); rv.layout(0, 0, 2000, 2000)
        // Rows are matched by adapter item id, so the adapter must report the menu item ids; first
        // throws when none matches.
        val position = (0 until rv.adapter!!.itemCount).first { rv.adapter!!.getItemId(it) == itemId.toLong() }
        // This clicks the first clickable view in the row, which is the row itself when it has a
        // listener and otherwise its first clickable child.
        clickables(rv.findViewHolderForAdapterPosition(position)!!.itemView).first().performClick()
        idle()
    }
}

/**
 * A device's encoder hands its renderer (the preset thumbnails', the encode's) an input surface;
 * Robolectric's codec has none, so this one gives it a surface (a test's `@Config(shadows=...)`).
 * EGL is then Robolectric's stand-in and GLES draws nothing: the frames come out blank. With
 * [FrameTime] too, each frame drawn onto the surface of the codec that made it last, and the end
 * of its input, pass through the fake codec as a buffer, as a device's encoder turns them out.
 */
@Implements(MediaCodec::class)
class CodecSurface : ShadowMediaCodec() {
    /**
     * The MediaCodec this shadow stands for, injected by Robolectric.
     */
    @RealObject private lateinit var codec: MediaCodec
    /**
     * Each call makes its codec the one in drawn, so a later createInputSurface replaces an
     * earlier codec as the target of frames.
     */
    @Implementation protected fun createInputSurface() = Surface(SurfaceTexture(0)).also { drawn = codec }
    /**
     * End of input is queued as an empty buffer at time 0, flagged BUFFER_FLAG_END_OF_STREAM.
     */
    @Implementation protected fun signalEndOfInputStream() = frame(codec, MediaCodec.BUFFER_FLAG_END_OF_STREAM, 0)

    companion object {
        // Marked Volatile, so a codec stored on one thread is seen by the thread that presents
        // frames.
        @Volatile var drawn: MediaCodec? = null
        fun frame(codec: MediaCodec, flags: Int, us: Long) {
            // A timeout of 0 means no wait: when no input buffer is free, i is negative and the
            // frame is dropped.
            val i = codec.dequeueInputBuffer(0)
            // A plain frame (flags 0) is a 1-byte buffer at us microseconds, and a flagged one is
            // 0 bytes.
            if (i >= 0) codec.queueInputBuffer(i, 0, if (flags == 0) 1 else 0, us, flags)
        }
    }
}

/**
 * The time that the renderer gives each frame before it swaps it onto the surface: the frame, with
 * [CodecSurface], which takes a device's few milliseconds.
 */
@Implements(EGLExt::class)
class FrameTime {
    companion object {
        /**
         * The presentation time is converted from nanoseconds to microseconds, so 33_333_333 ns
         * becomes 33333 us. That frame is queued into the last codec that made a surface, if any,
         * then the call sleeps 5 ms and reports success.
         */
        @JvmStatic @Implementation fun eglPresentationTimeANDROID(d: EGLDisplay, s: EGLSurface, ns: Long) =
            true.also { CodecSurface.drawn?.let { CodecSurface.frame(it, 0, ns / 1000) }; Thread.sleep(5) }
    }
}

/** A content provider of the device (MediaStore, a document app) that holds nothing: a test's own overrides answer. */
open class DeviceProvider : ContentProvider() {
    /**
     * Reports the provider as created.
     */
    override fun onCreate() = true
    /**
     * Every query finds nothing unless a subclass overrides it, as AudioTrackTest's MediaProvider
     * does.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): android.database.Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, v: ContentValues?): Uri? = null
    /**
     * Delete, and update below, report 0 rows changed.
     */
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
