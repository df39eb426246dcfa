/*
 * Lists previously used colors in a single layout. Each item's index serves as both its stable id
 * and the color value bound into the holder. The list lives in a HistoryColorObservable delegate,
 * and the shared ColorPickerViewModel is set on every bound holder.
 */
package app.colorgrid

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorPickerBindingBase
import app.ui.IndexItem
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R

class HistoryColorAdapter(
    lifecycleOwner: LifecycleOwner,
    private val viewModel: ColorPickerViewModel,
    initialList: List<IndexItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listDelegate = HistoryColorObservable(this)
    var list by listDelegate

    init {
        setHasStableIds(true)
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // The delegate is declared above this block, so it already exists here. Assigning the
        // initial list diffs it against the empty start and dispatches inserts.
        list = initialList
    }

    private val mLifecycleOwner: LifecycleOwner = lifecycleOwner

    override fun getItemCount(): Int = list.size

    /**
     * An out-of-range position yields id 0 instead of throwing.
     */
    override fun getItemId(position: Int): Long = list.getOrNull(position)?.index?.toLong() ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryViewHolder) {
            val color = list[position].index
            val binding = holder.binding
            binding.color = viewModel
            binding.colorValue = color
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistoryViewHolder(
            inflateBinding(R.layout.holder_color_history_color, parent, mLifecycleOwner)
        )

    class HistoryViewHolder(val binding: ColorPickerBindingBase) : RecyclerView.ViewHolder(binding.root)
}
