package com.ixvinix.visualizationvideomaker.ui.save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm
import app.databinding.OkCancelDialogBinding
import java.io.File
import kotlinx.coroutines.launch
import app.saveload.refreshListAsync
import app.saveload.HiltDeleteConfirmationDialog
import timber.log.Timber

/**
 * Asks before deleting the selected saved edits, then reloads the list.
 */
class DeleteConfirmationDialog : HiltDeleteConfirmationDialog() {
    //view binding
    private lateinit var binding: OkCancelDialogBinding

    //view models
    private val okCancelVm: OkCancelVm by viewModels()

    // walks up the fragment hierarchy until the nav graph scoped SaveLoadVm is found
    private val saveLoadVm: SaveLoadVm by lazy<SaveLoadVm> {
        var fragment: Fragment? = this
        try {
            while (fragment != null) {
                // findNavController or getBackStackEntry throws when this fragment has no
                // controller or its back stack lacks nav_save_load; on failure the search moves up
                // to the parent.
                try {
                    return@lazy ViewModelProvider(
                        fragment.findNavController().getBackStackEntry(R.id.nav_save_load),
                        defaultViewModelProviderFactory
                    )[SaveLoadVm::class.java]
                } catch (e: Throwable) {
                    fragment = fragment.parentFragment
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        // Reached once the root fragment is passed and no ancestor's back stack holds
        // nav_save_load.
        throw Exception("Cannot find ViewModel SaveLoadVm")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        okCancelVm.setTexts(R.string.delete, R.string.delete_saved_edit_confirmation)
        binding = OkCancelDialogBinding.inflate(inflater)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            setVm(okCancelVm)
        }

        //handle event from OkCancelVm
        viewLifecycleOwner.lifecycleScope.launch {
            okCancelVm.okClicks.collect {
                // Only selected items are deleted; a file already gone is skipped, and a failed
                // delete is ignored.
                saveLoadVm.items.value.filter { it.selected.value }.forEach { item ->
                    File(item.jsonFile).let { if (it.exists()) it.delete() }
                    File(item.jpgFile).let { if (it.exists()) it.delete() }
                }
                // Set even when the selection was empty or a delete failed.
                saveLoadVm.modified = true
                // Launched in SaveLoadVm's scope, not this view's, so the refresh keeps running
                // after dismiss() tears down the dialog's view.
                saveLoadVm.viewModelScope.launch { saveLoadVm.refreshListAsync(false) }
                dismiss()
            }
        }
        // Cancel only closes the dialog and leaves the files untouched.
        viewLifecycleOwner.lifecycleScope.launch {
            okCancelVm.cancelClicks.collect {
                dismiss()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet opens fully expanded.
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.skipCollapsed = true
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
