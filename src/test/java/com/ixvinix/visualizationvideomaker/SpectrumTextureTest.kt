/*
 * Runs the image texture flow for the spectrum from a real app start: one image is put on the
 * device, the spectrum opens from the track list, and its colours are switched to the custom
 * texture page. That page starts with its pick box shown and no preview. The box opens the image
 * picker on the main nav controller, and a pick there must set the spectrum's texture path and
 * reach the autosaved file and the preview queue. The page is built again on the way back, and it
 * must then show the image's name and size.
 */
package com.ixvinix.visualizationvideomaker

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ZenviNiaBinding13
import app.databinding.ZenviNiaBinding7
import app.media.FillType
import app.trackitems.TrackItemType
import app.trackitems.TrackListAdapter
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNia0Fragment
import overlay.LineParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The spectrum's image texture from the app's start, picked from the device's images as ImagesTest picks them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpectrumTextureTest {

    /**
     * ImagesTest is used as a helper here. It owns the AppDriver and sets up the device's images.
     */
    private val images = ImagesTest()
    /**
     * Delegates to the helper's driver, so every d call below acts on the app that the helper
     * started.
     */
    private val d get() = images.d

    /** The page that the colours screen shows. */
    private fun page(): ZenviNiaBinding7 {
        // The colours screen hosts an inner NavHostFragment. Its primary fragment is the fill type
        // page that is open.
        val pages = d.ui.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as NavHostFragment
        return DataBindingUtil.getBinding(pages.childFragmentManager.primaryNavigationFragment!!.requireView())!!
    }

    @Test
    fun theTexturePagesBoxPicksAnImageThatBecomesTheSpectrumsTexture() {
        // Starts the app with one 40×20 PNG named stone.png and keeps the path it returns.
        val (stone) = images.startWithImages(Triple("stone.png", 40, 20))
        val spectrum = d.tracks().filterIsInstance<LineParams>().first()
        // The track list's spectrum row, the hub's Colours, the fill type popup's image texture.
        val list = images.laidOut(d.find(d.ui.childFragmentManager.primaryNavigationFragment!!.requireView(), RecyclerView::class.java)!!)
        // Opens the spectrum row at the list position where the adapter holds the Spectrum item.
        list.findViewHolderForAdapterPosition((list.adapter as TrackListAdapter).list.indexOfFirst { it.type == TrackItemType.Spectrum })!!
            .itemView.performClick(); d.idle()
        ((d.ui.childFragmentManager.primaryNavigationFragment as ZenviNia0Fragment).binding as ZenviNiaBinding13).colorsButton.performClick(); d.idle()
        val colors = d.ui.childFragmentManager.primaryNavigationFragment!!.requireView()
        d.clickables(colors).first { it.isShown && (it as? TextView)?.text == d.app.getString(R.string.solid) }.performClick(); d.idle()
        d.choose(FillType.CustomTexture.ordinal)
        var page = page()
        // With no texture picked, the page offers the pick box and hides the image preview.
        assertTrue(page.colorBalanceContainer.isShown)
        assertFalse(page.previewLayout.isShown)

        page.colorBalanceContainer.performClick(); d.idle()
        assertEquals(R.id.image_picker_fragment, d.main.navController.currentDestination!!.id)
        // Gives the picker's image query real time to finish before its grid is read.
        d.idle(); Thread.sleep(300); d.idle()
        d.clickables(images.pickerGrid(R.id.rvListAll).findViewHolderForAdapterPosition(0)!!.itemView).first().performClick(); d.idle()
        // Real time for the pick to be applied and autosaved before the asserts.
        Thread.sleep(600); d.idle()

        assertEquals(stone, spectrum.customTexturePath)
        assertEquals(FillType.CustomTexture, spectrum.fillType)
        assertEquals(stone, d.savedFile().filterIsInstance<LineParams>().first().customTexturePath)
        // The preview has the spectrum for its next frame; the page, made anew on the way back, shows the image.
        assertTrue(d.player.binding.visualizer.renderingEngine.pendingTracks!!.any { it === spectrum })
        page = page()
        assertTrue(page.previewLayout.isShown)
        assertFalse(page.colorBalanceContainer.isShown)
        assertEquals(listOf("stone.png", "40x20"), d.texts(page.previewLayout))
    }
}
