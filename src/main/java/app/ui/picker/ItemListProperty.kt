/*
 * Backs the adapter's item list: every assignment diffs the old list against the new one and
 * dispatches the resulting updates to the adapter.
 */
package app.ui.picker

import app.ui.calculateDiff
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItemListProperty(private val outer: PixabayAdapter) : ObservableProperty<List<PickerItem>>(
    emptyList()
) {
    override fun afterChange(property: KProperty<*>, oldValue: List<PickerItem>, newValue: List<PickerItem>) {
        calculateDiff(oldValue, newValue).dispatchUpdatesTo(outer)
    }
}
