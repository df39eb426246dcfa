/*
 * Shows purchasable products as data-bound rows. Assigning items replaces the whole list and
 * redraws every row. Each row is bound to its item and the shared view model.
 */
package app.purchase.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PurchaseBinding7
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm

/**
 * The store's product rows, each bound to its item and the purchase view model.
 */
class PurchaseListAdapter(
    private val owner: LifecycleOwner,
    private val vm: PurchaseVm,
) : RecyclerView.Adapter<PurchaseListAdapter.Holder>() {

    class Holder(val binding: PurchaseBinding7) : RecyclerView.ViewHolder(binding.root)

    var items: List<PurchaseItem> = emptyList()
        set(value) {
            field = value
            /**
             * Redraws every row, because no diff against the old list is made.
             */
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(PurchaseBinding7.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Lets the layout observe LiveData within the owner's lifecycle.
            lifecycleOwner = owner
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setItem(items[position])
        holder.binding.setPurchaseVm(vm)
        // Applies the bindings now, so a recycled row never shows its previous item for a frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size
}
