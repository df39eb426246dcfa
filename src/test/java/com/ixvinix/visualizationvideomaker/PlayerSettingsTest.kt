package com.ixvinix.visualizationvideomaker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorPickerBinding2
import app.databinding.PlayerControlsBinding
import app.databinding.PlayerSettingsBinding
import app.media.AspectRatio
import app.media.ResolutionOption
import app.track.ColorPreset
import app.track.TrackJsonCodec
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorFragment
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsFragment
import overlay.BackgroundTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The player's settings, its background colour screen and the chroma-key note, reached from the
 * app's start through the player's settings button; each setting is stored and the preview follows.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerSettingsTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val settings get() = app.pl.adController
    private lateinit var main: NavHostFragment

    private fun idle() = repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    private fun start() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        main = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        // Robolectric has no GL thread: the player's first frame is reported as the device reports it.
        player().renderCallback.onRenderStarted()
        Thread.sleep(500); idle()
    }

    private fun player(): PlayerFragment {
        val home = main.childFragmentManager.primaryNavigationFragment!!
        return (home.childFragmentManager.findFragmentById(R.id.homePlayerNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as PlayerFragment
    }

    private fun shown(): Fragment = main.childFragmentManager.fragments.last()

    private fun savedBackground() = TrackJsonCodec.parseTracks(app.pl.getInternalFile("tracklist.json").readText())
        .filterIsInstance<BackgroundTrack>().first()

    private fun texts(v: View): List<String> = if (!v.isShown) emptyList() else
        listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the settings with the player's settings button. */
    private fun openSettings(): PlayerSettingsBinding {
        (player().binding.controlsBinding as PlayerControlsBinding).stopButton.performClick(); idle()
        assertEquals(R.id.player_settings_fragment, main.navController.currentDestination!!.id)
        return (shown() as PlayerSettingsFragment).binding as PlayerSettingsBinding
    }

    /** Taps the item of the popup menu that is on screen. */
    private fun choose(itemId: Int) {
        val rv = find(shown().requireView(), RecyclerView::class.java)!!
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec); rv.layout(0, 0, 2000, 2000)
        val position = (0 until rv.adapter!!.itemCount).first { rv.adapter!!.getItemId(it) == itemId.toLong() }
        clickables(rv.findViewHolderForAdapterPosition(position)!!.itemView).first().performClick()
        idle()
    }

    private fun <T> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }

    private fun clickables(v: View): List<View> = (if (v.hasOnClickListeners()) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickables(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun eachSettingIsStoredAndThePreviewFollows() {
        start()
        val words = texts(player().requireView())
        assertFalse(words.toString(), "Button" in words)
        assertTrue((player().binding.controlsBinding.playPauseButton as MaterialButton).icon != null)
        val was = Triple(settings.showFpsOnPreview, settings.allowSwipeToMove, settings.allowPinchToResize)
        val screen = openSettings()
        screen.backgroundColorButton.performClick(); idle()
        choose(ColorPreset.Green.ordinal)
        screen.aspectRatioButton.performClick(); idle()
        choose(AspectRatio.ASPECT_1_1.ordinal)
        screen.previewQualityButton.performClick(); idle()
        choose(ResolutionOption.High.ordinal)
        screen.fadeSwitch.performClick(); screen.loopSwitch.performClick(); screen.autoPlaySwitch.performClick(); idle()
        assertEquals(Triple(!was.first, !was.second, !was.third),
            Triple(settings.showFpsOnPreview, settings.allowSwipeToMove, settings.allowPinchToResize))
        assertEquals(ResolutionOption.High, settings.renderingQuality)

        val thumbnail = app.pl.getCacheFile("preset_thumbnail/a.png").file.apply { parentFile!!.mkdirs(); writeText("x") }
        screen.renderButton.performClick()
        repeat(20) { if (thumbnail.exists()) { Thread.sleep(100); idle() } }
        assertFalse(thumbnail.exists())

        // Back on Home, the player builds its preview again and its collectors apply what is stored.
        screen.resetButton.performClick(); idle()
        assertEquals(ColorPreset.Green.color, savedBackground().backgroundColor)
        assertEquals(AspectRatio.ASPECT_1_1, savedBackground().aspectRatio)
        val view = player().binding.visualizer
        assertEquals(ColorPreset.Green.color, view.renderingEngine.backgroundColor)
        assertEquals(AspectRatio.ASPECT_1_1, view.aspectRatio)
        assertEquals(ResolutionOption.High, view.quality)
        assertEquals(!was.first, view.renderingEngine.showFps)
        assertEquals(!was.second, player().touchListener.moveEnabled)
        assertEquals(!was.third, player().touchListener.zoomEnabled)
    }

    @Test
    fun aCustomColourFromThePickerIsStoredAndThePreviewClearsWithIt() {
        start()
        openSettings().backgroundColorButton.performClick(); idle()
        choose(ColorPreset.Custom.ordinal)
        assertEquals(R.id.background_color_fragment, main.navController.currentDestination!!.id)
        val screen = (shown() as BackgroundColorFragment).binding
        screen.colorInclude.colorPicker.setColor(0xFF336699.toInt(), true); idle()
        assertEquals(0xFF336699.toInt(), app.pl.adManager.getBackgroundColor())
        (screen as ColorPickerBinding2).colorButton.performClick(); idle()
        assertEquals(R.id.player_settings_fragment, main.navController.currentDestination!!.id)
        ((shown() as PlayerSettingsFragment).binding as PlayerSettingsBinding).resetButton.performClick(); idle()
        assertEquals(0xFF336699.toInt(), savedBackground().backgroundColor)
        assertEquals(0xFF336699.toInt(), player().binding.visualizer.renderingEngine.backgroundColor)
    }

    @Test
    fun theChromaKeyNoteOpensFromTheSettingsAndCloses() {
        start()
        openSettings().chromaKeyButton.performClick(); idle()
        assertEquals(R.id.chroma_key_note_dialog, main.navController.currentDestination!!.id)
        clickables(shown().requireView()).first().performClick(); idle()
        assertEquals(R.id.player_settings_fragment, main.navController.currentDestination!!.id)
    }
}
