/*
 * Shows the save/load backup screen as a bottom sheet whose view model is shared through the
 * nav_save_load back stack entry. onCreateView resolves that view model lazily, binds it to the
 * layout, and starts a coroutine on the view lifecycle that dismisses the sheet on each refresh
 * event.
 */
package com.ixvinix.visualizationvideomaker.ui.save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractSaveLoadBinding
import kotlinx.coroutines.launch
import logging.Logger
import app.saveload.HiltSaveLoadBackupDialog

@AndroidEntryPoint
class SaveLoadBackupDialog : HiltSaveLoadBackupDialog() {

    // Looks up the nav graph scoped view model, walking up the parent fragments
    private val viewModel: SaveLoadVm by lazy<SaveLoadVm> {
        var fragment: Fragment? = this
        while (fragment != null) {
            try {
                try {
                    // Any failure here, such as no nav controller or no nav_save_load entry on its
                    // back stack, moves the search up to the parent fragment.
                    return@lazy ViewModelProvider(
                        fragment.findNavController().getBackStackEntry(R.id.nav_save_load),
                        defaultViewModelProviderFactory
                    )[SaveLoadVm::class.java]
                } catch (e: Throwable) {
                    fragment = fragment.parentFragment
                    continue
                }
            } catch (e: Throwable) {
                // Reached only if reading parentFragment throws; the error is logged and the
                // search stops.
                Logger.error(e)
                break
            }
        }
        // Thrown on first access in onCreateView once the search has run past the top fragment or
        // stopped on an error.
        throw Exception("Cannot find ViewModel SaveLoadVm")
    }

    private lateinit var binding: AbstractSaveLoadBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractSaveLoadBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
        }
        // The collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The backup ends with a refresh of the list, which closes this dialog.
            viewModel.refreshEvents.collect {
                dismiss()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet opens fully expanded.
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            // With this set, dragging the sheet down hides it instead of stopping at a collapsed
            // height.
            it.skipCollapsed = true
        }
    }
}
