/*
 * Keeps the media adapter's list. After each assignment, the old and new lists are diffed and the
 * changes are dispatched to that adapter. Setting a list is what refreshes the rows.
 */
package app.picker

import app.ui.calculateDiff
import app.ui2.MediaItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MediaListProperty(
    private val adapter: MediaAdapter
) : ObservableProperty<List<MediaItem>>(emptyList()) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<MediaItem>,
        newValue: List<MediaItem>,
    ) {
        val diff = calculateDiff(
            old = oldValue,
            new = newValue
        )
        diff.dispatchUpdatesTo(adapter)
    }

}
