/*
 * Lists the entries of the folder picker. Each row binds the shared picker model together with its
 * own entry's listener.
 */
package picker

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FolderPickerBinding
import app.ui.inflateBinding
import app.ui.picker_folder.FolderListener
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm

/** Rows of the output folder picker. */
class FolderAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: FolderPickerVm,
) : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {

    var folders: List<FolderListener> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Replacing the list runs no diff, so every row is rebound and no item animations
            // play. An empty list clears the picker.
            notifyDataSetChanged()
        }

    override fun getItemCount() = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflateBinding(R.layout.holder_folder, parent, lifecycleOwner))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVm(vm)
        // position indexes the current folders list, which stays in step because every assignment
        // notifies the adapter.
        holder.binding.setListener(folders[position])
    }

    class ViewHolder(val binding: FolderPickerBinding) : RecyclerView.ViewHolder(binding.root)
}
