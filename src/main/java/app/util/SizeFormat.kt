/*
 * Readable file sizes in steps of 1024, with a US decimal point.
 */
package app.util

import java.util.Locale

/** Formats a file size for the lists. */
object SizeFormat {
    /** Bytes as "512 B", "12.3 KB", "4.5 MB" or "1.2 GB". */
    fun format(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        // 1536000 bytes becomes 1500 KB, then 1.46 MB, shown as 1.5 MB. The loop stops at TB, and
        // values from 0 to 1023 keep their exact byte count.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$bytes B" else String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
