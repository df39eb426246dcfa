package app.preset

import app.observe.ObservableProperty
import app.ui.calculateDiff
import kotlin.reflect.KProperty

class PatternPresetListProperty(
    val adapter: PatternPresetAdapter
) : ObservableProperty<List<PatternPresetItemModel>>(emptyList()) {

    override fun afterChange(
        oldValue: List<PatternPresetItemModel>,
        newValue: List<PatternPresetItemModel>,
        property: KProperty<*>
    ) {
        calculateDiff(oldValue, newValue).dispatchUpdatesTo(adapter)
    }
}
