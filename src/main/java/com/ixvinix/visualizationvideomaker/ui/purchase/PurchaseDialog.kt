/*
 * Shows purchase choices built from cached billing product details, and closes when the view model
 * emits an event or billing is not ready. onCreateView fills PurchaseVm: message holds the premium
 * flag, title holds the cached order ID, isLoading holds whether that ID is set and is not
 * "PROMO", and uiState holds the PurchaseItem rows, which stay empty for premium users. A
 * coroutine copies each uiState value into PurchaseListAdapter, and onStart checks billing
 * readiness.
 */
package com.ixvinix.visualizationvideomaker.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import android.os.Handler
import android.os.Looper
import app.ui.setupDialog
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PurchaseBinding3
import kotlinx.coroutines.launch
import app.purchase.base.HiltPurchaseDialog
import app.purchase.base.PurchaseItem
import app.purchase.base.PurchaseListAdapter

@AndroidEntryPoint
class PurchaseDialog : HiltPurchaseDialog() {

    private val viewModel: PurchaseVm by viewModels()

    private lateinit var binding: PurchaseBinding3
    private lateinit var adapter: PurchaseListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model state is rebuilt from the repository on each view creation, so a
        // recreated view shows the current premium status.
        viewModel.apply {
            message.value = repository.premiumState.isPremium.value
            val items = mutableListOf<PurchaseItem>()
            repository.premiumState.productDetails.forEach { product ->
                val isInApp = product.productType == BillingClient.ProductType.INAPP
                val productName = product.name
                val productId = product.productId
                if (isInApp) {
                    // A one-time product gives one row at its single price; if there is no offer,
                    // the price is empty and the product is skipped.
                    val price = product.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                    if (!price.isBlank()) {
                        items += PurchaseItem(
                            productId, productName, product.description, price,
                            false, ""
                        )
                    }
                } else if (product.productType == BillingClient.ProductType.SUBS) {
                    // A subscription gives one row for each pricing phase of each offer, and each
                    // row carries that offer's token; for example, two offers with two phases each
                    // give four rows.
                    product.subscriptionOfferDetails?.forEach { offer ->
                        offer.pricingPhases.pricingPhaseList.forEach { phase ->
                            val desc = when (phase.recurrenceMode) {
                                ProductDetails.RecurrenceMode.INFINITE_RECURRING -> {
                                    repository.getStringRes(R.string.monthly_auto_renewing)
                                }
                                ProductDetails.RecurrenceMode.NON_RECURRING -> {
                                    repository.getStringRes(R.string.one_month_prepaid)
                                }
                                else -> {
                                    ""
                                }
                            }
                            val price = phase.formattedPrice
                            // Phases with a blank price are left out of the list.
                            if (!price.isBlank()) {
                                items += PurchaseItem(
                                    productId, productName, desc, price,
                                    true, offer.offerToken
                                )
                            }
                        }
                    }
                }
            }
            title.value = repository.premiumState.cachedOrderId
            // An order ID such as "X1" sets isLoading to true; an empty or blank ID, or "PROMO",
            // sets it to false.
            isLoading.value = title.value.isNotBlank() && title.value != "PROMO"
            // only if not purchased yet, we show purchase items
            if (message.value != false) uiState.value = emptyList() else uiState.value = items
        }

        binding = PurchaseBinding3.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        adapter = PurchaseListAdapter(viewLifecycleOwner, viewModel)
        binding.mBillingButtons.purchaseList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because, inside apply, adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@PurchaseDialog.adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each new list replaces the adapter's items; collection runs only while the view
            // exists.
            viewModel.uiState.collect {
                // update items shown in the recyclerview
                adapter.items = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                // Any event closes the dialog by popping it off the navigation back stack.
                findNavController().popBackStack()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mBillingButtons.purchaseList.adapter = null
    }

    override fun onStart() {
        super.onStart()
        // If billing is not ready, the dialog closes, and navigation to the not-available screen
        // is posted to the main thread, so it runs only after onStart has returned.
        if (!viewModel.repository.premiumState.checkBillingReady()) {
            findNavController().popBackStack()
            Handler(Looper.getMainLooper()).post { viewModel.repository.navigate(R.id.action_to_purchase_not_available) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupDialog is applied only when the fragment has a dialog.
        dialog?.let { setupDialog(it) }
    }
}
