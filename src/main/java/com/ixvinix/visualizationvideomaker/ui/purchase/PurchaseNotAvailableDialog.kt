/*
 * Shows a purchase-unavailable layout without a view model. The binding receives the fragment
 * itself, so layout expressions work against this fragment and its injected AppController.
 */
package com.ixvinix.visualizationvideomaker.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.purchase.base.HiltPurchaseNotAvailableDialog
import app.billing.prefs.AppController
import app.ui.setupDialog
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PurchaseNotAvailableBinding
import javax.inject.Inject

@AndroidEntryPoint
class PurchaseNotAvailableDialog : HiltPurchaseNotAvailableDialog() {

    lateinit var binding: PurchaseNotAvailableBinding

    /**
     * Hilt fills this field when the fragment attaches, so it must not be read before then.
     */
    @Inject
    lateinit var pl: AppController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent and not attached, and its root is returned for the
        // dialog to hold.
        binding = PurchaseNotAvailableBinding.inflate(inflater, null, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setFragment(this@PurchaseNotAvailableDialog)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { setupDialog(it) }
    }
}
