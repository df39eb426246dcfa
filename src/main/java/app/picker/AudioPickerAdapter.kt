/*
 * Shows keyed items in a RecyclerView. The item list lives in an AudioListProperty delegate, so
 * assigning either list or currentList diffs the lists and notifies this adapter. Each row binds
 * its item through data binding.
 */
package app.picker

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectorBinding
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerFragment

class AudioPickerAdapter(
    fragment: AudioPickerFragment,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With stable ids, each row's id is the item's hash from getItemId.
        setHasStableIds(true)
        // Scroll state is restored only once the list has items, so a restore before the first
        // assignment waits.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private val listDelegate = AudioListProperty(this)
    /**
     * Both properties go through the same delegate, so they are one list under two names.
     */
    private var list by listDelegate
    /** The list, under the name the picker screen sets. */
    var currentList by listDelegate

    override fun getItemCount() = list.size
    override fun getItemId(i: Int) = list[i].hash

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AudioPickerViewHolder(
            parent.inflateBinding(R.layout.holder_media_indicator, lifecycleOwner)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Any other holder type is left unbound.
        if (holder !is AudioPickerViewHolder) return
        val item = list[i]
        holder.binding.keyedItem = item
    }

    class AudioPickerViewHolder(
        val binding: SelectorBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
