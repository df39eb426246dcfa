/*
 * Backs a RecyclerView of color groups in two layouts, solid and preset. Assigning `list` runs
 * through GroupColorObservable, which diffs the old list against the new one and dispatches the
 * updates here, so the list is replaced rather than mutated. An item's type ordinal is its view
 * type and picks the layout. Binding sets the item on the holder's binding, and preset holders
 * also get the preset drawn into their preset view.
 */
package app.colorgrid

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractColorPresetBinding
import app.databinding.SettingsBinding2
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R

class GroupColorAdapter(lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listDelegate = GroupColorObservable(this)
    var list by listDelegate

    init {
        // Each item's id serves as its stable id, so ids must not repeat within the list.
        setHasStableIds(true)
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private val mLifecycleOwner: LifecycleOwner = lifecycleOwner

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long = list[position].id.toLong()

    /**
     * onCreateViewHolder maps this back through GroupItem.Type.entries, so both depend on the enum
     * order.
     */
    override fun getItemViewType(position: Int): Int = list[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Mismatched holder and item kinds are not bound.
        when {
            holder is GroupSolidViewHolder && item is PresetSolidItem -> {
                holder.binding.vm = item
            }
            holder is GroupPresetViewHolder && item is PresetGradientItem -> {
                holder.binding.viewModel = item
                val p = item.preset
                holder.binding.presetView.setColorPreset(p)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (GroupItem.Type.entries[viewType]) {
            GroupItem.Type.SOLID ->
                GroupSolidViewHolder(
                    inflateBinding(R.layout.holder_color_grid_group_solid, parent, mLifecycleOwner)
                )

            GroupItem.Type.PRESET ->
                GroupPresetViewHolder(
                    inflateBinding(R.layout.holder_color_grid_group_preset, parent, mLifecycleOwner)
                )
        }

    class GroupPresetViewHolder(
        val binding: AbstractColorPresetBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class GroupSolidViewHolder(
        val binding: SettingsBinding2
    ) : RecyclerView.ViewHolder(binding.root)
}
