/*
 * Shows a picker dialog whose chosen bar type is written into the shared view model's spectrum
 * settings, after which the dialog closes.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ui.setupDialog
import com.ixvinix.visualizationvideomaker.R
import app.databinding.BarTypeDialogBinding
import app.media.BarType
import dagger.hilt.android.AndroidEntryPoint
import zenvinia.HiltBarTypeDialogBase

/**
 * Dialog that picks the spectrum bar type; it edits the same ZenviNiaVm as the spectrum
 * fragments because the model is scoped to the nav_edit_spectrum graph.
 */
@AndroidEntryPoint
class BarTypeDialog: HiltBarTypeDialogBase() {

    lateinit var binding: BarTypeDialogBinding

    val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent view; the dialog shows the root view that this method returns.
        binding = BarTypeDialogBinding.inflate(inflater, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Binds the dialog itself, not ZenviNiaVm, as the layout's vm variable, so the layout's
        // expressions resolve against this class.
        binding.vm = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { setupDialog(it) }
    }

    fun setBarType(barType: BarType) {
        // Writes and refreshes only on an actual change; picking the type that is already set just
        // closes the dialog.
        if (viewModel.spectrumSettings.barType != barType) {
            viewModel.spectrumSettings.barType = barType
            viewModel.refresh()
        }
        dismiss()
    }
}
