/*
 * Asks the user whether to stop video creation and reports the answer as a local broadcast. It
 * sends "encode_cancel" when the view model's cancel flow emits. It sends "encode_resume" when the
 * resume flow emits or the dialog is cancelled. The view model gets the title, message and button
 * texts before the layout is inflated and bound to it, and both collectors start right after that
 * binding.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BaseDialogFragment
import com.ixvinix.visualizationvideomaker.R
import common.AppLog
import databinding.OkCancelDialogBinding
import kotlinx.coroutines.launch
import util.DialogUtils
import viewmodel.EncodeCancelViewModel

class EncodeCancelConfirmationDialog : BaseDialogFragment() {

    private val viewModel by viewModels<EncodeCancelViewModel>()

    private lateinit var binding: OkCancelDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.setup(
            requireContext(), R.string.cancel_video_creation,
            R.string.cancel_video_creation_message, R.string.yes, R.string.no
        )
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_ok_cancel, null, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // These collectors use the fragment's lifecycleScope rather than the view's, so they stop
        // only when the fragment is destroyed. Each one broadcasts before calling dismiss(), so
        // the answer is sent while the fragment is still attached.
        lifecycleScope.launch {
            viewModel.cancelFlow.collect {
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("encode_cancel"))
                dismiss()
            }
        }
        // The resume path matches onCancel below, so the encoder gets "encode_resume" whether the
        // user taps No or dismisses the dialog another way.
        lifecycleScope.launch {
            viewModel.resumeFlow.collect {
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("encode_resume"))
                dismiss()
                AppLog.log(this, "resumeEncoding 1")
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { DialogUtils.setup(it) }
    }

    /**
     * Cancelling the dialog, for example with Back, counts as choosing to keep encoding, so the
     * encoder is told to resume rather than left waiting.
     */
    override fun onCancel(dialog: DialogInterface) {
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent("encode_resume"))
        AppLog.log(this@EncodeCancelConfirmationDialog, "resumeEncoding 2")
    }
}
