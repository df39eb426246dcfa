/*
 * Drives the image features through AppDriver from the app's launch. A media-store provider backed
 * by an in-memory database and PNG files under the public Pictures folder give the picker its
 * device images. A local server answers the Pixabay searches, and a shadowed DownloadManager
 * fetches files over real HTTP. Each test adds an image track from the track list's menu, then
 * works the picker, search or editor screens by clicking their views. It checks both the track
 * object in memory and the project file written to disk. Steps pair d.idle() with short sleeps
 * because loading runs off the main thread and posts back to it.
 */
package com.ixvinix.visualizationvideomaker

import android.Manifest
import android.app.DownloadManager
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
import app.billing.EditMode
import app.trackitems.TrackItemType
import app.trackitems.TrackListAdapter
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListFragment
import overlay.ImageTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import kotlin.concurrent.thread

/** Images from the app's start: the picker over the device's media store, the Pixabay search and download, the image editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own driver.
     */
    val d = AppDriver()

    /** The device's media store as it holds images: rows of path, size and name. */
    class MediaStoreProvider : DeviceProvider() {
        // create(null) makes an in-memory SQLite database on the first query or insert. Its
        // columns are the ones deviceImage fills.
        private val db by lazy { SQLiteDatabase.create(null).apply {
            execSQL("create table images (_id integer primary key, _data text, _display_name text, width int, height int)") } }
        // Only URIs whose first path segment is external are answered; any other URI gets null.
        // The projection, selection, arguments and sort order pass through, with no grouping.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (uri.pathSegments[0] == "external") db.query("images", p, s, a, null, null, o) else null
        // Returns the given URI with the new row id appended, so the first image inserted gets id
        // 1.
        override fun insert(uri: Uri, v: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("images", null, v))
    }

    /** Writes a PNG of w x h into the device's Pictures/<folder> and enters it in the media store. */
    private fun deviceImage(folder: String, name: String, w: Int, h: Int): String {
        // The folder becomes the file's parent directory. The picker's folder list is later
        // expected to show it, as Camera.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$folder/$name")
        file.parentFile!!.mkdirs()
        // A solid red bitmap written as a PNG. The tests check only the width x height label and
        // the extension.
        file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The row holds the same width and height as the file, e.g. 40 and 20 for sunset.png.
        d.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", file.path); put("_display_name", name); put("width", w); put("height", h) })
        // Robolectric's native graphics look up their JNI classes on first decode: from the test's thread.
        android.graphics.BitmapFactory.decodeFile(file.path)
        // The absolute file path, which is also what a track's mediaPath holds after a pick.
        return file.path
    }

    /**
     * The provider, the permissions and the files must all exist before the app starts. The paths
     * come back in argument order so tests can destructure them. Advanced is the default mode,
     * which puts the track list in the editor pane.
     */
    fun startWithImages(vararg images: Triple<String, Int, Int>, mode: EditMode = EditMode.Advanced): List<String> {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val paths = images.map { (name, w, h) -> deviceImage("Camera", name, w, h) }
        d.saveProject(); d.start(mode)
        return paths
    }

    /**
     * A RecyclerView creates views only for items that fit, so a 5000 px square makes every test
     * row present. The two passes with idling let adapter updates posted after a layout bind. The
     * last pass places the rows they added.
     */
    fun laidOut(rv: RecyclerView): RecyclerView {
        val spec = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        repeat(2) { rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000); d.idle() }
        rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000)
        return rv
    }

    /** The add-image menu of the track list: a new image track and the picker for it. */
    private fun addImageTrack(): ImageTrack {
        // In Advanced mode the editor pane's primary fragment is the track list.
        val list = (d.ui.childFragmentManager.primaryNavigationFragment as TrackListFragment).requireView()
        val rv = laidOut(d.find(list, RecyclerView::class.java)!!)
        // The Buttons row holds the add menu, and its first clickable opens that menu.
        val buttons = (rv.adapter as TrackListAdapter).list.indexOfFirst { it.type == TrackItemType.Buttons }
        d.clickables(rv.findViewHolderForAdapterPosition(buttons)!!.itemView).first().performClick(); d.idle()
        d.choose(R.id.menu_add_image_track)
        assertEquals(R.id.image_picker_fragment, d.main.navController.currentDestination!!.id)
        // The picker is opened with the new track's id as its track_id argument, and that id finds
        // the track again.
        val id = d.main.navController.currentBackStackEntry!!.arguments!!.getInt("track_id")
        return d.tracks().first { it.id == id } as ImageTrack
    }

    /**
     * Finds the grid by id in the fragment the main host shows and lays it out.
     */
    fun pickerGrid(id: Int) = laidOut(d.shown().requireView().findViewById(id))

    @Test
    fun pickerListsTheDevicesImagesAndAPickSetsTheTrackAndOpensTheEditor() {
        val (sunset, _) = startWithImages(Triple("sunset.png", 40, 20), Triple("tree.png", 10, 30))
        val track = addImageTrack()
        // Gives the picker's background load time to finish and post its result before the grid is
        // read.
        d.idle(); Thread.sleep(300); d.idle()
        val all = pickerGrid(R.id.rvListAll)
        assertEquals(2, all.adapter!!.itemCount)
        // The media store's order is not assumed: the row is found by its size label.
        val row = (0 until 2).map { all.findViewHolderForAdapterPosition(it)!!.itemView }.first { "40x20" in d.texts(it) }
        assertEquals(listOf("40x20", "png"), d.texts(row))
        d.clickables(row).first().performClick(); d.idle()

        assertEquals(sunset, track.mediaPath)
        // The new track holds the pick, and the project's other image track still has an empty
        // path.
        assertEquals(listOf(sunset, ""), d.savedFile().filterIsInstance<ImageTrack>().map { it.mediaPath })
        assertEquals(R.id.edit_image_0_fragment, d.ui.navController.currentDestination!!.id)
        // The preview has the track for its next frame.
        assertTrue(d.player.binding.visualizer.renderingEngine.pendingTracks!!.any { it === track })
        // The history lists the pick and the folders list holds the device's folder.
        tap("Back")
        // A second image track reopens the picker, whose history now has an entry.
        addImageTrack(); d.idle(); Thread.sleep(300); d.idle()
        d.shown().requireView().findViewById<View>(R.id.listTypeHistory).performClick(); d.idle(); Thread.sleep(300); d.idle()
        assertEquals(listOf("40x20", "png"), d.texts(pickerGrid(R.id.rvListHistory)))
        d.shown().requireView().findViewById<View>(R.id.listTypeFolder).performClick(); d.idle(); Thread.sleep(300); d.idle()
        assertTrue(d.texts(pickerGrid(R.id.rvListFolder)).toString(), "Camera" in d.texts(pickerGrid(R.id.rvListFolder)))
    }

    @Test
    fun simpleEditorsBackgroundCardPicksTheBackgroundImage() {
        // Simple mode puts the simple editor in the editor pane instead of the track list.
        val (_, tree) = startWithImages(Triple("sunset.png", 40, 20), Triple("tree.png", 10, 30), mode = EditMode.Simple)
        val simple = d.ui.childFragmentManager.primaryNavigationFragment!!
        // The second tab holds the page with the background card.
        d.find(simple.requireView(), com.google.android.material.tabs.TabLayout::class.java)!!.let { it.selectTab(it.getTabAt(1)) }; d.idle()
        val page = (simple.childFragmentManager.findFragmentById(R.id.simpleEditPagesNavHost) as androidx.navigation.fragment.NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        // The card's clickable view is found from the parent of the included backgroundBinding
        // view.
        d.clickables(page.findViewById<View>(R.id.backgroundBinding).parent as View).first().performClick(); d.idle()
        assertEquals(R.id.image_picker_fragment, d.main.navController.currentDestination!!.id)
        d.idle(); Thread.sleep(300); d.idle()
        val all = pickerGrid(R.id.rvListAll)
        // The 10x30 tree is picked by its label, whatever its position.
        d.clickables((0 until 2).map { all.findViewHolderForAdapterPosition(it)!!.itemView }.first { "10x30" in d.texts(it) }).first().performClick(); d.idle()
        // The background takes the image fitted to the frame's width; the picker closes, no editor opens.
        val background = d.tracks().filterIsInstance<ImageTrack>().first { it.isBackground }
        val ratio = d.app.pl.adManager.getDefaultStyle().ratio()
        assertEquals(tree, background.mediaPath)
        // Both sides are compared with the default style's ratio times 3, within 1e-4 to allow for
        // float rounding.
        assertEquals(ratio * 3f, background.w, 1e-4f); assertEquals(ratio * 3f, background.h, 1e-4f)
        assertEquals(R.id.home_fragment, d.main.navController.currentDestination!!.id)
    }

    /**
     * The editor pane's current screen, the only view that tap searches.
     */
    private fun screen() = d.ui.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Taps the view of the shown editor screen that shows this text (or holds this id). */
    private fun tap(text: String, id: Int = 0) {
        // A nonzero id takes precedence over the text. With an id, the text serves only as the
        // assertion message.
        val v = screen().let { r -> if (id != 0) r.findViewById(id) else r.findViewByText(text) }
        assertTrue(text, v.isShown)
        v.performClick(); d.idle()
    }

    /**
     * The first view, in depth-first order, whose TextView text equals text exactly. first()
     * throws NoSuchElementException when there is none.
     */
    private fun View.findViewByText(text: String): View =
        allViews().first { (it as? android.widget.TextView)?.text?.toString() == text }

    /**
     * Pre-order list: the view itself, then each child's subtree in child order.
     */
    private fun View.allViews(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

    @Test
    fun imageEditorScreensChangeTheTrackAndTheSavedProject() {
        val (sunset) = startWithImages(Triple("sunset.png", 40, 20))
        val track = addImageTrack()
        d.idle(); Thread.sleep(300); d.idle()
        // With a single image, position 0 is sunset.png.
        d.clickables(pickerGrid(R.id.rvListAll).findViewHolderForAdapterPosition(0)!!.itemView).first().performClick(); d.idle()
        Thread.sleep(300); d.idle(); Thread.sleep(300); d.idle()
        assertEquals(R.id.edit_image_0_fragment, d.ui.navController.currentDestination!!.id)
        // The hub shows the file name and the image_w_h string formatted with the pixel size 40
        // and 20.
        assertTrue(d.texts(screen()).toString(), d.texts(screen()).containsAll(listOf("sunset.png", d.app.getString(R.string.image_w_h).format(40, 20))))
        val ratio = d.app.pl.adManager.getDefaultStyle().ratio()

        tap("Size")
        tap("Maximize")
        // After Maximize the test expects width ratio/2, height 1 and keepAspectRatio off, encoded
        // as 0.
        assertEquals(listOf(ratio / 2f, 1f, 0f), listOf(track.w, track.h, if (track.keepAspectRatio) 1f else 0f))
        tap("Keep aspect ratio")
        assertEquals(listOf(1f, 1f, 1f), listOf(track.w, track.h, if (track.keepAspectRatio) 1f else 0f))
        tap("Fit width")
        assertEquals(listOf(ratio / 2f, ratio / 2f, 1f), listOf(track.w, track.h, if (track.keepAspectRatio) 1f else 0f))
        tap("Fit height")
        assertEquals(listOf(1f, 1f), listOf(track.w, track.h))
        tap("Back")

        tap("Position")
        // getBinding returns the binding already attached to the included touch pad. Pressing
        // button6 and then button2 must leave x at -0.001.
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.RelativeTouchPadBinding>(screen()
            .findViewById(R.id.touchPadInclude))!!.run { button6.performClick(); d.idle(); button2.performClick() }; d.idle()
        assertEquals(-0.001f, track.x, 1e-6f)
        tap("Back")

        tap("Rotate")
        tap("Flip horizontally"); tap("+", R.id.sliderPlus)
        assertTrue(track.flipX); assertEquals(0.1f / 180f, track.rotate, 1e-6f)
        tap("Back")

        tap("Color adjust")
        // The plus button inside the heightBinding include is the one that changes brightness on
        // this screen.
        screen().findViewById<View>(R.id.heightBinding).findViewById<View>(R.id.sliderPlus).performClick(); d.idle()
        assertEquals(0.001f, track.brightness, 1e-6f)
        tap("Back")

        tap("Color balance")
        // The sliders show once a mode is picked.
        assertFalse(screen().findViewById<View>(R.id.thirdItem).isShown)
        // The checkbox is found by id, so the empty text is only a failure label.
        tap("", R.id.isColorBalanceMode1Checked)
        assertTrue(screen().findViewById<View>(R.id.thirdItem).isShown)
        screen().findViewById<View>(R.id.thirdItem).findViewById<View>(R.id.sliderPlus).performClick(); d.idle()
        assertEquals(1, track.colorBalanceMode); assertEquals(0.001f, track.colorBalanceR, 1e-6f)
        tap("Back")

        tap("Color filter")
        tap("Invert")
        assertTrue(track.invertFilter != 0f)
        // System back from a sub-screen returns to the image editor's hub rather than leaving it.
        d.activity.onBackPressedDispatcher.onBackPressed(); d.idle()
        assertEquals(R.id.edit_image_0_fragment, d.ui.navController.currentDestination!!.id)
        // Back on the hub leaves the editor with the edits kept.
        d.activity.onBackPressedDispatcher.onBackPressed(); d.idle()
        assertEquals(R.id.track_list_fragment, d.ui.navController.currentDestination!!.id)

        // The project is read back from disk, so these checks cover what was written and not only
        // the object in memory.
        val saved = d.savedFile().filterIsInstance<ImageTrack>().first { it.mediaPath == sunset }
        // These are the values the steps above left: x -0.001 from the pad, w and h 1 from Fit
        // height, brightness 0.001 from the slider, and the invert filter at 1.
        assertEquals(listOf(-0.001f, 1f, 1f, 0.001f, 1f), listOf(saved.x, saved.w, saved.h, saved.brightness, saved.invertFilter))
        assertTrue(saved.flipX)
    }

    /** A folder of JPEGs for the local Pixabay server: [n] sunsets and a tree. */
    private fun pixabayServer(n: Int, perMinute: Int = 100): com.pixabay.LocalPixabayServer {
        // The server serves files from this folder. Every JPEG holds the same 8x6 image.
        val dir = File(d.app.cacheDir, "pixabay").apply { mkdirs() }
        val jpeg = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        (1..n).forEach { File(dir, "sunset-$it.jpg").writeBytes(jpeg) }
        File(dir, "tree.jpg").writeBytes(jpeg)
        // start() returns the server's base URL. Storing it in the ad controller is how this test
        // points the app's searches at the local server.
        return com.pixabay.LocalPixabayServer(dir, perMinute).also { d.app.pl.adController.pixabayBaseUrlDoNotAccessDirectly = it.start() }
    }

    private fun waitFor(what: () -> Boolean) {
        // Polls up to 40 times, sleeping 100 ms and idling each time (about four seconds), then
        // asserts once more so that a timeout fails.
        repeat(40) { if (!what()) { Thread.sleep(100); d.idle() } }
        assertTrue(what())
    }

    /** The picker's Pixabay card, a query typed and the keyboard's Done. */
    private fun pixabaySearch(query: String): com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm {
        // This link on the image picker opens the Pixabay picker.
        d.shown().requireView().findViewById<View>(R.id.imagePickerPixabayLink15).performClick(); d.idle()
        assertEquals(R.id.pixabay_picker_fragment, d.main.navController.currentDestination!!.id)
        val fragment = d.shown() as com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerFragment
        val edit = d.find(fragment.requireView(), android.widget.EditText::class.java)!!
        edit.setText(query); d.idle()
        // Done on the keyboard starts the search. The fragment's view model is returned so tests
        // can read items and state directly.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE); d.idle()
        return fragment.viewModel
    }

    @Test
    fun pixabaySearchShowsTheLocalServersImagesFiftyAPage() {
        // 51 sunsets, one more than the fifty a page that the test's name gives, so a second page
        // is needed.
        val server = pixabayServer(51)
        try {
            startWithImages(); addImageTrack()
            val vm = pixabaySearch("sunset")
            waitFor { vm.items.value.size == 51 }
            val grid = laidOut(d.find(d.shown().requireView(), RecyclerView::class.java)!!)
            assertEquals(51, grid.adapter!!.itemCount)
            assertTrue(vm.items.value.last() is app.ui.picker.LoadMoreItem)
            grid.scrollToPosition(50); laidOut(grid)
            // Position 50 is the trailing LoadMoreItem. Clicking it asks for the next page, after
            // which all 51 sunset previews and no further page are expected.
            d.clickables(grid.findViewHolderForAdapterPosition(50)!!.itemView).first().performClick(); d.idle()
            waitFor { vm.items.value.size == 52 }
            // Each preview URL is the base URL without its api/ suffix, plus images/ and the file
            // name. Both lists are sorted, so their order is not checked.
            assertEquals((1..51).map { "${server.baseUrl.removeSuffix("api/")}images/sunset-$it.jpg" }.sorted(),
                vm.items.value.filterIsInstance<app.ui.picker.PixabayImage>().map { it.previewUrl }.sorted())
            assertTrue(!vm.hasNextPage.value)
        } finally { server.stop() }
    }

    @Test
    fun pixabayTooManyRequestsOpensTheErrorDialogAndBlocksSearches() {
        // A limit of one request a minute makes the second search go over it.
        val server = pixabayServer(1, perMinute = 1)
        try {
            startWithImages(); addImageTrack()
            val vm = pixabaySearch("sunset")
            waitFor { vm.items.value.size == 2 }
            // true means the search was started. The server refuses this request because it is
            // over the limit.
            assertTrue(vm.search("tree", 1))
            waitFor { d.main.navController.currentDestination!!.id == R.id.pixabay_error_dialog }
            assertTrue(!vm.isLoading.value)
            // Once the error dialog has opened, search returns false and starts nothing.
            assertTrue(!vm.search("tree", 1))
        } finally { server.stop() }
    }

    /** The device's download service: fetches the request's URI into its destination. */
    @Implements(DownloadManager::class)
    class DeviceDownloads : ShadowDownloadManager() {
        /**
         * The base enqueue records the request and returns its id. The transfer runs on a new
         * thread, so enqueue returns at once, as the real service does.
         */
        @Implementation
        public override fun enqueue(request: DownloadManager.Request): Long = super.enqueue(request).also {
            val r = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
            r.status = DownloadManager.STATUS_RUNNING
            thread {
                // A real HTTP read from the local server. If it throws, the thread ends and the
                // status stays running.
                val bytes = java.net.URL(r.uri.toString()).readBytes()
                File(r.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
                // The status becomes successful only after the file and the byte counts are in
                // place.
                r.totalSize = bytes.size.toLong(); r.bytesSoFar = r.totalSize; r.status = DownloadManager.STATUS_SUCCESSFUL
            }
        }
    }

    @Test
    @Config(shadows = [DeviceDownloads::class])
    fun pixabayDownloadPutsTheLargeImageOnTheTrack() {
        val server = pixabayServer(1)
        try {
            startWithImages(); val track = addImageTrack()
            val vm = pixabaySearch("sunset")
            waitFor { vm.items.value.size == 2 }
            val grid = laidOut(d.find(d.shown().requireView(), RecyclerView::class.java)!!)
            d.clickables(grid.findViewHolderForAdapterPosition(0)!!.itemView).first().performClick(); d.idle()
            assertEquals(R.id.pixabay_download_fragment, d.main.navController.currentDestination!!.id)
            // The progress bar shows only once a download runs.
            assertFalse(d.find(d.shown().requireView(), LinearProgressIndicator::class.java)!!.isShown)
            // Starts the download through DownloadManager, which this test's shadow serves.
            d.shown().requireView().findViewByText("Download").performClick(); d.idle()
            waitFor { d.main.navController.currentDestination!!.id == R.id.home_fragment }
            // The expected file is Pixabay/1.jpg in the public Downloads folder. Its bytes must
            // equal the served sunset-1.jpg.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pixabay/1.jpg")
            assertTrue(file.readBytes().contentEquals(File(d.app.cacheDir, "pixabay/sunset-1.jpg").readBytes()))
            assertEquals(file.path, track.mediaPath)
            // The auto-save writes the download once its delay has passed.
            waitFor { d.savedFile().filterIsInstance<ImageTrack>().map { it.mediaPath } == listOf(file.path, "") }
        } finally { server.stop() }
    }
}
