/*
 * Checks that the app's string resources load, and that NormalizedRect flips the vertical axis of
 * the rectangle it is given. The test runs with a plain Application so that only resources are
 * involved.
 */
package com.ixvinix.visualizationvideomaker

import android.graphics.RectF
import app.media.NormalizedRect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun appResourcesLoad() {
        assertEquals("Visualization Video Maker", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }

    @Test
    fun normalizedRectFlipsTheVerticalAxis() {
        val rect = NormalizedRect()
        // With top 0.2 and bottom 0.9, the flipped bounds become 1 - 0.9 = 0.1 and 1 - 0.2 = 0.8,
        // while getTop still returns the 0.2 that was given.
        rect.setRect(RectF(0.1f, 0.2f, 0.3f, 0.9f))
        assertEquals(0.1f, rect.bounds.top, 1e-6f)
        assertEquals(0.8f, rect.bounds.bottom, 1e-6f)
        assertEquals(0.2f, rect.getTop(), 1e-6f)
    }
}
