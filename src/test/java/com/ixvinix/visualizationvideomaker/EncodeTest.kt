package com.ixvinix.visualizationvideomaker

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import app.databinding.DraroVanBinding3
import app.databinding.DraroVanBinding7
import app.databinding.TrackListBaseBinding
import app.databinding.VideoBitrateInputBinding
import app.trackitems.TrackItemType
import app.trackitems.TrackListAdapter
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListFragment
import encoder.VideoPresets
import overlay.AudioTrack2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/** The encode: its settings screen, the start through the ad gate, progress, cancel, result and error. */
@RunWith(RobolectricTestRunner::class)
class EncodeTest {

    private val d = AppDriver()
    private val app get() = d.app
    private val here get() = d.main.navController.currentDestination!!.id

    private fun <T> bound(v: View, c: Class<T>): T? = DataBindingUtil.getBinding<ViewDataBinding>(v)?.takeIf(c::isInstance)?.let(c::cast)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bound(g.getChildAt(it), c) } }

    /** Starts the app on a project with a WAV tone and opens the encode settings from the track list. */
    private fun settings(): DraroVanBinding7 {
        d.saveProject(audio = AudioTrack2().apply { mediaPath = "file://${d.tone(2)}" })
        d.start()
        val rv = d.find((d.ui.childFragmentManager.primaryNavigationFragment as TrackListFragment).requireView(), RecyclerView::class.java)!!
        val spec = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        repeat(2) { rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000); d.idle() }
        rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000)
        val header = rv.findViewHolderForAdapterPosition((rv.adapter as TrackListAdapter).list.indexOfFirst { it.type == TrackItemType.Header })!!.itemView
        bound(header, TrackListBaseBinding::class.java)!!.encodeButton.performClick(); d.idle()
        assertEquals(R.id.encode_settings_fragment, here)
        return bound(d.shown().requireView(), DraroVanBinding7::class.java)!!
    }

    @Test
    fun settingsStoreTheChosenResolutionAndABitrateInRangeOnly() {
        val s = settings()
        val store = app.pl.adController
        s.resolutionButton.performClick(); d.idle()
        d.choose(1)
        assertEquals(VideoPresets.entries[0], store.videoPreset)
        s.bitrateButton.performClick(); d.idle()
        assertEquals(R.id.video_bitrate_input_dialog, here)
        for (typed in listOf("1", "9000")) {
            if (here != R.id.video_bitrate_input_dialog) { s.bitrateButton.performClick(); d.idle() }
            val b = bound(d.shown().requireView(), VideoBitrateInputBinding::class.java)!!
            b.bitrateInput.setText(typed); d.idle()
            b.startButton.performClick(); d.idle()
            assertEquals(R.id.encode_settings_fragment, here)
            assertEquals(if (typed == "1") store.videoPreset.bitrate() else 9000000, store.videoBitrate)
        }
    }

    /** Registers a fake encoder of that type with the codec list and the codec shadow. */
    private fun encoder(name: String, format: MediaFormat) {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                .setIsEncoder(true).apply { if (name.endsWith("avc")) setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatSurface)) }.build()).build())
        ShadowMediaCodec.addEncoder(name, ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> output.put(input) })
    }

    /**
     * Start → the rewarded-ad gate (the stand-in grants the reward) → App closes the editor and starts
     * EncodeService → its worker sets up the encoders. Robolectric's codec gives no input surface,
     * so the renderer refuses it: the fatal branch stops the service, keeps the log and rethrows.
     */
    /** What the main looper raised while the encode ran. */
    private val fatal = ArrayList<Throwable>()

    /** Taps Next and start on the settings; returns the service start that App asked for. */
    private fun startEncode(): android.content.Intent {
        val card = bound(d.shown().requireView(), DraroVanBinding3::class.java)!!
        card.okButton.performClick(); d.idle()
        card.cancelButton.performClick(); d.idle()
        assertEquals(R.id.blank_fragment, here)
        val started = shadowOf(app).nextStartedService
        // The worker may fail at once: App's rethrow then comes up while the service starts.
        try { Robolectric.buildService(EncodeService::class.java, started).create().startCommand(0, 1) } catch (e: Exception) { fatal += e }
        return started
    }

    @Test
    fun startPassesTheAdGateAndTheWorkerEndsFatalWithoutAnInputSurface() {
        encoder("fake.avc", MediaFormat.createVideoFormat("video/avc", 1920, 1080))
        encoder("fake.aac", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2))
        settings()
        val started = startEncode()
        repeat(60) { try { d.idle() } catch (e: Exception) { fatal += e }; Thread.sleep(100) }
        assertEquals("Null surface", fatal.first().message)
        assertEquals(EncodeService.State.Fatal, app.pl.uiEvents.currentState)
        assertEquals(started.component, shadowOf(app).nextStoppedService.component)
        assertTrue("Null surface" in app.pl.getInternalFile("encode.log").readText())
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [CodecSurface::class, FrameTime::class])
    fun startEncodesTheToneToAnMp4() {
        encoder("fake.avc", MediaFormat.createVideoFormat("video/avc", 1920, 1080))
        encoder("fake.aac", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2))
        settings()
        startEncode()
        repeat(100) { try { d.idle() } catch (e: Exception) { fatal += e }; Thread.sleep(100) }
        fatal.forEach { it.printStackTrace() }
        println("STATE " + app.pl.uiEvents.currentState)
        println("LOG " + app.pl.getInternalFile("encode.log").readText())
        println("OUT " + app.pl.uiEvents.currentStats)
        assertEquals(EncodeService.State.Succeeded, app.pl.uiEvents.currentState)
    }

    /** A failure the worker foresees (the audio is gone) ends Failed: the service stops, the error screen shows the log. */
    @Test
    fun aMissingAudioFileFailsToTheErrorScreen() {
        settings()
        d.tone(2).delete()
        val started = startEncode()
        repeat(40) { d.idle(); Thread.sleep(100) }
        assertEquals(EncodeService.State.Failed, app.pl.uiEvents.currentState)
        assertEquals(started.component, shadowOf(app).nextStoppedService.component)
        assertEquals(R.id.encode_error_fragment, here)
        assertTrue(d.texts(d.shown().requireView()).any { "The length of the audio file could not be read" in it })
    }

    /**
     * While the service runs, the encoding screen shows; back pauses and asks, yes moves on to
     * Canceling. The worker's cancel branch (not reached here: no frames under Robolectric) is
     * published as it publishes it: App stops the service, finishes, goes home and is idle again.
     */
    @Test
    fun backOnTheEncodingScreenAsksAndYesCancels() {
        d.saveProject(audio = AudioTrack2().apply { mediaPath = "file://${d.tone(2)}" })
        d.start()
        val events = app.pl.uiEvents
        events.setState(EncodeService.State.Running); d.idle()
        assertEquals(R.id.encoding_fragment, here)
        d.activity.onBackPressedDispatcher.onBackPressed(); d.idle()
        assertEquals(EncodeService.State.Paused, events.currentState)
        assertEquals(R.id.encode_cancel_confirmation_dialog, here)
        d.clickables(d.shown().requireView()).first { (it as? android.widget.TextView)?.text == app.getString(R.string.yes) }.performClick(); d.idle()
        assertEquals(EncodeService.State.Canceling, events.currentState)
        events.setState(EncodeService.State.Canceled); d.idle()
        assertEquals(EncodeService.State.Idle, events.currentState)
        assertEquals(EncodeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(R.id.home_fragment, here)
    }

    /** The worker's success (not reached here: no frames under Robolectric) as it reports it: the summary, then Succeeded. */
    @Test
    fun succeededStopsTheServiceAndTheResultScreenReadsTheSummary() {
        d.saveProject(audio = AudioTrack2().apply { mediaPath = "file://${d.tone(2)}" })
        d.start()
        val service = Robolectric.buildService(EncodeService::class.java).create().get()
        service.showSucceeded(app.pl.uiEvents.currentStats.apply { width = 1280; height = 720; fps = 30; outputFileInfo = "content://media/Movies/tone.mp4" })
        app.pl.uiEvents.setState(EncodeService.State.Succeeded); d.idle()
        assertEquals(EncodeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(R.id.encode_result_fragment, here)
        val texts = d.texts(d.shown().requireView())
        assertTrue("tone.mp4" in texts)
        assertTrue(texts.any { it.startsWith("1280x720, 30fps") })
    }
}
