package com.ixvinix.visualizationvideomaker

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.EditMode
import app.trackitems.TrackItemType
import app.trackitems.TrackListAdapter
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The track list as the app shows it: started as Android starts it, in the Advanced edit mode. */
@RunWith(RobolectricTestRunner::class)
class TrackListTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    private fun start(): Pair<NavHostFragment, RecyclerView> {
        app.pl.adController.editMode = EditMode.Advanced
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val home = main.childFragmentManager.primaryNavigationFragment!!
        val player = (home.childFragmentManager.findFragmentById(R.id.homePlayerNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
        // Robolectric has no GL thread: the player's first frame is reported as the device reports it.
        player.renderCallback.onRenderStarted()
        Thread.sleep(500); idle(); Thread.sleep(300); idle()
        val ui = home.childFragmentManager.findFragmentById(R.id.homeUiNavHost) as NavHostFragment
        val list = ui.childFragmentManager.primaryNavigationFragment as TrackListFragment
        val rv = find(list.requireView(), RecyclerView::class.java)!!
        return ui to rv
    }

    private fun <T> find(v: android.view.View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v)
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }

    private fun rows(rv: RecyclerView) = (rv.adapter as TrackListAdapter).list

    /** Lays the list out as the screen would and answers the row views. */
    private fun views(rv: RecyclerView): List<android.view.View> {
        val spec = android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY)
        idle(); rv.measure(spec, spec); rv.layout(0, 0, 5000, 5000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    @Test
    fun showsTheSavedTracks() {
        val (_, rv) = start()
        val types = rows(rv).map { it.type }
        assertTrue("rows $types", types.containsAll(listOf(TrackItemType.Spectrum, TrackItemType.Image)))
        assertEquals(rows(rv).size, views(rv).size)
    }
}
