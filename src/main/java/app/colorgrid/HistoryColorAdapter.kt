package app.colorgrid

import androidx.lifecycle.t_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorPickerBindingBase
import app.ui.IndexItem
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import t1.l0_2

class HistoryColorAdapter(
    lifecycleOwner: l0_2,
    private val viewModel: ColorPickerViewModel,
    initialList: List<IndexItem>
) : RecyclerView.f_2<RecyclerView.d0_2>() {
    private val listDelegate = HistoryColorObservable(this)
    private var list by listDelegate

    /**
     * The initial list is set last, and its diff against the empty default goes through this
     * adapter.
     */
    init {
        m()
        n(RecyclerView.f_2.a_2.PREVENT_WHEN_EMPTY)
        // This runs before mLifecycleOwner is set. That is fine only while the diff does not
        // create view holders at once.
        list = initialList
    }

    private val mLifecycleOwner: t_2 = lifecycleOwner

    override fun c(): Int = list.size

    /**
     * A position out of range gives id 0 instead of throwing. Otherwise the item's index is the
     * stable id.
     */
    override fun d(position: Int): Long = list.getOrNull(position)?.index?.toLong() ?: 0

    override fun g(holder: RecyclerView.d0_2, position: Int) {
        if (holder is HistoryViewHolder) {
            val color = list[position].index
            val binding = holder.binding
            binding.color = viewModel
            binding.colorValue = color
        }
    }

    override fun h(parent: RecyclerView, viewType: Int): RecyclerView.d0_2 =
        HistoryViewHolder(
            inflateBinding(R.layout.holder_color_history_color, parent, mLifecycleOwner)
        )

    class HistoryViewHolder(val binding: ColorPickerBindingBase) : RecyclerView.d0_2(binding.e)
}
