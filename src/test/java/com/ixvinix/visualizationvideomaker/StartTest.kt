package com.ixvinix.visualizationvideomaker

import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.ixvinix.visualizationvideomaker.ui.HomeFragment
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(5) { ShadowLooper.idleMainLooper() }
        return activity
    }

    @Test
    fun coldStartShowsHomeWithPlayerAndEditorPanes() {
        val activity = start()
        val mainHost = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val home = mainHost.childFragmentManager.primaryNavigationFragment
        assertTrue("home is shown, not ${home?.javaClass}", home is HomeFragment)
        val player = home!!.childFragmentManager.findFragmentById(R.id.homePlayerNavHost) as NavHostFragment
        val editor = home.childFragmentManager.findFragmentById(R.id.homeUiNavHost) as NavHostFragment
        assertEquals(R.id.player_fragment, player.navController.currentDestination?.id)
        val editorDestination = editor.navController.currentDestination?.id
        assertTrue(editorDestination == R.id.track_list_fragment || editorDestination == R.id.simple_edit_fragment)
    }

    @Test
    fun darkModeSettingYesTurnsNightModeOn() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dark_mode", "Yes").commit()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
