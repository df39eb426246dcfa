/*
 * Orders media items by title without regard to case. Both titles are upper-cased in the root
 * locale, so the order does not depend on device language.
 */
package app.picker

import app.ui2.MediaItem
import java.util.Comparator
import java.util.Locale

class CaseInsensitiveTitleComparator : Comparator<MediaItem> {
    override fun compare(
        p1: MediaItem,
        p2: MediaItem,
    ): Int {
        val cp1 = p1.title.uppercase(Locale.ROOT)
        val cp2 = p2.title.uppercase(Locale.ROOT)
        return compareValues(
            cp1,
            cp2
        )
    }
}
