/*
 * Shows a one-button error notice. The view model gets a title and message, has its cancel button
 * hidden and is bound to the shared OK/cancel layout. The dialog then waits for that view model's
 * OK event to dismiss itself.
 */
package com.ixvinix.visualizationvideomaker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixvinix.visualizationvideomaker.R
import app.databinding.OkCancelDialogBinding
import app.ui.setupDialog
import base.BaseDialogFragment
import kotlinx.coroutines.launch

class MediaErrorInformDialog : BaseDialogFragment() {

    private val viewModel: OkCancelVm by viewModels()

    private lateinit var binding: OkCancelDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setup(R.string.media_file_error, R.string.media_file_error_message)
        // Inform-only dialog: no cancel button
        viewModel.cancelVisible.value = false
        // A non-null "error_message" string in the fragment arguments wins. If the argument is
        // absent or null, the message falls back to the same resource passed to setup.
        viewModel.message.value = arguments?.getString("error_message")
            ?: getString(R.string.media_file_error_message)

        // The view is inflated with no parent and not attached, because the dialog hosts the root
        // returned from onCreateView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()), R.layout.dialog_ok_cancel, null, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and cannot dismiss a dialog whose view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.okEvent.collect {
                // Dismissing with state loss allowed avoids an exception if OK arrives after the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { setupDialog(it) }
    }

}
