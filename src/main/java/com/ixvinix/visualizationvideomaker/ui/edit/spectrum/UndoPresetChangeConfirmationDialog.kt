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
import com.google.android.gms.internal.ads.i0_2
import com.google.android.gms.internal.measurement.f9_2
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
        dialog?.let { i0_2.b(it) }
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
                    platform.current.set(trackCount)
                    f9_2.m(viewModelScope.coroutineContext)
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
