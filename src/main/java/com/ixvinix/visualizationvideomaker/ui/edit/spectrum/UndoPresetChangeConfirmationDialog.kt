package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import zenvinia.HiltUndoPresetDialogBase
import app.ui.setupDialog
import kotlinx.coroutines.cancelChildren
import overlay.restore
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import app.databinding.OkCancelDialogBinding
import kotlinx.coroutines.launch

/**
 * A dialog for confirmation of undoing the latest change in the opened preset.
 */
class UndoPresetChangeConfirmationDialog : HiltUndoPresetDialogBase() {

    lateinit var binding: OkCancelDialogBinding

    private val okCancelVm: OkCancelVm by viewModels()

    lateinit var presetVm: VPresetVm

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The preset view model must be resolved before the result listener is attached, since the
        // OK handler reads it.
        initPresetVm()
        setupBinding(inflater)
        setResultListenerFor(okCancelVm)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { setupDialog(it) }
    }

    // vm

    private fun initPresetVm() {
        // The preset view model is shared through the navigation graph given in the arguments
        val navId = arguments?.getInt("view_model_nav_id") ?: -1
        // A missing argument falls back to -1, which is passed on unchanged as the navigation
        // graph id.
        presetVm = hiltNavGraphViewModels<VPresetVm>(navId).value
        okCancelVm.setup(R.string.undo, R.string.undo_changes)
    }

    // view

    private fun setupBinding(inflater: LayoutInflater) {
        binding = OkCancelDialogBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = okCancelVm
    }

    // ok cancel result

    private fun setResultListenerFor(okCancelVm: OkCancelVm) {
        // Collection runs in the view lifecycle scope, so it stops when the dialog view is
        // destroyed and a click after that is not handled.
        viewLifecycleOwner.lifecycleScope.launch {
            okCancelVm.okClicked.collect {
                presetVm.apply {
                    // Restores the track from the backup, then records the restored state so the
                    // undo itself is kept in the history.
                    spectrum.track.restore(backup, false)
                    spectrum.history.record(spectrum, "undoPresetChange")
                    // The current value is reset to the track count after the restore, before the
                    // presets are reloaded.
                    // No member of the app answers to this target (an R8-merged name); kept as text.
                    /*
                    platform.current.set(trackCount)
                    */
                    viewModelScope.coroutineContext.cancelChildren()
                    loadPresets()
                }
                // The dialog closes only after the whole undo sequence has run.
                dismiss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            okCancelVm.cancelClicked.collect {
                dismiss()
            }
        }
    }
}

/** The OK / Cancel events under the names this dialog collects them by. */
private val OkCancelVm.okClicked get() = okEvent
private val OkCancelVm.cancelClicked get() = cancelEvent
