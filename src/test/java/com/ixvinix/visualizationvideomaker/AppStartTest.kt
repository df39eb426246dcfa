/*
 * Robolectric tests on the manifest's App. They check that the injected graph exposes an ad
 * manager and that each NotificationChannelSpec entry has a registered channel. They also check
 * that onCreate reads stored preferences. The preference tests write a value, then call onCreate a
 * second time so App reads it again.
 */
package com.ixvinix.visualizationvideomaker

import android.app.NotificationManager
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import app.billing.EditMode
import ff.NotificationChannelSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's App starts as Android starts it: its object graph, settings and channels. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Looked up on each access, so each test uses the application Robolectric created for that
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun appBuildsItsGraphAndRegistersBothNotificationChannels() {
        assertNotNull(app.pl.adManager)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (spec in NotificationChannelSpec.entries) {
            // spec.name is the assertion message, so a failure names the missing channel.
            assertNotNull(spec.name, manager.getNotificationChannel(spec.channelId()))
        }
    }

    @Test
    fun darkModeYesTurnsNightModeOn() {
        // commit() writes synchronously, so the onCreate call below already sees the value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dark_mode", "Yes").commit()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun anExistingUsersMissingEditModeBecomesAdvanced() {
        // Only track_list is written, with no edit mode stored, and the assertion expects App to
        // choose Advanced from that.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("track_list", "[]").commit()
        app.onCreate()
        assertEquals(EditMode.Advanced, app.pl.adController.editMode)
    }
}
