package com.ixvinix.visualizationvideomaker.ui.picker_text_history

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextHistoryBinding2
import app.ui.inflateBinding
import com.ixvinix.visualizationvideomaker.R

/**
 * The past captions (newest first) as chips (layout holder_text_history); a tap passes the text to
 * [TextHistoryVm.addText].
 */
class TextHistoryAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: TextHistoryVm
) : RecyclerView.Adapter<TextHistoryAdapter.TextViewHolder>() {

    private val items: List<String> = vm.texts.history

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.binding.setVm(vm)
        holder.binding.setCaption(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder =
        TextViewHolder(inflateBinding(R.layout.holder_text_history, parent, lifecycleOwner))

    class TextViewHolder(val binding: TextHistoryBinding2) : RecyclerView.ViewHolder(binding.root)
}
