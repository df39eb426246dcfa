/*
 * Shows a full-height dialog that lists output folders from the view model and lets the user
 * choose a new one through the system document-tree picker. Three coroutines connect view-model
 * flows to the UI. Folder lists replace the adapter's data, refresh requests open the picker, and
 * an output change dismisses the dialog. The picker's result code and chosen tree URI go back to
 * the view model through updateOutputUri. The result launcher is created as a property
 * initializer, because the activity result API requires registration before the fragment reaches
 * the started state.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.FolderPickerDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The entry for dialog of folder picker.
 * */
@AndroidEntryPoint
class FolderPickerDialog : DialogFragment() {

    private lateinit var binding: FolderPickerDialogBinding

    private val viewModel: FolderPickerVm by viewModels()

    private lateinit var adapter: FolderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.folder_picker_dialog, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // setup recycler view
        adapter = FolderAdapter(viewLifecycleOwner, viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            // Each emission replaces the adapter's whole folder list.
            viewModel.folders.collect { adapter.folders = it }
        }
        lifecycleScope.launch {
            viewModel.refreshRequest.collect { launchFolderPicker() }
        }
        lifecycleScope.launch {
            viewModel.outputChanged.collect { dismiss() }
        }

        // The collectors above have already subscribed by this point, because lifecycleScope
        // launches on Main.immediate and runs each block until its first suspension.
        viewModel.loadFolders()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // expand full screen height
        dialog?.let { DialogUtils.expandFullHeight(it) }
    }

    private val folderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // it.data?.data is the selected tree URI, or null when the picker returns no data, for
            // example on cancel. The result code is forwarded alongside it.
            viewModel.updateOutputUri(it.resultCode, it.data?.data)
        }

    private fun launchFolderPicker() {
        folderPickerLauncher.launch(
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                // Requests read, write and persistable grants on the chosen tree, so the view
                // model can keep access to it across restarts.
                addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                        .or(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        .or(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                )
                // These string extras are not public SDK constants. They ask the system picker to
                // show device storage roots and file sizes.
                putExtra("android.content.extra.SHOW_ADVANCED", true)
                putExtra("android.content.extra.FANCY", true)
                putExtra("android.content.extra.SHOW_FILESIZE", true)
            }
        )
    }

    companion object {
        const val ZERO_FLAG: Int = 0
    }
}
