/*
 * Shows a fixed notice dialog built from the already-owned string resources, using the same
 * ok/cancel layout and view model as the purchase-error dialog. It needs no injected repository
 * and sets no message after setup. onCreateView configures the view model, binds the layout and
 * collects the dismiss event that closes the dialog. onViewCreated applies the shared dialog
 * setup.
 */
package com.ixvinix.visualizationvideomaker.ui.store

import ac.OkCancelDialogBinding
import ad.EncodeCancelViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixvinix.visualizationvideomaker.R
import ha.DialogUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import wd.BaseOwnedDialogFragment

class PurchaseOwnedDialog : BaseOwnedDialogFragment() {

    private val viewModel: EncodeCancelViewModel by viewModels()

    private lateinit var binding: OkCancelDialogBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because no message override follows, the text shown depends only on these resources.
        viewModel.setup(
            requireContext(),
            R.string.already_owned,
            R.string.purchase_interrupt_already_owned,
            R.string.close,
        )
        viewModel.isLoading.value = false

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_ok_cancel,
            null,
            false
        )
        binding.apply {
            // Binding to the view lifecycle lets observable view-model fields refresh the layout
            // only while the view exists.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@PurchaseOwnedDialog.viewModel
        }

        lifecycleScope.launch {
            viewModel.dismissEvent.collect {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View) {
        // When the fragment has no dialog, the null-safe call skips the setup.
        dialog?.run { DialogUtils.setupDialog(this) }
    }
}
