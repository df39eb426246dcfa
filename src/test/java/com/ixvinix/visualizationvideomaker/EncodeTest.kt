package com.ixvinix.visualizationvideomaker

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DraroVanBinding7
import app.databinding.TrackListBaseBinding
import app.databinding.VideoBitrateInputBinding
import app.trackitems.TrackItemType
import app.trackitems.TrackListAdapter
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListFragment
import encoder.VideoPresets
import overlay.AudioTrack2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
