/*
 * Backs the adapter's list: every assignment after construction diffs the old list against the new
 * one and dispatches the changes to the adapter.
 */
package app.trackitems

import app.ui.calculateDiff
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TracksDelegate(value: List<TrackActions>, val adapter: TrackListAdapter)
    : ObservableProperty<List<TrackActions>>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: List<TrackActions>, newValue: List<TrackActions>) {
        calculateDiff(oldValue, newValue).dispatchUpdatesTo(adapter)
    }
}
