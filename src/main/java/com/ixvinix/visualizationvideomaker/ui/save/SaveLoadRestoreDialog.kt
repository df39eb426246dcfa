/*
 * Shows the save/load bottom sheet and restores tracks from a zip file the user picks. The sheet
 * shares its view model with the nav_save_load back stack entry. An open-document event from the
 * view model starts the system file picker, and the picked Uri goes to RestoreFromZipTask. Any
 * refresh event closes the sheet. The task sends that event first, then reads the zip, logs the
 * outcome and reloads the list in the view model's scope.
 */
package com.ixvinix.visualizationvideomaker.ui.save

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.track.TrackBackup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.StreamHolder
import app.coroutine.signal
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SaveLoadBindingBase
import kotlinx.coroutines.launch
import app.saveload.HiltSaveLoadRestoreDialog
import app.saveload.refreshListAsync
import timber.log.Timber

@AndroidEntryPoint
class SaveLoadRestoreDialog : HiltSaveLoadRestoreDialog() {

    lateinit var binding: SaveLoadBindingBase

    // Looks up the view model scoped to the nav_save_load graph, walking up the parent fragments.
    val viewModel: SaveLoadVm by lazy<SaveLoadVm> {
        // The search starts at this fragment. If findNavController or getBackStackEntry throws, it
        // moves up to the parent fragment until none is left.
        var fragment: Fragment? = this
        try {
            while (fragment != null) {
                try {
                    return@lazy ViewModelProvider(
                        NavHostFragment.findNavController(fragment)
                            .getBackStackEntry(R.id.nav_save_load),
                        defaultViewModelProviderFactory
                    )[SaveLoadVm::class.java]
                } catch (e: Throwable) {
                    fragment = fragment.parentFragment
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        // Reached when no fragment up the parent chain has a nav_save_load back stack entry.
        throw Exception("Cannot find ViewModel SaveLoadVm")
    }

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. A cancelled picker, or a result with no Uri, returns
     * without restoring.
     */
    val openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            RestoreFromZipTask(
                this, result?.data?.data ?: return@registerForActivityResult
            ).run()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SaveLoadBindingBase.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            setVm(viewModel)
        }

        // Both collectors use the fragment's lifecycleScope, so they run until the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.openDocumentEvents.collect {
                openDocumentLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/zip"
                })
            }
        }

        lifecycleScope.launch { viewModel.refreshEvents.collect { dismiss() } }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet opens fully expanded.
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            it.skipCollapsed = true
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    class RestoreFromZipTask(
        private val dialog: SaveLoadRestoreDialog, private val zipUri: Uri
    ) : Runnable {
        override fun run() {
            val vm = dialog.viewModel
            val pl = vm.pl
            // Signalled in the view model's scope before the zip is read, so the sheet is
            // dismissed while the restore goes on.
            vm.refreshEvents.signal(vm.viewModelScope)
            Timber.d("Restore=" + zipUri.toString())
            try {
                val stream = pl.context.contentResolver.openInputStream(zipUri)
                    ?: throw Exception("Cannot open zip")
                TrackBackup(pl).restoreBackupZip(StreamHolder(stream))
                val s = pl.getStringRes(R.string.restored)
                pl.logMessage(s)
                vm.modified = true
                vm.viewModelScope.launch { vm.refreshListAsync(false) }
            } catch (e: Throwable) {
                pl.logMessage("Restore error")
            }
        }
    }
}
