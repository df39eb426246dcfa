/*
 * Shows a purchase failure in the shared ok/cancel dialog layout. onCreateView fills OkCancelVm
 * with its texts, appends the premium state's last error to the failed-purchase text and hides the
 * cancel button. It then binds the layout to that view model. A coroutine tied to the view
 * lifecycle collects okEvent and navigates up, so the dialog closes through the navigation back
 * stack.
 */
package com.ixvinix.visualizationvideomaker.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.purchase.base.HiltPurchaseErrorDialog
import androidx.navigation.fragment.NavHostFragment
import app.ui.setupDialog
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OkCancelDialogBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PurchaseErrorDialog : HiltPurchaseErrorDialog() {
    companion object {
        const val defaultCode = 0
    }

    lateinit var binding: OkCancelDialogBinding
    private val viewModel: OkCancelVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel.setup(R.string.error, R.string.error, R.string.close)
        // The message is built once, so a later change to lastError is not shown; if
        // purchase_failed reads "Purchase failed" and lastError is 7, the text is "Purchase failed
        // (7)".
        viewModel.message.value = "${getString(R.string.purchase_failed)} (${viewModel.pl.premiumState.lastError})"
        viewModel.cancelVisible.value = false

        binding = OkCancelDialogBinding.inflate(inflater).apply {
            // Lets the binding follow the view model's values only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // The view lifecycle scope stops collecting when the view is destroyed, so navigation
        // never runs for a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every event from the view model closes the dialog.
            viewModel.okEvent.collect {
                NavHostFragment.findNavController(this@PurchaseErrorDialog).navigateUp()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When dialog is null, setupDialog is skipped.
        dialog?.let { setupDialog(it) }
    }
}
