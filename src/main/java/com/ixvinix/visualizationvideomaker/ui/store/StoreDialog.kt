/*
 * Shows the purchase dialog for the "no_ads" product. Before inflating the layout, it copies the
 * product title, description and price, and the order id of any matching purchase, from the
 * billing repository into StoreVm's flows, so the layout binds those values from the start.
 * Emissions on the view model's events close the dialog. Each resume sends the user to the
 * store-not-available destination when billing is not ready.
 */
package com.ixvinix.visualizationvideomaker.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.StoreDialogBinding
import ha.DialogUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import wd.BaseBindingDialogFragment

class StoreDialog : BaseBindingDialogFragment() {

    private val viewModel by viewModels<StoreVm>()
    lateinit var binding: StoreDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getStoreVm().apply {
            // 商品情報読み込み
            billingRepository.apply {
                // Null product details leave every field at its empty default. A missing one-time
                // offer gives an empty price.
                getProductDetail("no_ads")?.let { detail ->
                    title.value = detail.title
                    description.value = detail.description
                    price.value = detail.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                    purchaseFlow.value
                    owned.value = true
                    (purchases.find { it.products.contains("no_ads") })?.apply {
                        actionLabel.value = orderId
                    }
                    // The == true comparison treats a null owned as not owned. When it is true,
                    // the formatted price is replaced by the localized owned text.
                    if (owned.value == true) price.value = globals.context.getString(R.string.owned)
                }
            }
        }
        val binding: StoreDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.store_dialog,
            null,
            false
        )
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = this.getStoreVm()

        lifecycleScope.launch {
            viewModel.events.collect {
                dismiss()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!getStoreVm().billingRepository.isReady()) {
            getStoreVm().globals.navigate(R.id.action_to_store_not_available)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.apply { DialogUtils.hideSystemUi(this) }
    }

    fun getStoreVm(): StoreVm = viewModel
}
