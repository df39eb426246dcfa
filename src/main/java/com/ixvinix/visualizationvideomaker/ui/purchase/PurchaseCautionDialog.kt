/*
 * A purchase caution dialog bound to PurchaseCautionVm. It dismisses itself whenever the view
 * model's events emits. Each time it starts, it checks billing; if billing is unavailable, it
 * dismisses and navigates to the purchase-not-available destination. It also dismisses on
 * configuration change.
 */
package com.ixvinix.visualizationvideomaker.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.s0_2
import com.ixvinix.visualizationvideomaker.R
import databinding.PurchaseCautionsDialogBinding
import dialogs.BaseDialog
import extensions.dismissOnConfigurationChange
import kotlinx.coroutines.launch

class PurchaseCautionDialog : BaseDialog() {

    private val viewModel by viewModels<PurchaseCautionVm>()
    private lateinit var binding: PurchaseCautionsDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.purchase_cautions_dialog, null, false
        )
        // Lets the layout observe the view model's state flows.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        // The collector is tied to the view lifecycle, and every emission dismisses the dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { dismiss() }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Checked in onStart, so it runs each time the dialog becomes visible.
        if (!viewModel.pl.billing.isAvailable()) {
            // Cancel
            dismiss()
            s0_2.x {
                viewModel.pl.navigate(R.id.action_to_purchase_not_available, null, null)
            }
        }
    }

    override fun onViewCreated(view: View) {
        // Set automatic dismiss on configuration changed
        dialog?.dismissOnConfigurationChange()
    }

}
