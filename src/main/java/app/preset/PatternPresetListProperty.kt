/*
 * Each assignment to PatternPresetAdapter's list compares the old and new lists and dispatches
 * only the changes to the adapter, instead of reloading the whole list.
 */
package app.preset

import app.observe.ObservableProperty
import app.ui.calculateDiff
import kotlin.reflect.KProperty

class PatternPresetListProperty(
    val adapter: PatternPresetAdapter
) : ObservableProperty<List<PresetItemModel>>(emptyList()) {

    override fun afterChange(
        oldValue: List<PresetItemModel>,
        newValue: List<PresetItemModel>,
        property: KProperty<*>
    ) {
        calculateDiff(oldValue, newValue).dispatchUpdatesTo(adapter)
    }
}
