/*
 * Compares media items by upper-cased title, in the root locale. For example, "apple" and "Banana"
 * become "APPLE" and "BANANA", so apple comes first.
 */
package app.picker

import app.ui2.MediaItem
import java.util.Comparator
import java.util.Locale

class CaseInsensitiveTitleOrderComparator : Comparator<MediaItem> {
    override fun compare(
        p1: MediaItem,
        p2: MediaItem,
    ): Int {
        val ops1 = p1.title.uppercase(Locale.ROOT)
        val ops2 = p2.title.uppercase(Locale.ROOT)
        return compareValues(
            ops1,
            ops2
        )
    }
}
