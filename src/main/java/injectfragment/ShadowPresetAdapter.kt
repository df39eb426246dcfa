/*
 * Shows a list of CaptionStyle items as cells inflated from R.layout.holder_shadow_preset, all of
 * one view type. Each bind gives the cell the shared EditCaptionVm and its style. If that style's
 * previewState has no value yet, the bind launches CaptionShadowPresetCoroutine in the supplied
 * scope. It passes the style, the view model's editor preferences and a caption element built from
 * the view model's current captionStyle. The scope and lifecycle owner come from the host, so the
 * launched work and the bindings follow whatever lifecycle the host passes in.
 */
package injectfragment

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.databinding.EditCaptionSheetBaseBinding as HolderShadowPresetBinding
import app.fragment.base.CaptionShadowPresetCoroutine
import ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShadowPresetAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val coroutineScope: CoroutineScope,
    vm: EditCaptionVm,
    list: List<CaptionStyle>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewModel: EditCaptionVm = vm
    private val items: List<CaptionStyle> = list

    init {
        // Stable ids come from getItemId, which lets RecyclerView keep views tied to items across
        // data changes.
        setHasStableIds(true)
        // With PREVENT_WHEN_EMPTY, a saved scroll position is restored only once the list holds at
        // least one item.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // The Int hash is widened to Long without changing its value, so a hashCode of -1 gives
        // the id -1L.
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns a ShadowPresetViewHolder, so this check only serves to
        // smart-cast the holder.
        if (holder is ShadowPresetViewHolder) {
            val style = items[position]
            holder.binding.run {
                vm = viewModel
                captionStyle = style
                viewModel.captionStyle.toCaptionElement().let { captionElement ->
                    val fonts = viewModel.editorState.preferences
                    // the preview is only built once per item
                    if (style.previewState.value == null) {
                        // The coroutine belongs to coroutineScope. When the host passes a view
                        // lifecycle scope, destroying the view cancels any preview still running.
                        coroutineScope.launch {
                            CaptionShadowPresetCoroutine(style, fonts, captionElement)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateBinding<HolderShadowPresetBinding>(
            R.layout.holder_shadow_preset, parent, lifecycleOwner
        ).let {
            ShadowPresetViewHolder(it)
        }
    }

    class ShadowPresetViewHolder(
        val binding: HolderShadowPresetBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
