package fontpicker

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FontPickerBinding
import app.ui.calculateDiff
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm

/** List of font families (layout holder_font). */
open class FontPickerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: FontPickerVm
) : RecyclerView.Adapter<FontPickerAdapter.FontViewHolder>() {

    var items: List<FontItem> = emptyList()
        set(value) {
            val old = field
            field = value
            calculateDiff(old, value).dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        holder.binding.setVm(vm)
        holder.binding.setItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder =
        FontViewHolder(inflateBinding(R.layout.holder_font, parent, lifecycleOwner))

    class FontViewHolder(val binding: FontPickerBinding) : RecyclerView.ViewHolder(binding.root)
}
