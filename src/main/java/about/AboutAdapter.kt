/*
 * Binds a list of library entries to text cards in a RecyclerView. Assigning items redraws the
 * whole list. Each holder's binding is inflated with the given lifecycle owner. Each bind builds a
 * fresh CardTextVm whose subtitle and action clicks forward to the item's own handlers.
 */
package about

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardTextBinding
import app.ui.inflateBinding
import card.CardTextVm
import com.ixvinix.visualizationvideomaker.R
import oss.OssItem

/**
 * Shows one card per open-source library: the name, its site (tap to open) and its license (the
 * action opens the license text).
 */
class AboutAdapter(private val owner: LifecycleOwner) : RecyclerView.Adapter<AboutAdapter.Holder>() {

    /**
     * Replacing the list redraws every row, since no diffing is done between the old and new
     * lists.
     */
    var items: List<OssItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val binding: CardTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(inflateBinding(R.layout.holder_oss_item, parent, owner))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setViewModel(
            CardTextVm(
                title = item.name,
                subtitle = item.url,
                actionText = if (item.assetPath.isEmpty()) "" else item.license,
                footer = item.license,
            ).apply {
                onSubtitleClick = item.onClick
                onActionClick = item.onLicenseClick
            }
        )
        /**
         * Applies the new view model at once instead of on the next frame, so a recycled row holds
         * this item's text before it is measured and drawn.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
