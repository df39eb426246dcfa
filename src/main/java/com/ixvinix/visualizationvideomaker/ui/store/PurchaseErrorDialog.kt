/*
 * Shows a purchase-failure message dialog built on the shared ok/cancel layout and view model.
 * onCreateView configures the view model from string resources and appends the billing
 * repository's error code to the message. It then binds the inflated layout to that view model and
 * starts collecting the dismiss event, so the dialog closes itself. onViewCreated then applies the
 * shared dialog setup.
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
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import vc.BillingRepository
import wd.BaseDialogFragment

class PurchaseErrorDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var billingRepository: BillingRepository

    private val viewModel: EncodeCancelViewModel by viewModels()

    private lateinit var binding: OkCancelDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setup(
            requireContext(),
            R.string.error,
            R.string.error,
            R.string.close,
        )
        // The code is read once per view creation, so the message keeps the value seen at that
        // moment.
        val errorCode = billingRepository.errorCode
        // For example, error code 7 gives the purchase_failed text followed by " (7)".
        viewModel.message.value =
            getString(R.string.purchase_failed) + " ($errorCode)"
        viewModel.isLoading.value = false

        // There is no parent and no attach, because the fragment framework attaches the view
        // returned from onCreateView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_ok_cancel,
            null,
            false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@PurchaseErrorDialog.viewModel
        }

        // Each emitted dismiss event closes the dialog, and collection stops when the fragment's
        // lifecycleScope is cancelled.
        lifecycleScope.launch {
            viewModel.dismissEvent.collect {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View) {
        dialog?.run { DialogUtils.setupDialog(this) }
    }
}
