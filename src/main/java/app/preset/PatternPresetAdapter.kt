/*
 * Lists pattern presets in a RecyclerView, in the same way as AlphaPresetAdapter. Setting list
 * goes through PatternPresetListProperty, which diffs the lists and notifies this adapter. Binding
 * starts SampleBitmapCoroutine in the item's own scope while the item's stateFlow is still null.
 * Recycling the row cancels that job and clears the image.
 */
package app.preset

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import app.databinding.PresetItemBindingBase
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import kotlinx.coroutines.launch
import logging.Logger

class PatternPresetAdapter(
    lifecycleOwner: LifecycleOwner,
    val viewModel: VPresetVm
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    private val listDelegate = PatternPresetListProperty(this)
    var list by listDelegate

    init {
        setHasStableIds(true)
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount() = list.size

    /**
     * Stable ids come from each item's index, so indices must be unique within the list.
     */
    override fun getItemId(position: Int) = list[position].index.toLong()

    override fun getItemViewType(position: Int) = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PatternViewHolder) {
            val item = list[position]
            holder.binding.run {
                vm = viewModel
                this.item = item
                val renderEngine = viewModel.renderer
                // A non-null stateFlow value skips the launch, so a row that is rebound later
                // keeps its existing result.
                if (item.stateFlow.value != null) {
                    Logger.verbose("Preset bitmap already created")
                } else {
                    item.job = item.coroutineScope.launch { SampleBitmapCoroutine(renderEngine, item).run() }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PatternViewHolder(
            inflateBinding(
                R.layout.holder_preset_pattern, parent, lifecycleOwner
            )
        )

    class PatternViewHolder(
        val binding: PresetItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PatternViewHolder) holder.binding.run {
            // Cancelling here stops the work for a row that left the screen before its job
            // finished.
            item?.job?.cancel()
            item = null
            image.setImageDrawable(null)
        }
    }
}
