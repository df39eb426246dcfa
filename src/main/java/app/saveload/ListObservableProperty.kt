/*
 * Holds the adapter's row list as a delegated property; every assignment diffs old against new
 * rows and dispatches updates to the adapter.
 */
package app.saveload

import app.ui.calculateDiff
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListObservableProperty(
    private val owner: SaveLoadAdapter
) : ObservableProperty<List<SaveListItem>>(emptyList()) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<SaveListItem>,
        newValue: List<SaveListItem>
    ) {
        calculateDiff(oldValue, newValue).dispatchUpdatesTo(owner)
    }
}
