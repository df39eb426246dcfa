/*
 * Sorts media items by title ignoring case. Root-locale upper-casing keeps the result the same on
 * every device language setting.
 */
package app.picker

import app.ui2.MediaItem
import java.util.Comparator
import java.util.Locale

class CaseInsensitiveTitleCompareComparator : Comparator<MediaItem> {
    override fun compare(
        p1: MediaItem,
        p2: MediaItem,
    ): Int {
        val ft1 = p1.title.uppercase(Locale.ROOT)
        val ft2 = p2.title.uppercase(Locale.ROOT)
        return compareValues(
            ft1,
            ft2
        )
    }
}
