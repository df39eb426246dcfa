/*
 * Drives the player's settings screens through real clicks and checks both what is stored and what
 * the preview applies. `openSettings` presses the player's stopButton and checks that the settings
 * destination is reached before returning its binding. Pickers are answered by enum ordinal, and
 * then the reset button goes back to Home, where the preview is expected to pick up the stored
 * values again. The colour tests also go through the custom picker and its hex code page. The
 * chroma-key test only checks that the note opens and closes.
 */
package com.ixvinix.visualizationvideomaker

import app.databinding.ColorInputBinding
import app.databinding.ColorPickerBinding2
import app.databinding.PlayerControlsBinding
import app.databinding.PlayerSettingsBinding
import app.media.AspectRatio
import app.media.ResolutionOption
import app.track.ColorPreset
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorFragment
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsFragment
import overlay.BackgroundTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The player's settings, its background colour screen and the chroma-key note, reached from the
 * app's start through the player's settings button; each setting is stored and the preview follows.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerSettingsTest {

    private val d = AppDriver()
    /**
     * Both getters read through on every access, so values are current after each click.
     */
    private val app get() = d.app
    private val settings get() = app.pl.adController

    /**
     * Reads the saved project from disk, not the live state, so it proves the setting was written.
     */
    private fun savedBackground() = d.savedFile().filterIsInstance<BackgroundTrack>().first()

    /** Opens the settings with the player's settings button. */
    private fun openSettings(): PlayerSettingsBinding {
        (d.player.binding.controlsBinding as PlayerControlsBinding).stopButton.performClick(); d.idle()
        assertEquals(R.id.player_settings_fragment, d.main.navController.currentDestination!!.id)
        return (d.shown() as PlayerSettingsFragment).binding as PlayerSettingsBinding
    }

    @Test
    fun eachSettingIsStoredAndThePreviewFollows() {
        d.start()
        val words = d.texts(d.player.requireView())
        // Fails if any view in the player shows the literal text "Button".
        assertFalse(words.toString(), "Button" in words)
        assertTrue((d.player.binding.controlsBinding.playPauseButton as MaterialButton).icon != null)
        // The test records the starting flags and expects each one inverted, so it holds whatever
        // the defaults are.
        val was = Triple(settings.showFpsOnPreview, settings.allowSwipeToMove, settings.allowPinchToResize)
        val screen = openSettings()
        screen.backgroundColorButton.performClick(); d.idle()
        d.choose(ColorPreset.Green.ordinal)
        screen.aspectRatioButton.performClick(); d.idle()
        d.choose(AspectRatio.ASPECT_1_1.ordinal)
        screen.previewQualityButton.performClick(); d.idle()
        d.choose(ResolutionOption.High.ordinal)
        // Each switch is clicked exactly once. The next assertion pairs them, in order, with the
        // fps, swipe-to-move and pinch-to-resize flags.
        screen.fadeSwitch.performClick(); screen.loopSwitch.performClick(); screen.autoPlaySwitch.performClick(); d.idle()
        assertEquals(Triple(!was.first, !was.second, !was.third),
            Triple(settings.showFpsOnPreview, settings.allowSwipeToMove, settings.allowPinchToResize))
        assertEquals(ResolutionOption.High, settings.renderingQuality)

        // Creates a file under preset_thumbnail that the render button is expected to remove.
        val thumbnail = app.pl.getCacheFile("preset_thumbnail/a.png").file.apply { parentFile!!.mkdirs(); writeText("x") }
        screen.renderButton.performClick()
        // Polls up to 20 times, sleeping 100 ms only while the file remains, so it waits at most
        // about two seconds and stops early once the file is gone.
        repeat(20) { if (thumbnail.exists()) { Thread.sleep(100); d.idle() } }
        assertFalse(thumbnail.exists())

        // Back on Home, the player builds its preview again and its collectors apply what is stored.
        screen.resetButton.performClick(); d.idle()
        assertEquals(ColorPreset.Green.color, savedBackground().backgroundColor)
        assertEquals(AspectRatio.ASPECT_1_1, savedBackground().aspectRatio)
        val view = d.player.binding.visualizer
        // The remaining checks read the view and the touch listener, not the stored settings.
        assertEquals(ColorPreset.Green.color, view.renderingEngine.backgroundColor)
        assertEquals(AspectRatio.ASPECT_1_1, view.aspectRatio)
        assertEquals(ResolutionOption.High, view.quality)
        assertEquals(!was.first, view.renderingEngine.showFps)
        assertEquals(!was.second, d.player.touchListener.moveEnabled)
        assertEquals(!was.third, d.player.touchListener.zoomEnabled)
    }

    @Test
    fun aCustomColourFromThePickerIsStoredAndThePreviewClearsWithIt() {
        d.start()
        openSettings().backgroundColorButton.performClick(); d.idle()
        d.choose(ColorPreset.Custom.ordinal)
        assertEquals(R.id.background_color_fragment, d.main.navController.currentDestination!!.id)
        val screen = (d.shown() as BackgroundColorFragment).binding
        // The colour is applied immediately: the next line checks it before the screen is left.
        screen.colorInclude.colorPicker.setColor(0xFF336699.toInt(), true); d.idle()
        assertEquals(0xFF336699.toInt(), app.pl.adManager.getBackgroundColor())
        (screen as ColorPickerBinding2).colorButton.performClick(); d.idle()
        assertEquals(R.id.player_settings_fragment, d.main.navController.currentDestination!!.id)
        ((d.shown() as PlayerSettingsFragment).binding as PlayerSettingsBinding).resetButton.performClick(); d.idle()
        assertEquals(0xFF336699.toInt(), savedBackground().backgroundColor)
        // Both the saved background and the engine's clear colour must carry the custom value.
        assertEquals(0xFF336699.toInt(), d.player.binding.visualizer.renderingEngine.backgroundColor)
    }

    @Test
    fun theColourCodePageShowsTheColourPickedAndTakesACode() {
        d.start()
        openSettings().backgroundColorButton.performClick(); d.idle()
        d.choose(ColorPreset.Custom.ordinal)
        val picker = (d.shown() as BackgroundColorFragment).binding.colorInclude
        picker.colorPicker.setColor(0xFF336699.toInt(), true); d.idle()
        // Switching the rail item swaps the picker's content to the colour code page.
        picker.navigationRail.selectedItemId = R.id.color_picker_page_color_code; d.idle()
        val code = (picker.contentBinding as ColorInputBinding).editText
        // The code is eight hex digits with alpha first, matching the colour set just above.
        assertEquals("FF336699", code.text.toString())
        // Typed a key at a time: a code that parses before its last key is not rewritten under the finger.
        code.setText(""); "80112233".forEach { code.append(it.toString()); d.idle() }
        assertEquals("80112233", code.text.toString())
        // An alpha of 0x80 survives the typing, so the stored colour keeps the code's alpha byte.
        assertEquals(0x80112233.toInt(), app.pl.adManager.getBackgroundColor())
    }

    @Test
    fun theChromaKeyNoteOpensFromTheSettingsAndCloses() {
        d.start()
        openSettings().chromaKeyButton.performClick(); d.idle()
        assertEquals(R.id.chroma_key_note_dialog, d.main.navController.currentDestination!!.id)
        // The first clickable in the note is expected to dismiss it and return to settings.
        d.clickables(d.shown().requireView()).first().performClick(); d.idle()
        assertEquals(R.id.player_settings_fragment, d.main.navController.currentDestination!!.id)
    }
}
