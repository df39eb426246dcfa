/*
 * Lists alpha presets in a RecyclerView, and each row renders its own preview thumbnail lazily.
 * Assigning list goes through AlphaPresetListProperty, which diffs the old and new lists and
 * notifies this adapter. Binding a row whose item has no bitmap yet launches a render in the
 * item's coroutine scope and stores the result in item.bitmap. Recycling the row cancels that job
 * and clears its image.
 */
package app.preset

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import app.databinding.VPresetBinding3
import app.media.FillType
import overlay.LineParams
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AlphaPresetAdapter(
    lifecycleOwner: LifecycleOwner,
    val viewModel: VPresetVm
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    private val listDelegate = AlphaPresetListProperty(this)
    var list by listDelegate

    init {
        // Item ids come from presetId, so preset ids must be unique within the list.
        setHasStableIds(true)
        // Scroll state is restored only once the list is non-empty.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int) = list[position].presetId.toLong()

    override fun getItemViewType(position: Int) = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlphaPresetViewHolder) {
            val item = list[position]
            holder.binding.run {
                vm = viewModel
                presetItem = item
                val renderEngine = viewModel.renderer
                if (item.bitmap.value == null) {
                    // The preview is drawn from a new LineParams copied from renderConfig, with a
                    // solid fill and the preset's alpha gradients, so these changes are not
                    // written to renderConfig itself.
                    val sampleConfig = LineParams().apply {
                        copyFrom(item.renderConfig, false)
                        changeFillType(FillType.Solid)
                        color = -1
                        with(AlphaPresetItem.AlphaPresetApplier) { applyPreset(item.alphaPreset) }
                    }
                    item.sampleJob = item.coroutineScope.launch {
                        item.bitmap.value = withContext(Dispatchers.Default) {
                            // Holding the renderer's lock lets only one thumbnail render at a
                            // time, while the work runs off the main thread on
                            // Dispatchers.Default.
                            renderEngine.scope.withLock {
                                renderEngine.renderBitmap(listOf(sampleConfig))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AlphaPresetViewHolder(
            inflateBinding(
                R.layout.holder_preset_alpha, parent, lifecycleOwner
            )
        )

    class AlphaPresetViewHolder(
        val binding: VPresetBinding3
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is AlphaPresetViewHolder) holder.binding.run {
            // Cancelling stops an unfinished render for a row that left the screen; bitmap then
            // stays null, so the next bind starts the render again.
            presetItem?.sampleJob?.cancel()
            presetItem = null
            // Clearing the drawable keeps the reused view from showing the previous preset's
            // thumbnail.
            thumbnailView.setImageDrawable(null)
        }
    }
}
