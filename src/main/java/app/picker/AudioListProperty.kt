/*
 * Keeps the adapter's list of keyed items. After each assignment, the old and new lists are diffed
 * and the diff is dispatched to the adapter. Assigning a list is how the rows get updated.
 */
package app.picker

import app.ui.calculateDiff
import app.ui2.KeyedItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AudioListProperty(
    private val adapter: AudioPickerAdapter
) : ObservableProperty<List<KeyedItem>>(emptyList()) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<KeyedItem>,
        newValue: List<KeyedItem>,
    ) {
        val diff = calculateDiff(
            old = oldValue,
            new = newValue
        )
        diff.dispatchUpdatesTo(adapter)
    }

}
