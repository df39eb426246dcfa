/*
 * Orders media items ascending by title; compareValues places null titles first.
 */
package app.picker

import app.ui2.MediaItem
import java.util.Comparator

class SearchResultComparator<T> : Comparator<MediaItem> {
    override fun compare(o1: MediaItem, o2: MediaItem): Int {
        return compareValues(o1.title, o2.title)
    }
}
