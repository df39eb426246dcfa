package app.colorgrid

import androidx.lifecycle.t_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorPresetBinding
import app.databinding.SettingsBinding
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import t1.l0_2

class ColorGridAdapter(lifecycleOwner: l0_2) : RecyclerView.f_2<RecyclerView.d0_2>() {
    private val listDelegate = ColorGridObservable(this)
    var list by listDelegate

    /**
     * Runs before mLifecycleOwner is assigned, so nothing in this block may use it.
     */
    init {
        m()
        n(RecyclerView.f_2.a_2.PREVENT_WHEN_EMPTY)
    }

    private val mLifecycleOwner: t_2 = lifecycleOwner

    override fun c(): Int = list.size

    /**
     * The stable id comes from each item's own id, so ids should be unique within the list.
     */
    override fun d(position: Int): Long = list[position].id

    /**
     * The view type is the enum ordinal, and h reads it back through Type.entries, so the two must
     * use the same enum order.
     */
    override fun e(position: Int): Int = list[position].type.ordinal

    override fun g(holder: RecyclerView.d0_2, position: Int) {
        val item = list[position]
        // A holder and item whose kinds do not match are left unbound.
        when {
            holder is SolidViewHolder && item is SolidItem -> {
                holder.binding.viewModel = item
            }
            holder is PresetViewHolder && item is GradientItem -> {
                val b = holder.binding
                b.preset = item
                val p = item.preset
                b.presetView.setColorPreset(p)
            }
        }
    }

    override fun h(parent: RecyclerView, viewType: Int): RecyclerView.d0_2 =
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
    ) : RecyclerView.d0_2(binding.e)

    class SolidViewHolder(
        val binding: SettingsBinding
    ) : RecyclerView.d0_2(binding.e)
}
