/*
 * Checks, for each edit mode, that launching the app from its launch intent lands on Home with
 * both inner panes on the right screens. The parameterized runner builds one test instance per row
 * of cases(), passing the mode and the destination the editor pane must show. The mode is written
 * to the app's ad controller before the activity is built, so the value is in place when Home
 * starts.
 */
package com.ixvinix.visualizationvideomaker

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.billing.EditMode
import com.ixvinix.visualizationvideomaker.ui.HomeFragment
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The app opens as Android opens it (the launcher activity through App): MainActivity leaves its
 * blank screen for Home, whose player pane shows the player and whose editor pane opens the editor
 * that the edit_mode setting names.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class HomeStartTest(private val mode: EditMode, private val editorDestination: Int) {

    companion object {
        /**
         * Each array is one run: the EditMode for the constructor and the editor pane's expected
         * destination id. The name pattern labels each run by its mode.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun cases() = listOf(
            arrayOf<Any>(EditMode.Simple, R.id.simple_edit_fragment),
            arrayOf<Any>(EditMode.Advanced, R.id.track_list_fragment),
        )
    }

    @Test
    fun opensHomeWithThePlayerAndTheEditorOfTheEditMode() {
        val app = RuntimeEnvironment.getApplication() as App
        // Set before buildActivity, so Home reads this mode rather than whatever was stored
        // before.
        app.pl.adController.editMode = mode
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Several passes let navigation that is posted while the outer graph starts run before the
        // nested hosts are read.
        repeat(5) { ShadowLooper.idleMainLooper() }

        val main = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val home = main.childFragmentManager.primaryNavigationFragment
        assertTrue("main graph shows $home", home is HomeFragment)
        assertEquals(R.id.player_fragment, currentDestination(home!!, R.id.homePlayerNavHost))
        assertEquals(editorDestination, currentDestination(home, R.id.homeUiNavHost))
    }

    /**
     * Looks up the NavHostFragment with that id among host's children and returns its controller's
     * current destination id, or null when it has none yet.
     */
    private fun currentDestination(host: Fragment, id: Int): Int? =
        (host.childFragmentManager.findFragmentById(id) as NavHostFragment).navController.currentDestination?.id
}
