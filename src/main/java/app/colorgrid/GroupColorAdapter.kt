package app.colorgrid

import androidx.lifecycle.t_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractColorPresetBinding
import app.databinding.SettingsBinding2
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import t1.l0_2

class GroupColorAdapter(lifecycleOwner: l0_2) : RecyclerView.f_2<RecyclerView.d0_2>() {
    private val listDelegate = GroupColorObservable(this)
    var list by listDelegate

    /**
     * Runs before mLifecycleOwner is assigned, so nothing here may use it.
     */
    init {
        m()
        n(RecyclerView.f_2.a_2.PREVENT_WHEN_EMPTY)
    }

    private val mLifecycleOwner: t_2 = lifecycleOwner

    override fun c(): Int = list.size

    /**
     * The stable id comes from each item's id, which should be unique within the list.
     */
    override fun d(position: Int): Long = list[position].id

    /**
     * The ordinal maps back through GroupColorParam.Type.entries in h, so the enum order must stay
     * the same in both places.
     */
    override fun e(position: Int): Int = list[position].type.ordinal

    override fun g(holder: RecyclerView.d0_2, position: Int) {
        val item = list[position]
        // A holder and item whose kinds do not match are left unbound.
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

    override fun h(parent: RecyclerView, viewType: Int): RecyclerView.d0_2 =
        when (GroupColorParam.Type.entries[viewType]) {
            GroupColorParam.Type.SOLID ->
                GroupSolidViewHolder(
                    inflateBinding(R.layout.holder_color_grid_group_solid, parent, mLifecycleOwner)
                )

            GroupColorParam.Type.PRESET ->
                GroupPresetViewHolder(
                    inflateBinding(R.layout.holder_color_grid_group_preset, parent, mLifecycleOwner)
                )
        }

    class GroupPresetViewHolder(
        val binding: AbstractColorPresetBinding
    ) : RecyclerView.d0_2(binding.e)

    class GroupSolidViewHolder(
        val binding: SettingsBinding2
    ) : RecyclerView.d0_2(binding.e)
}
