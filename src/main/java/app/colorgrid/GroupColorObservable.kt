/*
 * Delegate behind GroupColorAdapter.list, initially empty. Each assignment is diffed against the
 * previous list, and the updates are dispatched to the adapter.
 */
package app.colorgrid

import app.ui.calculateDiff
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GroupColorObservable(
    private val adapter: GroupColorAdapter
) : ObservableProperty<List<GroupItem>>(emptyList()) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<GroupItem>,
        newValue: List<GroupItem>
    ) {
        val diff = calculateDiff(oldValue, newValue)
        diff.dispatchUpdatesTo(adapter)
    }
}
