/*
 * Robolectric tests of the video library and player. Each test writes real files into the public
 * Movies folder, enters them in VideoStore, an in-memory SQLite provider registered under
 * MediaStore's authority, and reaches the library through the drawer menu. library() must run
 * first in every test, because it creates the store that later steps read. laidOut() is called
 * again after anything that changes the list, so row() finds current holders. The system's trash
 * sheet is played by the store recording the requested uris and by the test dispatching the
 * activity result itself, deleting the row first when it approves.
 */
package com.ixvinix.visualizationvideomaker

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.thumbnail.ThumbnailLoader
import com.bumptech.glide.Glide
import videolibrary.VideoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The video library and the video player, from the drawer's item, over videos that the device's media store holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoLibraryTest {

    private val d = AppDriver()

    /** MediaStore's videos as a device holds them; a trash request is answered as the system's sheet is, and kept until the user answers. */
    class VideoStore : DeviceProvider() {
        // Created on first use with create(null), so nothing outlives the test. _id is an integer
        // primary key, so rows inserted into the empty table get ids 1, 2, … in insert order, and
        // the tests address the first video written as id 1.
        val db by lazy { SQLiteDatabase.create(null).apply { execSQL("create table video (_id integer primary key, _data text, _size int)") } }
        var trashRequest: List<Uri> = emptyList()
        // Only uris whose first path segment is "external" are answered, and any other uri gives
        // null. Projection, selection, arguments and sort order pass straight to SQLite.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (uri.pathSegments[0] == "external") db.query("video", p, s, a, null, null, o) else null
        override fun insert(uri: Uri, v: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("video", null, v))
        // Deletes by the uri's last segment taken as _id. The selection passed in is ignored.
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = db.delete("video", "_id = ?", arrayOf(uri.lastPathSegment))
        // Every call is treated as a trash request. The uris in the clip_data extra are kept in
        // trashRequest, and the answer carries a PendingIntent for the app to launch. Nothing is
        // deleted here: the test deletes on approval. A call without extras throws at the !!.
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply {
            val clip = extras!!.getParcelable("clip_data", ClipData::class.java)!!
            trashRequest = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
            putParcelable("result", PendingIntent.getActivity(context, 0, Intent("trash"), PendingIntent.FLAG_IMMUTABLE))
        }
    }

    private lateinit var store: VideoStore

    /** Writes the videos (name to age in minutes) into Movies and enters them in the media store; opens the library from the drawer. */
    private fun library(vararg videos: Pair<String, Int>): RecyclerView {
        // Registered under MediaStore.AUTHORITY, so the app's ContentResolver reaches this store.
        // The store is kept for the delete test.
        store = Robolectric.setupContentProvider(VideoStore::class.java, MediaStore.AUTHORITY)
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        for ((name, age) in videos) {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name)
            // The file is 3000 + age bytes long, so sizes differ. For example,
            // song_visualization.mp4 at age 20 is 3020 bytes, which the first test expects shown
            // as "2.9 KB".
            file.parentFile!!.mkdirs(); file.writeBytes(ByteArray(3000 + age))
            // Age in minutes, at 60,000 ms each, before now. This last-modified time is what
            // orders the list newest first.
            file.setLastModified(System.currentTimeMillis() - age * 60_000L)
            d.app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_data", file.path); put("_size", file.length()) })
        }
        d.saveProject(); d.start()
        d.activity.binding.drawerLayout.openDrawer(GravityCompat.START); d.idle()
        d.activity.binding.navigationView.menu.performIdentifierAction(R.id.menu_video_library, 0); d.idle(); d.idle()
        assertEquals(R.id.video_library_fragment, d.main.navController.currentDestination!!.id)
        return laidOut()
    }

    private fun laidOut(): RecyclerView {
        val rv = d.find(d.shown().requireView(), RecyclerView::class.java)!!
        val spec = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        // Three rounds of measure, layout and idle on a 3000 px square, large enough that every
        // row of these small lists gets a holder.
        repeat(3) { rv.measure(spec, spec); rv.layout(0, 0, 3000, 3000); d.idle() }
        return rv
    }

    /**
     * Throws at the !! if that position has no holder after the last layout.
     */
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView

    /** The app's videos (.mp4 named _visualization or _vvm), newest first, with name, size and thumbnail. */
    @Test
    fun libraryListsTheAppsVideosNewestFirst() {
        // Only the .mp4 files ending in _visualization or _vvm count, so holiday.mp4 and
        // clip_vvm.mkv are left out. beat_vvm.mp4, 10 minutes old, is newer than
        // song_visualization.mp4 at 20, so it takes row 0.
        val rv = library("song_visualization.mp4" to 20, "holiday.mp4" to 5, "beat_vvm.mp4" to 10, "clip_vvm.mkv" to 1)
        assertEquals(2, rv.adapter!!.itemCount)
        assertTrue(listOf("beat_vvm.mp4", "2.9 KB").all { it in d.texts(row(rv, 0)) })
        assertTrue(listOf("song_visualization.mp4", "2.9 KB").all { it in d.texts(row(rv, 1)) })
        assertFalse(d.texts(d.shown().requireView()).any { "Button" in it })
        // The row's thumbnail goes to the app's thumbnail loader (the frame itself needs a decoder, which Robolectric lacks).
        val key = (rv.adapter as VideoAdapter).items[0].thumbnailKey.value
        assertTrue(Glide.get(d.app).registry.getModelLoaders(key).any { it is ThumbnailLoader })
    }

    /** A long press selects a video, Delete asks the system to trash it (API 35: no confirmation of the app's own); cancelled, it stays; approved, the list drops it. */
    @Test
    fun deleteTrashesTheSelectedVideoOnceTheUserAgrees() {
        // a_vvm.mp4, 1 minute old, is newest and takes row 0. It was also inserted first, so its
        // id is 1, which is the uri the trash request must name.
        var rv = library("a_vvm.mp4" to 1, "b_vvm.mp4" to 2)
        row(rv, 0).performLongClick(); d.idle()
        for (approve in listOf(false, true)) {
            // Cleared before each round, so each round checks only its own request.
            store.trashRequest = emptyList()
            d.clickables(d.shown().requireView()).first { (it as? android.widget.Button)?.text == "Delete" }.performClick(); d.idle()
            assertEquals(listOf(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1)), store.trashRequest)
            // On approval the test deletes the row as the system would. On cancellation the row
            // stays.
            if (approve) store.trashRequest.forEach { d.app.contentResolver.delete(it, null, null) }
            val request = shadowOf(d.activity).lastIntentSenderRequest
            // The request code Robolectric recorded for the launched intent sender is used to hand
            // the result back through the activity's registry.
            d.activity.activityResultRegistry.dispatchResult(request.requestCode, if (approve) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            d.idle(); rv = laidOut()
            assertEquals(if (approve) 1 else 2, rv.adapter!!.itemCount)
        }
        assertTrue("b_vvm.mp4" in d.texts(row(rv, 0)))
    }

    /** Back in front after a pause (another app deleted a video meanwhile), the library reads the list again. */
    @Test
    fun theListIsReadAgainWhenTheLibraryComesBack() {
        assertEquals(2, library("a_vvm.mp4" to 1, "b_vvm.mp4" to 2).adapter!!.itemCount)
        val screen = d.shown()
        // Capping the fragment at STARTED pauses it without stopping it. Raising the cap back to
        // RESUMED then has to make the library read the store again and drop the video with id 1.
        screen.parentFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow(); d.idle()
        d.app.contentResolver.delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), null, null)
        screen.parentFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow(); d.idle()
        val rv = laidOut()
        assertEquals(1, rv.adapter!!.itemCount)
        assertTrue("b_vvm.mp4" in d.texts(row(rv, 0)))
    }

    /** A row opens the player on its uri and plays; rebuilt, it seeks back to where it was; back releases it. */
    @Test
    fun rowOpensThePlayerOnItsUri() {
        val rv = library("song_visualization.mp4" to 1)
        row(rv, 0).performClick(); d.idle()
        assertEquals(R.id.video_player_fragment, d.main.navController.currentDestination!!.id)
        // Reads the uri argument with the typed getParcelable(String, Class), which exists from
        // API 33 on.
        val uri = d.main.navController.currentBackStackEntry!!.arguments!!.getParcelable("uri", Uri::class.java)!!
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), uri)
        val view = d.find(d.shown().requireView(), PlayerView::class.java)!!
        val player = view.player as ExoPlayer
        assertEquals(uri, player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
        // The view rebuilt (as on rotation): the old player is released, the new one seeks to where it was and, as it
        // never played here (no decoder), doesn't start.
        val screen = d.shown()
        // Moves to 1500 ms, which the rebuilt player must restore.
        player.seekTo(1500); d.idle()
        d.main.childFragmentManager.beginTransaction().detach(screen).commitNow(); d.idle()
        assertNull(view.player)
        assertTrue(player.isReleased)
        d.main.childFragmentManager.beginTransaction().attach(screen).commitNow(); d.idle()
        val again = d.find(screen.requireView(), PlayerView::class.java)!!.player as ExoPlayer
        assertEquals(1500, again.currentPosition)
        assertFalse(again.playWhenReady)
        d.activity.onBackPressedDispatcher.onBackPressed(); d.idle()
        assertEquals(R.id.video_library_fragment, d.main.navController.currentDestination!!.id)
        // Back returns to the library, and the second player is released as well.
        assertTrue(again.isReleased)
    }
}
