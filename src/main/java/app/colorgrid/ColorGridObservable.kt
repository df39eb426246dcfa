/*
 * Delegate behind ColorGridAdapter.list, starting empty. After every assignment it diffs the old
 * list against the new one and dispatches the resulting updates to the adapter.
 */
package app.colorgrid

import app.ui.calculateDiff
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ColorGridObservable(
    private val adapter: ColorGridAdapter
) : ObservableProperty<List<ColorSampleParam>>(emptyList()) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<ColorSampleParam>,
        newValue: List<ColorSampleParam>
    ) {
        val diff = calculateDiff(oldValue, newValue)
        diff.dispatchUpdatesTo(adapter)
    }
}
