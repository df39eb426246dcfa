package app.simple

import androidx.recyclerview.widget.DiffUtil
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * An observer that applies changes to the adapter on updating the list of adapter items.
 */
class ListChangeObserver(
    private val adapter: SimpleEditAdapter
) : ObservableProperty<List<ListItem>>(listOf()) {

    /**
     * Runs after the new list is stored. Move detection is on, and because contents never compare
     * equal every kept row is rebound.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<ListItem>,
                             newValue: List<ListItem>) {
        DiffUtil.calculateDiff(SimpleEditAdapter.ItemDiffCallback(oldValue, newValue), true)
                .dispatchUpdatesTo(adapter)
    }
}
