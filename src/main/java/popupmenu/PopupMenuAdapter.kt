/*
 * RecyclerView adapter listing a popup menu controller's items; every row inflates the same item
 * layout with the given lifecycle owner and binds the controller and its item as the two
 * view-model variables. The item list is read from the controller once, at construction.
 */
package popupmenu

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixvinix.visualizationvideomaker.R
import app.databinding.AbstractPropertyBinding
import ui.inflateBinding

class PopupMenuAdapter(
    val lifecycleOwner: LifecycleOwner,
    val controller: PopupMenuController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: List<PopupMenuItem> = controller.items

    init {
        // Stable ids come from item ids, so ids must be unique within the list.
        setHasStableIds(true)
        this.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount(): Int = this.items.size
    override fun getItemId(position: Int): Long = this.items[position].id.toLong()
    /**
     * Every position returns the same type, so all rows share one holder kind.
     */
    override fun getItemViewType(position: Int): Int = this.controller.type.ordinal
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bindings로 위임
        val i = this.items[position]
        if (holder is ViewHolder) {
            holder.binding.firstViewModel = this.controller
            holder.binding.secondViewModel = i
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            inflateBinding<AbstractPropertyBinding>(
                R.layout.holder_popup_menu_item,
                parent,
                this.lifecycleOwner
            )

        return ViewHolder(binding)
    }

    class ViewHolder(
        val binding: AbstractPropertyBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
