/*
 * Compares media titles ignoring case. It upper-cases both titles in the root locale, so "zeta"
 * sorts after "Alpha" whatever the device language is.
 */
package app.picker

import app.ui2.MediaItem
import java.util.Comparator
import java.util.Locale

class CaseInsensitiveTitleSortComparator : Comparator<MediaItem> {
    override fun compare(
        p1: MediaItem,
        p2: MediaItem,
    ): Int {
        val upper1 =
            p1.title.uppercase(Locale.ROOT)
        val upper2 =
            p2.title.uppercase(Locale.ROOT)
        return compareValues(
            upper1,
            upper2
        )
    }
}
