/*
 * Plays a project's audio through the player pane under Robolectric and checks the controls, the
 * AudioTrack's state and the bytes written to it. The tones come from AppDriver as 24-bit stereo
 * WAV files at 44100 Hz. The app reads them as 16-bit stereo, four bytes a frame, so one second is
 * 44100*4 bytes written to AudioTrack. Listeners on ShadowAudioTrack see each write, and the tests
 * use them to pace playback or to count and capture what was played. The counting listeners filter
 * on the player's own track.
 */
package com.ixvinix.visualizationvideomaker

import android.media.AudioTrack
import android.os.Looper
import app.databinding.PlayerControlsBinding
import app.di.EncodeRenderEngine
import app.media.WavFormatReader
import audio.extractor.AudioTrackSource
import audio.extractor.PcmWavExtractor
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import overlay.AudioTrack2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FilterInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * The player pane plays the project's audio track: a tone that the test writes as a 24-bit stereo
 * WAV, read by the app's own WAV reader, played on AudioTrack, paused and rewound from the toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    private val d = AppDriver()
    private val app get() = d.app

    /**
     * Advances the main looper's clock and real time together in 50 ms steps, so timers fire and
     * other threads can run. Any ms below 50 makes no step, since ms/50 is 0.
     */
    private fun idle(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun sample(i: Int) = d.sample(i)

    private fun tone(seconds: Int) = d.tone(seconds)

    /**
     * Reads the play/pause icon through its shadow as the drawable resource it was created from,
     * so tests compare resource ids.
     */
    private fun icon(controls: PlayerControlsBinding) = shadowOf((controls.playPauseButton as MaterialButton).icon).createdFromResId

    /** Starts the app as Android does on a project whose audio track is a tone of that length. */
    private fun start(seconds: Int): PlayerFragment {
        d.saveProject(audio = AudioTrack2().apply { mediaPath = "file://${tone(seconds)}"; volume = 1f })
        // A second of idling lets the song load before the test touches the controls.
        return d.start().player.also { idle(1000) }
    }

    /**
     * In this test each write sleeps data.size/176 ms. At 44100 frames of four bytes, 176400 bytes
     * make a second, so 176 bytes is about 1 ms and a 4096-byte write sleeps 23 ms.
     */
    @Test
    fun playsPausesAndRewindsTheAudioTrack() {
        // Robolectric's AudioTrack takes every write at once; here it plays in real time.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> Thread.sleep(data.size / 176L) }
        val player = start(4)
        val controls = player.binding.controlsBinding as PlayerControlsBinding
        val audio = player.viewModel.mediator.player
        assertTrue("song loaded", controls.playPauseButton.isEnabled)
        // The seek bar counts milliseconds: 4000 for the four-second tone.
        assertEquals(4000, controls.seekBar.max)
        assertEquals(R.drawable.ic_play_arrow, icon(controls))

        controls.playPauseButton.performClick()
        // Waits up to 60 rounds of 50 ms for the position to pass one second.
        repeat(60) { if (controls.seekBar.progress < 1000) idle(50) }
        assertTrue("position ${controls.seekBar.progress}", controls.seekBar.progress in 1000..2999)
        // The label reads minutes:seconds, e.g. 1500 ms gives 0:01.
        assertEquals("0:0${controls.seekBar.progress / 1000}", controls.timeLabel.text.toString())
        assertEquals(R.drawable.ic_pause, icon(controls))
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, audio.audioTrack!!.playState)
        // The FFT buffer's playback position must have moved past 0 but not beyond what has been
        // written into its ring.
        assertTrue(audio.fftBuffer.playbackPosition.get() in 1 until audio.fftBuffer.ring.writePos)

        controls.playPauseButton.performClick()
        idle(500)
        // Two readings 500 ms apart must match, since a paused player does not advance.
        val paused = controls.seekBar.progress
        idle(500)
        assertEquals(paused, controls.seekBar.progress)
        assertEquals(R.drawable.ic_play_arrow, icon(controls))
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, audio.audioTrack!!.playState)

        // navigateButton rewinds to the start without resuming playback: progress 0 and label
        // 0:00.
        controls.navigateButton.performClick()
        idle(500)
        assertEquals(0, controls.seekBar.progress)
        assertEquals("0:00", controls.timeLabel.text.toString())
    }

    @Test
    fun theEndOfTheSongPausesAtItsStart() {
        val player = start(1)
        val controls = player.binding.controlsBinding as PlayerControlsBinding
        // Counts only the bytes written to the player's own AudioTrack and ignores writes to any
        // other track.
        var played = 0
        ShadowAudioTrack.addAudioDataListener { track, data, _ ->
            if (track === player.viewModel.mediator.player.audioTrack) played += data.size
        }
        repeat(2) { time ->
            controls.playPauseButton.performClick()
            // Each round waits, for up to 40 steps of 50 ms, until one more whole song (44100*4
            // bytes) has been written.
            repeat(40) { if (played < (time + 1) * 44100 * 4) idle(50) }
            idle(300)
            assertEquals(R.drawable.ic_play_arrow, icon(controls))
            // When the song ends, the player pauses with the seek bar back at 0, so the second
            // click replays the song from its start.
            assertEquals(0, controls.seekBar.progress)
        }
        // Robolectric's AudioTrack plays at once: the whole song, twice, from its start.
        assertEquals(2 * 44100 * 4, played)
    }

    @Test
    fun aFourChannelSongPlaysItsFrontPairAtItsOwnSpeed() {
        // One second of quad sound (24-bit, four channels a frame): the tone in front left and right, silence behind.
        val frames = 44100
        // A 44-byte header, then 12 bytes a frame: four channels of three bytes each.
        val wav = ByteBuffer.allocate(44 + frames * 12).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the file length less 8, i.e. 36 header bytes plus the data. The fmt
        // fields are PCM format 1, 4 channels, 44100 Hz, byte rate 44100*12, block align 12 and 24
        // bits.
        wav.put("RIFF".toByteArray()).putInt(36 + frames * 12).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(4).putInt(44100).putInt(44100 * 12).putShort(12).putShort(24)
            .put("data".toByteArray()).putInt(frames * 12)
        // Little-endian 24-bit: each sample's low, middle and high bytes in that order. Channels 0
        // and 1 carry the tone, 2 and 3 are zero.
        repeat(frames) { i -> repeat(4) { c -> for (b in 0..2) wav.put(((if (c < 2) sample(i) else 0) shr (8 * b)).toByte()) } }
        val song = File(app.filesDir, "quad.wav").apply { writeBytes(wav.array()) }
        // Volume is 0, yet the written PCM is compared with the samples below, so the volume is
        // not expected to scale the bytes passed to AudioTrack.
        d.saveProject(audio = AudioTrack2().apply { mediaPath = "file://$song"; volume = 0f })
        val player = d.start().player.also { idle(1000) }
        val controls = player.binding.controlsBinding as PlayerControlsBinding
        val played = ByteArrayOutputStream()
        ShadowAudioTrack.addAudioDataListener { track, data, _ ->
            if (track === player.viewModel.mediator.player.audioTrack) played.write(data)
        }
        controls.playPauseButton.performClick()
        // frames*4 bytes is one second of 16-bit stereo, with the rear pair dropped.
        repeat(40) { if (played.size() < frames * 4) idle(50) }
        idle(300)
        // The stereo track gets a second of stereo frames, each the front pair's 16-bit samples.
        assertEquals(frames * 4, played.size())
        val pcm = ByteBuffer.wrap(played.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until frames) {
            // Keeping the upper two bytes is sample shr 8 cut to a Short, e.g. 0x123456 becomes
            // 0x1234.
            assertEquals((sample(i) shr 8).toShort(), pcm.getShort(i * 4))
            assertEquals((sample(i) shr 8).toShort(), pcm.getShort(i * 4 + 2))
        }
    }

    @Test
    fun readsA24BitWavAs16BitPcm() {
        val song = tone(1)
        val format = WavFormatReader.WavFormat()
        assertTrue(FileInputStream(song).use { WavFormatReader.parse(it, format) })
        // Frame size 6 is 2 channels x 3 bytes. The data starts at the end of the 44-byte header,
        // and 264600 is 44100 x 6 bytes, one second.
        assertEquals("2 44100 24 6 44 264600", with(format) { "$channels $sampleRate $bitsPerSample $frameSize $dataOffset $dataSize" })
        assertEquals(WavFormatReader.PcmEncoding.WAV_24BIT_INT, format.encoding)

        val reader = AudioTrackSource.open(EncodeRenderEngine(app.pl), "file://$song")
        assertTrue(reader is PcmWavExtractor)
        val pcm = ByteBuffer.allocate(64 shl 10).order(ByteOrder.LITTLE_ENDIAN)
        // The first read yields 1024 frames, 4096 bytes of 16-bit stereo, well inside the 64 KiB
        // buffer.
        assertEquals(1024 * 4, reader.readSampleData(pcm))
        // Each 24-bit sample keeps its upper two bytes.
        for (i in 0 until 1024) {
            assertEquals((sample(i) shr 8).toShort(), pcm.getShort(i * 4))
            assertEquals((sample(i) shr 8).toShort(), pcm.getShort(i * 4 + 2))
        }
        reader.release()
    }

    @Test
    fun aStreamThatReadsInPartsStillGivesTheWholeWav() {
        val reader = AudioTrackSource.open(EncodeRenderEngine(app.pl), "file://${tone(1)}") as PcmWavExtractor
        // A content stream may hand over fewer bytes than asked for before its end.
        reader.inputStream = object : FilterInputStream(reader.inputStream) {
            // Each read returns at most 1000 bytes, which is not a multiple of the 6-byte frame,
            // so frames are split across reads.
            override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 1000))
        }
        val pcm = ByteBuffer.allocate(64 shl 10)
        var read = 0
        do {
            // A negative result counts as 0. The loop stops when advance reports there is no more
            // data.
            read += maxOf(reader.readSampleData(pcm), 0)
        } while (reader.advance())
        // The whole second must arrive: 44100 frames of 4 bytes.
        assertEquals(44100 * 4, read)
        reader.release()
    }
}
