/*
 * Clock text for media lengths, with a fixed US locale.
 */
package app.util

import java.util.Locale

/** Formats a duration for the media lists. */
object DurationFormat {
    /** Milliseconds as "m:ss", or "h:mm:ss" from one hour on. */
    fun format(ms: Long): String {
        // Integer division drops the leftover milliseconds: 59999 ms shows 0:59, and 3725000 ms
        // shows 1:02:05.
        val totalSec = ms / 1000
        val h = totalSec / 3600
        val m = totalSec / 60 % 60
        val s = totalSec % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%d:%02d", m, s)
    }
}
