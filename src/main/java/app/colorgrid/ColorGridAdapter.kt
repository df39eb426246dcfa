/*
 * Backs a RecyclerView of color samples in two layouts, solid and gradient. Assigning `list` goes
 * through ColorGridObservable, which diffs the previous list against the new one and dispatches
 * the changes here, so callers replace the list instead of mutating it. Each item's type ordinal
 * is its view type and picks the holder layout. Binding hands the item to that holder's
 * data-binding variable.
 */
package app.colorgrid

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorPresetBinding
import app.databinding.SettingsBinding
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R

class ColorGridAdapter(lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listDelegate = ColorGridObservable(this)
    var list by listDelegate

    init {
        // Ids come from each item's id, so they must be unique within the list or RecyclerView
        // will confuse holders.
        setHasStableIds(true)
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private val mLifecycleOwner: LifecycleOwner = lifecycleOwner

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long = list[position].id.toLong()

    /**
     * onCreateViewHolder turns this ordinal back through ColorSampleParam.Type.entries[viewType],
     * so both rely on the same enum order.
     */
    override fun getItemViewType(position: Int): Int = list[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // A holder and an item whose kinds don't match are left unbound.
        when {
            holder is SolidViewHolder && item is SolidItem -> {
                holder.binding.viewModel = item
            }
            holder is PresetViewHolder && item is GradientItem -> {
                val b = holder.binding
                b.preset = item
                val p = item.preset
                // Besides the binding variable, the gradient preset is passed directly to the
                // preset view so it draws that preset.
                b.presetView.setColorPreset(p)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ColorSampleParam.Type.entries[viewType]) {
            ColorSampleParam.Type.SOLID ->
                SolidViewHolder(
                    inflateBinding(R.layout.holder_color_grid_color_solid, parent, mLifecycleOwner)
                )

            ColorSampleParam.Type.GRADIENT ->
                PresetViewHolder(
                    inflateBinding(R.layout.holder_color_grid_color_preset, parent, mLifecycleOwner)
                )
        }

    class PresetViewHolder(
        val binding: ColorPresetBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class SolidViewHolder(
        val binding: SettingsBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
