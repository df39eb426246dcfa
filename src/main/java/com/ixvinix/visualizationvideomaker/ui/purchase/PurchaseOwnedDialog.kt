/*
 * Tells the user the item is already owned, using the shared ok/cancel layout. onCreateView sets
 * fixed title, message and close texts on OkCancelVm and hides cancel, then binds the layout to
 * that view model. Unlike the failure dialog, it adds no runtime detail. A collector on okEvent,
 * scoped to the view lifecycle, navigates up to close the dialog, and onViewCreated passes the
 * dialog window to setupDialog.
 */
package com.ixvinix.visualizationvideomaker.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.purchase.base.HiltPurchaseOwnedDialog
import androidx.navigation.fragment.NavHostFragment
import app.ui.setupDialog
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OkCancelDialogBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PurchaseOwnedDialog : HiltPurchaseOwnedDialog() {
    companion object {
        const val defaultCode = 0
    }

    lateinit var binding: OkCancelDialogBinding
    /**
     * viewModels() scopes the view model to this fragment, so a re-created view reuses the same
     * instance and its okEvent flow.
     */
    private val viewModel: OkCancelVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel.setup(
            R.string.already_owned,
            R.string.purchase_interrupt_already_owned,
            R.string.close,
        )
        // Only the close button is shown.
        viewModel.cancelVisible.value = false

        binding = OkCancelDialogBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // The collector ends with the view's lifecycle, and a re-created view launches a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every event from the view model closes the dialog.
            viewModel.okEvent.collect {
                // navigateUp pops this dialog's destination from the back stack.
                NavHostFragment.findNavController(this@PurchaseOwnedDialog).navigateUp()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When dialog is null, setupDialog is skipped.
        dialog?.let { setupDialog(it) }
    }
}
