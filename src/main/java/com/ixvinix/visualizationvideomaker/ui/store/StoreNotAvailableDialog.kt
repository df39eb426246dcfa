/*
 * Shows a screen telling the user that the store is unavailable. It is inflated through data
 * binding with the fragment itself set as the layout's viewModel variable, so the layout reads
 * members such as billingRepository directly from it. System UI is hidden on the fragment's dialog
 * once the view exists.
 */
package com.ixvinix.visualizationvideomaker.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.DialogStoreNotAvailableBinding
import ha.DialogUtils
import vc.BillingRepository
import wd.BaseFragment

class StoreNotAvailableDialog : BaseFragment() {

    lateinit var binding: DialogStoreNotAvailableBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogStoreNotAvailableBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_store_not_available,
            null,
            false
        )
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.apply { DialogUtils.hideSystemUi(this) }
    }

    /**
     * Must be assigned before any read. Reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingRepository: BillingRepository
}
