/*
 * Formats in the default time zone, making a new formatter per call so no SimpleDateFormat is
 * shared.
 */
package app.text

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats epoch milliseconds for the logs. */
object DateFormats {
    fun formatTime(ms: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(ms))
}
