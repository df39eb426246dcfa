/*
 * Every assignment to the adapter's list diffs the previous list against the new one and sends the
 * resulting changes to AlphaPresetAdapter.
 */
package app.preset

import app.observe.ObservableProperty
import app.ui.calculateDiff
import kotlin.reflect.KProperty

class AlphaPresetListProperty(
    val adapter: AlphaPresetAdapter
) : ObservableProperty<List<AlphaPresetItem>>(emptyList()) {

    override fun afterChange(
        oldValue: List<AlphaPresetItem>,
        newValue: List<AlphaPresetItem>,
        property: KProperty<*>
    ) {
        calculateDiff(oldValue, newValue).dispatchUpdatesTo(adapter)
    }
}
