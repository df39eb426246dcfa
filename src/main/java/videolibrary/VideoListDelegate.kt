/*
 * A property delegate that starts from an empty list; every assignment diffs the old list against
 * the new one and dispatches the changes to the adapter.
 */
package videolibrary

import app.ui.calculateDiff
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class VideoListDelegate(private val adapter: VideoAdapter) :
    ObservableProperty<List<VideoItem>>(emptyList()) {
    override fun afterChange(property: KProperty<*>, oldValue: List<VideoItem>, newValue: List<VideoItem>) {
        val diff = calculateDiff(oldValue, newValue)
        diff.dispatchUpdatesTo(adapter)
    }
}
