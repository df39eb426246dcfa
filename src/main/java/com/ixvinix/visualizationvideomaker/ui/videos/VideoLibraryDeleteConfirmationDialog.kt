/*
 * Shows a bottom-sheet dialog that asks the user to confirm deleting a video file, and on OK asks
 * the video library view model to delete its selection. OkCancelVm supplies the title and message
 * and emits OK and cancel events. Two coroutines tied to the view lifecycle collect those events,
 * and both events dismiss the dialog. The library view model is looked up lazily, the first time
 * OK is pressed, from the back stack entry of the video library navigation graph.
 */
package com.ixvinix.visualizationvideomaker.ui.videos

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.OkCancelDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm
import kotlinx.coroutines.launch
import logging.Logger
import base.BaseDialogFragment

class VideoLibraryDeleteConfirmationDialog : BaseDialogFragment() {

    private lateinit var binding: OkCancelDialogBinding

    /**
     * Its first access is inside the OK handler, so the back-stack lookup runs only after the user
     * confirms.
     */
    val lazyVm = lazy { findVideoLibraryVm() }

    private val okCancelViewModel: OkCancelVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        okCancelViewModel.setup(R.string.delete, R.string.delete_video_file_confirmation)
        binding = OkCancelDialogBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            setVm(okCancelViewModel)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            okCancelViewModel.apply {
                okEvent.collect {
                    // The lazy value is read inside the posted runnable, which runs after this
                    // handler and its dismiss() call have returned.
                    Handler(Looper.getMainLooper()).post { lazyVm.value.deleteSelected() }
                    dismiss()
                }
            }
        }
        // collect suspends while the flow is collected, so each event stream gets its own
        // coroutine; both are cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            okCancelViewModel.apply {
                cancelEvent.collect {
                    dismiss()
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet opens fully expanded.
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it rather than stopping at a
            // collapsed height.
            it.skipCollapsed = true
        }
    }

    // Looks up the view model scoped to the video library navigation graph,
    // walking up through the parent fragments until one has a nav controller for it.
    private fun findVideoLibraryVm(): VideoLibraryVm {
        try {
            // The sequence starts at this dialog and ends after the first fragment whose
            // parentFragment is null.
            generateSequence<Fragment>(this) { it.parentFragment }.forEach { f ->
                try {
                    // Returns from findVideoLibraryVm at the first fragment whose nav controller
                    // holds nav_video_library; if findNavController or getBackStackEntry throws,
                    // the walk moves to the parent.
                    return ViewModelProvider(
                        f.findNavController().getBackStackEntry(R.id.nav_video_library),
                        defaultViewModelProviderFactory
                    )[VideoLibraryVm::class.java]
                } catch (e: Throwable) {
                    // try the parent fragment
                }
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }
        // Reached when no fragment in the chain yields the view model, or when the walk itself
        // threw.
        throw Exception("Cannot find ViewModel VideoLibraryVm")
    }
}
