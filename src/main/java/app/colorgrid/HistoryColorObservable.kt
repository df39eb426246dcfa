/*
 * Delegate behind HistoryColorAdapter.list, starting empty. Every assignment, including the
 * adapter's initial one, is diffed against the previous list, and the updates are dispatched to
 * the adapter.
 */
package app.colorgrid

import app.ui.IndexItem
import app.ui.calculateDiff
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class HistoryColorObservable(
    private val adapter: HistoryColorAdapter
) : ObservableProperty<List<IndexItem>>(emptyList()) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<IndexItem>,
        newValue: List<IndexItem>
    ) {
        val diff = calculateDiff(oldValue, newValue)
        diff.dispatchUpdatesTo(adapter)
    }
}
