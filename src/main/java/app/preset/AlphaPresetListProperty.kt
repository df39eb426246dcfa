package app.preset

import kotlin.properties.ObservableProperty
import app.ui.calculateDiff
import kotlin.reflect.KProperty

class AlphaPresetListProperty(
    val adapter: AlphaPresetAdapter
) : ObservableProperty<List<AlphaPresetItem>>(emptyList()) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<AlphaPresetItem>,
        newValue: List<AlphaPresetItem>
    ) {
        calculateDiff(oldValue, newValue).dispatchUpdatesTo(adapter)
    }
}
