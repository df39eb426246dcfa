/*
 * Shows the store caution dialog, binding StoreCautionVm to its layout and closing on every
 * emission of the view model's events. On each resume it checks billing readiness, and if billing
 * is not ready it navigates to the store-not-available destination and closes.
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
import com.ixvinix.visualizationvideomaker.databinding.StoreCautionsDialogBinding
import ha.DialogUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import wd.BaseDialogFragment

class StoreCautionDialog : BaseDialogFragment() {

    lateinit var binding: StoreCautionsDialogBinding
    private val viewModel by viewModels<StoreCautionVm>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: StoreCautionsDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.store_cautions_dialog,
            null,
            false
        )
        this.binding = binding
        // The lifecycle owner lets the layout observe the view model's StateFlow values and stop
        // observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The collector runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed. Events emitted before collection starts are not replayed, because
        // the shared flow has no replay.
        lifecycleScope.launch {
            viewModel.events.collect {
                dismiss()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.billingRepository.isReady()) {
            viewModel.globals.navigate(R.id.action_to_store_not_available)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.apply { DialogUtils.hideSystemUi(this) }
    }
}
