/*
 * Drives the audio track through the real UI under Robolectric against an in-memory MediaStore.
 * Before each test, MediaProvider is registered and the audio permission granted. Each test writes
 * WAV tones with AppDriver and registers them as songs, then opens the picker, its search or the
 * audio editor. It checks the rows listed, the project's AudioTrack2, the saved pick history and
 * the player's seek bar range. The last test checks the encode settings of a project with no song.
 * Helpers lay out RecyclerViews so their rows have view holders before taps.
 */
package com.ixvinix.visualizationvideomaker

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.EditMode
import app.databinding.AudioPickerFragmentBinding
import app.databinding.AudioSearchBaseBinding
import app.databinding.EditAudioBinding4
import app.databinding.EditAudioBinding6
import app.databinding.PlayerControlsBinding
import app.databinding.TrackListActionsBinding
import app.di.EncodeRenderEngine
import app.picker.MediaAdapter
import app.trackitems.TrackItemType
import app.trackitems.TrackListAdapter
import audio.extractor.AudioTrackSource
import audio.extractor.PcmWavExtractor
import audioplayer.PcmGain
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanFragment
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerFragment
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import overlay.AudioTrack2

/**
 * The audio track from the app's start: songs on the device's MediaStore, picked in the audio
 * picker, searched, cut and turned down in the audio editor; a project with no song.
 */
@RunWith(RobolectricTestRunner::class)
class AudioTrackTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own driver.
     */
    private val d = AppDriver()
    private val app get() = d.app

    /** MediaStore's audio as a device holds it: one table of files, albums and artists counted from it. */
    class MediaProvider : DeviceProvider() {
        /**
         * SQLiteDatabase.create(null) opens an in-memory database, empty for each provider
         * instance.
         */
        private val db = SQLiteDatabase.create(null).apply {
            // There is one row per song, and volume holds the MediaStore volume name, so internal
            // and external songs stay apart.
            execSQL("create table audio(_id integer primary key, volume, _data, _display_name, title, album, artist, duration)")
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            // Path segment 2 picks the table. For external/audio/albums it is albums, a subquery
            // that groups by album and volume and counts songs. Artists are grouped the same way,
            // and anything else, such as media, reads the audio table.
            val table = when (uri.pathSegments[2]) {
                "albums" -> "(select album, artist, count(*) numsongs, volume from audio group by album, volume)"
                "artists" -> "(select artist, count(*) number_of_tracks, volume from audio group by artist, volume)"
                else -> "audio"
            }
            // Every query is limited to the URI's volume, segment 0 (for example external or
            // internal). A caller's selection is ANDed on in parentheses, and the volume argument
            // goes first to match the first placeholder.
            return db.query(table, projection, "volume = ?" + (selection?.let { " and ($it)" } ?: ""),
                arrayOf(uri.pathSegments[0]) + (args ?: emptyArray()), null, null, order)
        }
        /**
         * The row is stored with the volume taken from the insert URI, and the URI comes back with
         * the new row id appended.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, db.insert("audio", null, ContentValues(values).apply { put("volume", uri.pathSegments[0]) }))
        /**
         * Opens the _data path of the row whose id ends the URI, read-only; an unknown id leaves
         * the cursor empty, and getString then throws.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            db.rawQuery("select _data from audio where _id = ?", arrayOf(uri.lastPathSegment)).use {
                it.moveToFirst(); ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY)
            }
        /**
         * Every URI reports audio/wav, the format that AppDriver's tones are written in.
         */
        override fun getType(uri: Uri) = "audio/wav"
    }

    /** Writes a song (a tone of that length) where a device keeps music and adds it to MediaStore. */
    private fun song(path: String, title: String, artist: String, album: String, seconds: Int, volume: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI): File {
        // The tone lands under filesDir at path, so its folder is the path's first element, for
        // example Music.
        val file = d.tone(seconds, File(app.filesDir, path))
        // The song is inserted into the given volume, external unless a volume is passed, with
        // duration in milliseconds (3 s is stored as 3000).
        app.contentResolver.insert(volume, ContentValues().apply {
            put("_data", file.path); put("_display_name", file.name); put("title", title)
            put("artist", artist); put("album", album); put("duration", seconds * 1000)
        })
        return file
    }

    @Before
    fun mediaStore() {
        // Registers MediaProvider under MediaStore's authority, so the app's MediaStore queries
        // reach it.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        // READ_MEDIA_AUDIO is granted up front, so permission checks for it pass without a
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    /**
     * Each pass sleeps 100 ms, then d.idle moves the looper clock 600 ms in 12 steps; idle(3)
     * gives 1.8 s of clock.
     */
    private fun idle(times: Int = 1) = repeat(times) { Thread.sleep(100); d.idle() }

    /** The picker on screen, through its binding. */
    private fun picker() = DataBindingUtil.getBinding<AudioPickerFragmentBinding>((d.shown() as AudioPickerFragment).requireView())!!

    private fun laidOut(rv: RecyclerView): RecyclerView {
        // An exact 5000 px square is large enough for every row of these short lists to be laid
        // out.
        val spec = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        // The repeated layout and idle passes let updates posted during layout reach the adapter,
        // and the final pass lays them out.
        repeat(2) { rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000); d.idle() }
        rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000)
        return rv
    }

    /**
     * Each row reads as its title plus labelSub1, for example Evening 0:03 for a song or Ann 1
     * song for an artist.
     */
    private fun titles(rv: RecyclerView) = (rv.adapter as MediaAdapter).list.map { "${it.title} ${it.labelSub1}" }

    /** Taps the row of that title in the list. */
    private fun tap(rv: RecyclerView, title: String) {
        // The row is found by title in the adapter's list, then laid out so its view holder
        // exists.
        val position = (rv.adapter as MediaAdapter).list.indexOfFirst { it.title == title }
        d.clickables(laidOut(rv).findViewHolderForAdapterPosition(position)!!.itemView).first().performClick()
        idle(3)
    }

    /** Puts three songs on the device (the last a system sound of album [chimeAlbum]), starts the simple editor and opens the picker from its audio card. */
    private fun pickerOnThreeSongs(chimeAlbum: String): File {
        // Three songs are added: 2 s and 3 s songs on external storage, and a 1 s chime on the
        // internal volume, which the picker lists only once system files are shown.
        song("Music/morning.wav", "Morning", "Ann", "Sun", 2)
        val evening = song("Rock/evening.wav", "Evening", "Bob", "Moon", 3)
        song("Sounds/chime.wav", "Chime", "Phone", chimeAlbum, 1, MediaStore.Audio.Media.INTERNAL_CONTENT_URI)
        // Saves a project of default tracks with a default AudioTrack2.
        d.saveProject()
        d.start(EditMode.Simple)
        // The simple editor's audio card, no song chosen yet, opens the picker.
        (d.activity.findViewById<View>(R.id.simpleAudioFileNotSelectedBinding).parent as View).performClick()
        // Five passes give the picker time to open and load its lists.
        idle(5)
        return evening
    }

    @Test
    fun pickerListsTheDevicesSongsAndAPickSetsTheAudioTrack() {
        // The chime's album, Bell, is shared with no other song.
        val evening = pickerOnThreeSongs("Bell")
        val binding = picker()
        // Without system files only the external songs are listed, in title order and with m:ss
        // durations.
        assertEquals(listOf("Evening 0:03", "Morning 0:02"), titles(binding.rvListAll))
        // Each section header is the first letter of a title.
        assertEquals(listOf("E", "M"), binding.vm.sectionHeaders.value.map { it.key })
        // The options' toggle lists the system's own sounds too.
        press(binding.root, "Options")
        d.choose(R.id.menu_show_system_files)
        // After the toggle the chime appears too, still in title order.
        assertEquals(listOf("Chime 0:01", "Evening 0:03", "Morning 0:02"), titles(binding.rvListAll))

        binding.toggleButtonGroup.check(R.id.listTypeArtist)
        idle(3)
        // Each artist row counts that artist's songs, one each here.
        assertEquals(listOf("Ann 1 song", "Bob 1 song", "Phone 1 song"), titles(binding.rvListArtist))
        binding.toggleButtonGroup.check(R.id.listTypeFolder)
        idle(3)
        // Folder rows are the files' parent folders: Music, Rock and Sounds.
        assertEquals(listOf("Music 1 song", "Rock 1 song", "Sounds 1 song"), titles(binding.rvListFolder))
        // An artist opens the picker again on that artist's songs.
        binding.toggleButtonGroup.check(R.id.listTypeArtist)
        idle(3)
        tap(binding.rvListArtist, "Bob")
        // Tapping Bob opens a picker limited to Bob's songs, so the binding is fetched again.
        assertEquals(listOf("Evening 0:03"), titles(picker().rvListAll))
        tap(picker().rvListAll, "Evening")

        // Picking a song closes the picker.
        assertTrue(d.shown() !is AudioPickerFragment)
        assertEquals(evening.path, d.tracks().filterIsInstance<AudioTrack2>().single().mediaPath)
        val history = PreferenceManager.getDefaultSharedPreferences(app).getString("selected_audio_history", "")!!
        // The history preference is a JSON array, and the song just picked is its first element.
        assertEquals(evening.path, JSONArray(history).getString(0))
        idle(10)
        // The longer idle lets the audio card rebind, after which it shows the picked file's name.
        assertTrue(d.texts(d.activity.findViewById(R.id.simpleAudioFileBinding)).toString(), d.texts(d.activity.findViewById(R.id.simpleAudioFileBinding)).contains("evening.wav"))
        // The seek bar's max is the song length in ms: 3 s gives 3000.
        assertEquals(3000, (d.player.binding.controlsBinding as PlayerControlsBinding).seekBar.max)
    }

    @Test
    fun searchFindsSongsByTitleArtistAlbumOrPathAndAPickSetsTheAudioTrack() {
        // The chime gets album Moon, like Evening, so searching moon finds both and shows that
        // albums are searched.
        val evening = pickerOnThreeSongs("Moon")
        press(picker().root, "Search")
        val search = DataBindingUtil.getBinding<AudioSearchBaseBinding>(d.shown().requireView())!!
        val results = search.resultsList
        // One letter starts no search; the system's own sounds are searched too.
        for ((text, found) in listOf("M" to listOf(), "moon" to listOf("Chime 0:01", "Evening 0:03"),
                "ann" to listOf("Morning 0:02"), "rock" to listOf("Evening 0:03"))) {
            search.searchEditText.setText(text)
            idle(8)
            assertEquals(text, found, titles(results))
        }
        // bob finds Evening by artist, and tapping it picks the song straight from the search
        // results.
        search.searchEditText.setText("bob")
        idle(8)
        tap(results, "Evening")
        assertTrue(d.shown() !is AudioPickerFragment)
        assertEquals(evening.path, d.tracks().filterIsInstance<AudioTrack2>().single().mediaPath)
        // The picker's history lists the song picked.
        (d.activity.findViewById<View>(R.id.simpleAudioFileBinding).parent as View).performClick()
        idle(5)
        // With a song chosen, the card that shows the file opens the picker, whose History tab
        // lists the pick.
        picker().toggleButtonGroup.check(R.id.listTypeHistory)
        idle(3)
        assertEquals(listOf("Evening 0:03"), titles(picker().rvListHistory))
    }

    /** Taps the view of the screen that shows that text. */
    private fun press(root: View, text: String) {
        // Finds the first clickable TextView that shows exactly text; first throws when none does.
        d.clickables(root).first { (it as? TextView)?.text == text }.performClick()
        idle(3)
    }

    /**
     * The current destination of the home UI host, whose view holds the track list and the
     * editors.
     */
    private fun screen() = d.ui.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun editorPlaysThePartBetweenTheRangesBoundsAtItsVolume() {
        // A 4 s song gives a playback range of 0 to 4000 ms.
        val song = song("Music/morning.wav", "Morning", "Ann", "Sun", 4)
        // The song is attached and the volume set to 1, the value the volume editor later moves to
        // -0.5.
        d.saveProject(audio = AudioTrack2().apply { mediaPath = song.path; volume = 1f })
        d.start()
        val rv = laidOut(d.find(screen(), RecyclerView::class.java)!!)
        val rows = (rv.adapter as TrackListAdapter).list
        // The audio row opens the editor of the song it shows.
        rv.findViewHolderForAdapterPosition(rows.indexOfFirst { it.type == TrackItemType.Audio })!!.itemView.performClick()
        idle(5)
        // The audio row leads to the edit_audio_0_fragment destination.
        assertEquals(R.id.edit_audio_0_fragment, d.ui.navController.currentDestination!!.id)
        press(screen(), "Playback range")
        val range = DataBindingUtil.getBinding<EditAudioBinding4>(screen())!!
        val slider = range.viewModel!!.rangeSlider
        assertEquals(listOf(0f, 4000f), slider.values)
        // The bounds' step buttons: the start cannot go below 0 nor the end past the song.
        press(screen(), "- min"); press(screen(), "+ max")
        assertEquals(listOf(0f, 4000f), slider.values)
        // Each step moves a bound 100 ms: two +min steps take the start from 0 to 200, and one
        // -max step takes the end from 4000 to 3900.
        press(screen(), "+ min"); press(screen(), "+ min"); press(screen(), "- max")
        assertEquals(listOf(200f, 3900f), slider.values)
        // The three texts read the start, the end and the 3.7 s between them.
        assertEquals("0:00.2 0:03.9 0:03.7", "${range.durationText.text} ${range.nameText.text} ${range.valueText.text}")
        val audio = d.tracks().filterIsInstance<AudioTrack2>().single()
        // The range is written through to the track's startMs and endMs.
        assertEquals("200 3900", "${audio.startMs} ${audio.endMs}")
        idle(5)
        // The player's seek bar covers only the range: 3900 - 200 = 3700 ms.
        assertEquals(3700, (d.player.binding.controlsBinding as PlayerControlsBinding).seekBar.max)
        // The slider keeps the start a second before the end.
        range.rangeSliderLayout.rangeSlider.values = listOf(3500f, 3900f)
        idle(3)
        // A start of 3500 is only 400 ms before the 3900 end, so it is pulled back to 3900 - 1000
        // = 2900.
        assertEquals(listOf(2900f, 3900f), slider.values)
        assertEquals(2900L, d.tracks().filterIsInstance<AudioTrack2>().single().startMs)

        // Goes back to the audio menu to open the volume editor.
        d.ui.navController.popBackStack(); idle(3)
        press(screen(), "Volume")
        val volume = DataBindingUtil.getBinding<EditAudioBinding6>(screen())!!
        volume.mSliderBinding.slider.value = -0.5f
        // The value is set directly, then the stop-tracking callback is fired, as the end of a
        // drag would fire it.
        volume.vm!!.volumeSlider.touchListener.onStopTrackingTouch(volume.mSliderBinding.slider)
        idle(3)
        assertEquals(-0.5f, d.tracks().filterIsInstance<AudioTrack2>().single().volume)
        // The player's volume is the gain that PcmGain.volumeToGain gives for -0.5.
        assertEquals(PcmGain.volumeToGain(-0.5f), d.player.viewModel.mediator.player.volume)
        // savedFile retries until the autosave has written a complete list, so this reads the
        // persisted volume.
        assertEquals(-0.5f, d.savedFile().filterIsInstance<AudioTrack2>().single().volume)
    }

    @Test
    fun aProjectWithNoSongEncodesTheBundledSong() {
        // The project's default AudioTrack2 has no song picked in the editor.
        d.saveProject()
        d.start()
        val rv = laidOut(d.find(screen(), RecyclerView::class.java)!!)
        // The encode button lives in the header row's actions binding.
        val header = rv.findViewHolderForAdapterPosition((rv.adapter as TrackListAdapter).list.indexOfFirst { it.type == TrackItemType.Header })!!
        DataBindingUtil.getBinding<TrackListActionsBinding>(header.itemView)!!.encodeButton.performClick()
        idle(10)
        // The encode settings measure the song that the video gets: the bundled one, 3 s long.
        val settings = d.shown() as DraroVanFragment
        // 3 s is 3_000_000 microseconds.
        assertEquals(3_000_000L, settings.viewModel.audioDurationUs)
        // The file size estimate has been filled in.
        assertTrue(settings.viewModel.estimatedFileSize.value.isNotEmpty())
        // The bundled asset opens through AudioTrackSource with an EncodeRenderEngine built on the
        // app's controller.
        val song = AudioTrackSource.open(EncodeRenderEngine(app.pl), "file:///android_asset/Wisdom in the Sun.mp3")
        assertTrue("the app's own WAV reader plays it", song is PcmWavExtractor)
    }
}
