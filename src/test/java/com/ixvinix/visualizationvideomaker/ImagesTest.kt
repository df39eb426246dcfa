package com.ixvinix.visualizationvideomaker

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.trackitems.TrackItemType
import app.trackitems.TrackListAdapter
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListFragment
import overlay.ImageTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Images from the app's start: the picker over the device's media store, the Pixabay search and download, the image editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesTest {

    private val d = AppDriver()

    /** The device's media store as it holds images: rows of path, size and name. */
    class MediaStoreProvider : ContentProvider() {
        private val db by lazy { SQLiteDatabase.create(null).apply {
            execSQL("create table images (_id integer primary key, _data text, _display_name text, width int, height int)") } }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (uri.pathSegments[0] == "external") db.query("images", p, s, a, null, null, o) else null
        override fun insert(uri: Uri, v: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("images", null, v))
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Writes a PNG of w x h into the device's Pictures/<folder> and enters it in the media store. */
    private fun deviceImage(folder: String, name: String, w: Int, h: Int): String {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$folder/$name")
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        d.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", file.path); put("_display_name", name); put("width", w); put("height", h) })
        return file.path
    }

    private fun startWithImages(vararg images: Triple<String, Int, Int>): List<String> {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val paths = images.map { (name, w, h) -> deviceImage("Camera", name, w, h) }
        d.saveProject(); d.start()
        return paths
    }

    private fun laidOut(rv: RecyclerView): RecyclerView {
        val spec = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        repeat(2) { rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000); d.idle() }
        rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000)
        return rv
    }

    /** The add-image menu of the track list: a new image track and the picker for it. */
    private fun addImageTrack(): ImageTrack {
        val list = (d.ui.childFragmentManager.primaryNavigationFragment as TrackListFragment).requireView()
        val rv = laidOut(d.find(list, RecyclerView::class.java)!!)
        val buttons = (rv.adapter as TrackListAdapter).list.indexOfFirst { it.type == TrackItemType.Buttons }
        d.clickables(rv.findViewHolderForAdapterPosition(buttons)!!.itemView).first().performClick(); d.idle()
        d.choose(R.id.menu_add_image_track)
        assertEquals(R.id.image_picker_fragment, d.main.navController.currentDestination!!.id)
        val id = d.main.navController.currentBackStackEntry!!.arguments!!.getInt("track_id")
        return d.tracks().first { it.id == id } as ImageTrack
    }

    private fun pickerGrid(id: Int) = laidOut(d.shown().requireView().findViewById(id))

    @Test
    fun pickerListsTheDevicesImagesAndAPickSetsTheTrackAndOpensTheEditor() {
        val (sunset, _) = startWithImages(Triple("sunset.png", 40, 20), Triple("tree.png", 10, 30))
        val track = addImageTrack()
        d.idle(); Thread.sleep(300); d.idle()
        val all = pickerGrid(R.id.rvListAll)
        assertEquals(2, all.adapter!!.itemCount)
        val row = (0 until 2).map { all.findViewHolderForAdapterPosition(it)!!.itemView }.first { "40x20" in d.texts(it) }
        assertEquals(listOf("40x20", "png"), d.texts(row))
        d.clickables(row).first().performClick(); d.idle()

        assertEquals(sunset, track.mediaPath)
        assertEquals(listOf(sunset, ""), d.savedFile().filterIsInstance<ImageTrack>().map { it.mediaPath })
        assertEquals(R.id.edit_image_0_fragment, d.ui.navController.currentDestination!!.id)
        // The history lists the pick and the folders list holds the device's folder.
        d.ui.navController.popBackStack(); d.idle()
        addImageTrack(); d.idle(); Thread.sleep(300); d.idle()
        d.shown().requireView().findViewById<View>(R.id.listTypeHistory).performClick(); d.idle(); Thread.sleep(300); d.idle()
        assertEquals(listOf("40x20", "png"), d.texts(pickerGrid(R.id.rvListHistory)))
        d.shown().requireView().findViewById<View>(R.id.listTypeFolder).performClick(); d.idle(); Thread.sleep(300); d.idle()
        assertTrue(d.texts(pickerGrid(R.id.rvListFolder)).toString(), "Camera" in d.texts(pickerGrid(R.id.rvListFolder)))
    }
}
