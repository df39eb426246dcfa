/*
 * Shows a bottom sheet that lists output folders and lets the user add one through the system
 * folder picker. The view model's folder flow fills the adapter, and its pick and dismiss flows
 * ask this dialog to open the document-tree picker or to close. A picked folder gets persisted
 * read and write access and is tested by creating and deleting a probe file. If the test passes,
 * the folder is stored as the current output and added to the saved list, then the sheet closes
 * and the list reloads. Every collector runs in the view lifecycle scope, so it stops when the
 * view is destroyed.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_folder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FolderPickerBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import base.BaseDialogFragment
import com.ixvinix.visualizationvideomaker.R
import picker.FolderAdapter

class FolderPickerDialog : BaseDialogFragment() {

    lateinit var binding: FolderPickerBinding2
    val viewModel: FolderPickerVm by viewModels()
    lateinit var adapter: FolderAdapter

    /**
     * The launcher is registered while the fragment is constructed, because AndroidX needs that
     * done before the fragment reaches the started state.
     */
    private val folderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    val contentResolver = requireContext().contentResolver
                    // The two flags are separate bits, so adding them gives the same mask as or;
                    // taking the permission keeps access after the app restarts.
                    val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION +
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    contentResolver.takePersistableUriPermission(uri, flags)
                    // As the release does (TaskDispatcher's result case): a folder where no document
                    // can be made is refused; a writable one becomes the output folder and the sheet
                    // closes.
                    val probe = runCatching {
                        DocumentsContract.createDocument(contentResolver, DocumentsContract.buildDocumentUriUsingTree(
                            uri, DocumentsContract.getTreeDocumentId(uri)), "video/mp4", "tmp_visualization")
                    }.getOrNull()
                    // A null probe covers both a thrown exception and a null return from
                    // createDocument; the user then gets a message and no setting changes.
                    if (probe == null) {
                        viewModel.post(getString(R.string.folder_is_not_writable))
                        return@let
                    }
                    // The probe only tested writability, so it is removed at once to leave the
                    // folder as it was.
                    DocumentsContract.deleteDocument(contentResolver, probe)
                    viewModel.settings.outputSAFUri = uri
                    // Appending the folder to the saved list makes later loads show it as a row.
                    viewModel.settings.outputSAFUriList = viewModel.settings.outputSAFUriList + uri
                    dismiss()
                    viewModel.loadFolders()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FolderPickerBinding2.inflate(inflater).apply {
            this.lifecycleOwner = viewLifecycleOwner
            setVm(viewModel)
            adapter = FolderAdapter(viewLifecycleOwner, viewModel)
            mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            mRecyclerView.adapter = adapter

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.foldersFlow.collect {
                    adapter.folders = it
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.pickRequests.collect {
                    // Each pick request opens the system folder picker with read, write and
                    // persistable grants; the extras ask it to show advanced storage and file
                    // sizes.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    intent.flags = intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    intent.putExtra("android.content.extra.SHOW_ADVANCED", true)
                    intent.putExtra("android.content.extra.FANCY", true)
                    intent.putExtra("android.content.extra.SHOW_FILESIZE", true)
                    folderPickerLauncher.launch(intent)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dismissRequests.collect {
                    dismiss()
                }
            }
        }
        // Requests the first list once the view is built; the first collector above hands it to
        // the adapter.
        viewModel.loadFolders()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets it, and the view lifecycle owner it holds, be released with
        // the destroyed view.
        binding.mRecyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet opens fully expanded.
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.skipCollapsed = true
        }
    }
}
