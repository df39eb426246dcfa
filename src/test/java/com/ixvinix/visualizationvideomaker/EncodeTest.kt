/*
 * Drives the encode flow end to end: a project with a generated WAV tone is saved and started, the
 * track list's header encode button opens the settings, and start runs EncodeService with fake
 * encoders added to Robolectric's codec list and codec shadow. As the worker is not tied to the
 * main looper, tests poll with until, which idles up to 200 times, notes result notifications and
 * keeps thrown exceptions in fatal instead of failing at once. Storage acts as both MediaStore and
 * a document tree provider, so tests can read back the written MP4 and its rows. Each test
 * registers codecs and providers before settings starts the app.
 */
package com.ixvinix.visualizationvideomaker

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import app.databinding.EncodeResultBinding2
import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingFragment
import mediaengine.formatToTwoDecimalPlaces
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import java.io.File
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import app.databinding.DraroVanBinding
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
    /**
     * Read fresh on every use, so it follows navigation between calls.
     */
    private val here get() = d.main.navController.currentDestination!!.id

    /**
     * Depth-first search for the first view whose data binding is of class c, checking the view
     * before its children; returns null if none matches.
     */
    private fun <T> bound(v: View, c: Class<T>): T? = DataBindingUtil.getBinding<ViewDataBinding>(v)?.takeIf(c::isInstance)?.let(c::cast)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bound(g.getChildAt(it), c) } }

    /** Starts the app on a project with a WAV tone of that length and opens the encode settings from the track list. */
    private fun settings(seconds: Int = 2): DraroVanBinding7 {
        d.saveProject(audio = AudioTrack2().apply { mediaPath = "file://${d.tone(seconds)}" })
        d.start()
        val rv = d.find((d.ui.childFragmentManager.primaryNavigationFragment as TrackListFragment).requireView(), RecyclerView::class.java)!!
        val spec = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        repeat(2) { rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000); d.idle() }
        rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000)
        // The header row is found by its item type rather than a fixed position; its view holder
        // exists only once a layout pass has bound it, hence the passes above.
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
        // Option 1 of the resolution list must map to VideoPresets entry 0, whose label contains
        // 360p.
        d.choose(1)
        assertEquals(VideoPresets.entries[0], store.videoPreset)
        assertTrue(s.resolutionButton.text.toString(), s.resolutionButton.text.contains("360p"))
        s.bitrateButton.performClick(); d.idle()
        assertEquals(R.id.video_bitrate_input_dialog, here)
        // 1 is refused and 9000 accepted: the low value leaves the preset's own bitrate, while
        // 9000 is stored as 9000000.
        for (typed in listOf("1", "9000")) {
            // The dialog closes after each start, so it is reopened for every value after the
            // first.
            if (here != R.id.video_bitrate_input_dialog) { s.bitrateButton.performClick(); d.idle() }
            val b = bound(d.shown().requireView(), VideoBitrateInputBinding::class.java)!!
            b.bitrateInput.setText(typed); d.idle()
            b.startButton.performClick(); d.idle()
            assertEquals(R.id.encode_settings_fragment, here)
            assertEquals(if (typed == "1") store.videoPreset.bitrate() else 9000000, store.videoBitrate)
            // The button shows the stored bitrate divided by 1000: 9000000 gives 9000 kbps.
            assertTrue(s.bitrateButton.text.toString(), s.bitrateButton.text.endsWith("${store.videoBitrate / 1000} kbps"))
        }
    }

    @Test
    fun theEncoderPickerListsTheDevicesEncodersAndTheTermsLinkOpensTheTerms() {
        // Codecs are added before the app starts, so the encoder list can offer fake.avc.
        codecs()
        val s = settings()
        s.codecButton.performClick(); d.idle()
        assertEquals(R.id.encode_codec_fragment, here)
        val codecScreen = d.shown().requireView()
        // The row whose text starts with Video encoder opens the list of the device's encoders;
        // after the choice that row must name the pick.
        d.clickables(codecScreen).first { (it as? android.widget.TextView)?.text?.startsWith("Video encoder") == true }.performClick(); d.idle()
        assertTrue(d.texts(d.shown().requireView()).toString(), "fake.avc" in d.texts(d.shown().requireView()))
        d.choose(1)
        assertTrue(d.texts(codecScreen).toString(), "Video encoder: fake.avc" in d.texts(codecScreen))
        d.activity.onBackPressedDispatcher.onBackPressed(); d.idle()
        // Back leaves the codec screen, and the titleText of the screen then shown must open the
        // terms dialog.
        bound(d.shown().requireView(), DraroVanBinding::class.java)!!.titleText.performClick(); d.idle()
        assertEquals(R.id.terms_of_service_dialog, here)
    }

    /** Registers a fake H.264 and AAC encoder with the codec list and the codec shadow. */
    private fun codecs() {
        encoder("fake.avc", MediaFormat.createVideoFormat("video/avc", 1920, 1080))
        encoder("fake.aac", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2))
    }
    private fun encoder(name: String, format: MediaFormat) {
        // Only the avc encoder declares COLOR_FormatSurface, the colour format for surface input.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                .setIsEncoder(true).apply { if (name.endsWith("avc")) setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatSurface)) }.build()).build())
        // Both buffers are 65536 bytes, and the codec copies each input buffer straight to its
        // output, so the encoded stream equals the input bytes.
        ShadowMediaCodec.addEncoder(name, ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> output.put(input) })
    }

    /** What the main looper raised while the encode ran. */
    private val fatal = ArrayList<Throwable>()

    /** Taps Next and start on the settings; returns the service start that App asked for. */
    private fun startEncode(): android.content.Intent {
        val card = bound(d.shown().requireView(), DraroVanBinding3::class.java)!!
        // The two taps pass the ad gate, after which the editor must be closed to the blank
        // fragment.
        card.okButton.performClick(); d.idle()
        card.cancelButton.performClick(); d.idle()
        assertEquals(R.id.blank_fragment, here)
        // Robolectric records a started service but does not run it, so the recorded start is
        // built and given one start command by hand: flags 0, start id 1.
        val started = shadowOf(app).nextStartedService
        // The worker may fail at once: App's rethrow then comes up while the service starts.
        try { Robolectric.buildService(EncodeService::class.java, started).create().startCommand(0, 1) } catch (e: Exception) { fatal += e }
        return started
    }

    /**
     * Start → the rewarded-ad gate (the stand-in grants the reward) → App closes the editor and starts
     * EncodeService → its worker sets up the encoders. Robolectric's codec gives no input surface,
     * so the renderer refuses it: the fatal branch stops the service, keeps the log and rethrows.
     */
    @Test
    fun startPassesTheAdGateAndTheWorkerEndsFatalWithoutAnInputSurface() {
        codecs()
        settings()
        val started = startEncode()
        // Idles until an exception reaches fatal, from startEncode or from a later idle.
        until { fatal.isNotEmpty() }
        assertEquals("Null surface", fatal.first().message)
        assertEquals(EncodeService.State.Fatal, app.pl.uiEvents.currentState)
        // The stopped service must be the very one that was started.
        assertEquals(started.component, shadowOf(app).nextStoppedService.component)
        // The log file outlives the failure and must hold the message.
        assertTrue("Null surface" in app.pl.getInternalFile("encode.log").readText())
    }

    /** A failure the worker foresees (the audio is gone) ends Failed: its notification, the service stops, the error screen shows the log. */
    @Test
    fun aMissingAudioFileFailsToTheErrorScreen() {
        settings()
        // Deleting the tone after the settings open but before start makes the worker fail when it
        // reads the audio's length.
        d.tone(2).delete()
        val started = startEncode()
        until { here == R.id.encode_error_fragment }
        assertEquals(EncodeService.State.Failed, app.pl.uiEvents.currentState)
        assertEquals(started.component, shadowOf(app).nextStoppedService.component)
        // Exactly one result title was seen while polling: the error one.
        assertEquals(listOf(app.getString(R.string.error)), results.toList())
        assertTrue(d.texts(d.shown().requireView()).any { "The length of the audio file could not be read" in it })
    }

    /**
     * Where a device keeps the video: MediaStore's downloads (a file a row, hidden while IS_PENDING
     * is 1), or a document tree's folder (its documents provider makes and deletes documents).
     */
    class Storage : DeviceProvider() {
        /**
         * Rows keyed by uri; each value keeps the DISPLAY_NAME that names its file and any later
         * updates such as IS_PENDING.
         */
        val rows = HashMap<Uri, ContentValues>()
        /**
         * A row's bytes live in the external files folder named after the uri's authority, as
         * DISPLAY_NAME plus .mp4; a uri with no row throws.
         */
        fun file(uri: Uri) = File(context!!.getExternalFilesDir(uri.authority), rows[uri]!!.getAsString(MediaColumns.DISPLAY_NAME) + ".mp4")
        /**
         * Ids count from the row count, so the first insert gets id 1. The values are copied into
         * a new ContentValues, so later changes by the caller do not reach the row.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, rows.size + 1L).also { rows[it] = ContentValues(values) }
        /**
         * deleteDocument removes the row and its file; any other method is treated as a document
         * creation, making the id w/name.mp4 under the given tree with that display name.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
            val uri = extras!!.getParcelable(DocumentsContract.EXTRA_URI, Uri::class.java)!!
            if (method == "android:deleteDocument") return null.also { delete(uri, null, null) }
            val name = extras.getString(Document.COLUMN_DISPLAY_NAME)!!
            val document = DocumentsContract.buildDocumentUriUsingTree(uri, "w/$name.mp4")
            rows[document] = ContentValues().apply { put(MediaColumns.DISPLAY_NAME, name) }
            return Bundle().apply { putParcelable(DocumentsContract.EXTRA_URI, document) }
        }
        /**
         * Opens the row's file in the asked mode; parseMode of w includes create and truncate, so
         * the first write makes the file.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
        /**
         * Merges the values into the row, which is how IS_PENDING goes back to 0; it always
         * reports one row changed.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 1.also { rows[uri]!!.putAll(v) }
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 1.also { file(uri).delete(); rows.remove(uri) }
        /**
         * Answers only the DATA column with the row's file path: one row for a known uri, none
         * otherwise.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaColumns.DATA)).apply { if (uri in rows) addRow(arrayOf(file(uri).path)) }
    }

    /** The notifications that the app posted under the result's id (123) while [until] ran. */
    private val results = LinkedHashSet<String>()

    /** Runs the app (the worker runs on its own) until [done] holds. */
    private fun until(done: () -> Boolean) {
        // Each of up to 200 rounds notes the title of notification 123 if posted, checks done,
        // then idles; exceptions from idling go to fatal so polling goes on. If done never holds,
        // the error names the current state and screen.
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        for (i in 0 until 200) {
            nm.getNotification(123)?.let { results += it.extras.getString(Notification.EXTRA_TITLE)!! }
            if (done()) return
            try { d.idle() } catch (e: Exception) { fatal += e }
        }
        throw AssertionError("still ${app.pl.uiEvents.currentState} on ${app.resources.getResourceName(here)}")
    }

    /** Encodes a project with a WAV tone of that length, from the start button, into MediaStore's downloads. */
    private fun encode(seconds: Int): Storage {
        codecs()
        // The provider takes MediaStore's authority, so the default output lands in its rows.
        val downloads = Robolectric.setupContentProvider(Storage::class.java, MediaStore.AUTHORITY)
        settings(seconds)
        startEncode()
        return downloads
    }

    /**
     * Start → the worker draws each frame and decodes the tone with the app's own WAV reader → the
     * fake codecs pass both on → the muxer writes an MP4 into a MediaStore row, published at the
     * end; the success notification, the service stops, the result screen names the file, plays
     * and shares it.
     */
    @Test
    @Config(shadows = [CodecSurface::class, FrameTime::class])
    fun startEncodesTheToneToAnMp4AndTheResultPlaysAndSharesIt() {
        val downloads = encode(2)
        until { here == R.id.encode_result_fragment }
        assertEquals(EncodeService.State.Succeeded, app.pl.uiEvents.currentState)
        assertEquals(listOf(app.getString(R.string.finished)), results.toList())
        assertEquals(EncodeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // single() also checks that exactly one output row was made.
        val uri = downloads.rows.keys.single()
        // IS_PENDING back at 0 shows the row was published at the end.
        assertEquals(0, downloads.rows[uri]!!.getAsInteger(MediaColumns.IS_PENDING))
        // 60 frames of a byte each, and the tone as 16-bit PCM (the top two bytes of each 24-bit sample).
        val mp4 = downloads.file(uri).readBytes()
        // 60 + 2 * 44100 * 4 = 352860 bytes.
        assertEquals(60 + 2 * 44100 * 4, mp4.size)
        // Each sample fills four bytes, repeated for both channels: i 0 to 3 take sample 0 shifted
        // right by 8, 16, 8, 16, giving its 16-bit form low byte first, twice.
        val pcm = ByteArray(512) { i -> (d.sample(i / 4) shr (8 + 8 * (i % 2))).toByte() }
        // ISO-8859-1 maps each byte to one char, so a plain substring search finds the byte run
        // anywhere in the file.
        assertTrue(String(mp4, Charsets.ISO_8859_1).contains(String(pcm, Charsets.ISO_8859_1)))
        val texts = d.texts(d.shown().requireView())
        assertTrue("tone_visualization.mp4" in texts)
        // The screen shows the file's length formatted with two decimal places.
        assertTrue(texts.any { mp4.size.toLong().formatToTwoDecimalPlaces() in it })
        assertFalse(texts.any { "Button" in it })

        val b = bound(d.shown().requireView(), EncodeResultBinding2::class.java)!!
        b.shareButton.performClick(); d.idle()
        // Share goes through a chooser wrapping an intent whose stream is the video's uri, and
        // play passes the same uri as the uri argument.
        val chooser = shadowOf(d.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(uri, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        b.playButton.performClick(); d.idle()
        assertEquals(R.id.video_player_fragment, here)
        assertEquals(uri, d.shown().requireArguments().getParcelable("uri", Uri::class.java))
    }

    /** With a folder chosen, the video goes into it as a new document instead. */
    @Test
    @Config(shadows = [CodecSurface::class, FrameTime::class])
    fun aChosenFolderGetsTheVideoAsADocument() {
        // A second Storage serves test.tree; setting outputSAFUri to that tree's w document sends
        // the output there.
        val folder = Robolectric.setupContentProvider(Storage::class.java, "test.tree")
        app.pl.adController.outputSAFUri = DocumentsContract.buildTreeDocumentUri("test.tree", "w")
        val downloads = encode(2)
        until { here == R.id.encode_result_fragment }
        // No row goes to MediaStore when a folder is set.
        assertTrue(downloads.rows.isEmpty())
        assertEquals(60L + 2 * 44100 * 4, folder.file(folder.rows.keys.single()).length())
        assertTrue("tone_visualization.mp4" in d.texts(d.shown().requireView()))
    }

    /**
     * While the worker runs, the encoding screen's progress and time move; back pauses it and asks,
     * yes cancels: the worker stops, the output row and its file are gone, the service stops and
     * the app goes home, idle again.
     */
    @Test
    @Config(shadows = [CodecSurface::class, FrameTime::class])
    fun theEncodingScreenShowsProgressAndItsCancelDiscardsTheVideo() {
        // A 30-second tone makes the run long enough to catch progress before it ends.
        val downloads = encode(30)
        var screen: EncodingFragment? = null
        // Polls until the encoding screen is shown with progress above 0.
        until { screen = d.shown() as? EncodingFragment; (screen?.viewModel?.progress?.value ?: 0) > 0 }
        d.activity.onBackPressedDispatcher.onBackPressed(); d.idle()
        assertEquals(R.id.encode_cancel_confirmation_dialog, here)
        // The app left and back in front: the paused state comes again, and the screen and its question stay as they are.
        val asked = d.main.navController.currentBackStack.value
        // Pausing and resuming the activity must leave the back stack, question included, the same
        // list as before.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(d.activity); callActivityOnResume(d.activity) }; d.idle()
        assertEquals(asked, d.main.navController.currentBackStack.value)
        val vm = screen!!.viewModel
        // Progress must have started but not finished: 1 to 999.
        assertTrue(vm.progress.value in 1 until 1000)
        // The time reads as minutes and two-digit seconds, such as 0:05.
        assertTrue(vm.timeText.value.matches(Regex("\\d+:\\d\\d")))
        val texts = d.texts(screen!!.requireView())
        assertTrue(texts.containsAll(listOf(vm.progressText.value, vm.timeText.value)))
        assertFalse(texts.any { "Button" in it })
        // The first frame's snapshot (blank: GLES draws nothing here) is the screen's preview.
        assertEquals(640, vm.previewImage.value!!.width)
        // The service's own notification follows the worker's progress.
        val ongoing = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(456)
        assertEquals(app.getString(R.string.creating_a_video), ongoing.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(ongoing.extras.getInt(Notification.EXTRA_PROGRESS) > 0)
        // The output file has bytes before cancel, so its absence afterwards shows that cancel
        // deleted it.
        val file = downloads.file(downloads.rows.keys.single())
        assertTrue(file.length() > 0)
        // Yes is tapped without an idle; until does the idling.
        d.clickables(d.shown().requireView()).first { (it as? android.widget.TextView)?.text == app.getString(R.string.yes) }.performClick()
        until { here == R.id.home_fragment }
        assertEquals(EncodeService.State.Idle, app.pl.uiEvents.currentState)
        assertTrue(downloads.rows.isEmpty())
        assertFalse(file.exists())
        assertEquals(EncodeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // No result notification may be posted after a cancel, neither the finished one nor the
        // error one.
        assertTrue(results.isEmpty())
    }
}
