package app.preset

import kotlin.properties.ObservableProperty
import app.ui.calculateDiff
import kotlin.reflect.KProperty

class PatternPresetListProperty(
    val adapter: PatternPresetAdapter
) : ObservableProperty<List<PatternPresetItemModel>>(emptyList()) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<PatternPresetItemModel>,
        newValue: List<PatternPresetItemModel>
    ) {
        calculateDiff(oldValue, newValue).dispatchUpdatesTo(adapter)
    }
}
