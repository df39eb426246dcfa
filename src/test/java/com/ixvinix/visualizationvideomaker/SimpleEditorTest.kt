package com.ixvinix.visualizationvideomaker

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.billing.EditMode
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The simple editor from the app's start (edit_mode Simple): its tabs and the screens they open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimpleEditorTest {
    private val d = AppDriver()

    private fun simple() = d.ui.childFragmentManager.primaryNavigationFragment!!
    private fun page(): Fragment = (simple().childFragmentManager.findFragmentById(R.id.simpleEditPagesNavHost) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!
    private fun tab(i: Int) { d.find(simple().requireView(), TabLayout::class.java)!!.let { it.selectTab(it.getTabAt(i)) }; d.idle() }

    @Test
    fun audioTabShowsTheSampleSongCardAndNoPlaceholders() {
        d.saveProject(); d.start(EditMode.Simple)
        assertEquals(listOf("Sample song: Wisdom in the Sun", "Select audio", "Watch a video and hide ads"), d.texts(page().requireView()))
    }

    @Test
    fun createVideoTabOpensTheEncodeSettings() {
        d.saveProject(); d.start(EditMode.Simple)
        tab(4)
        assertEquals(R.id.encode_settings_fragment, d.main.navController.currentDestination!!.id)
    }
}
