/*
 * Asks the user whether to cancel a paused video encode and updates the shared encode controller
 * from the answer. The view model supplies the title, message and Yes/No texts, and two coroutines
 * collect its ok and cancel events. Yes requests Paused to Canceling and posts an eight-second
 * fallback to Running. No, back press and touching outside all request Paused back to Running, and
 * each button path closes the dialog itself.
 */
package com.ixvinix.visualizationvideomaker.ui.encoding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseDialogFragment
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm
import app.databinding.OkCancelDialogBinding
import app.ui.dpToPx
import kotlinx.coroutines.launch

class EncodeCancelConfirmationDialog : BaseDialogFragment() {

    val viewModel: OkCancelVm by viewModels()
    lateinit var binding: OkCancelDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setTexts(
            R.string.cancel_video_creation,
            R.string.cancel_video_creation_message,
            R.string.yes,
            R.string.no
        )

        binding = OkCancelDialogBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        // Both collectors run in the view lifecycle scope, so they stop once the dialog's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.okEvent.collect {
                viewModel.app.encodeController.compareAndSetState(
                    EncodeService.State.Paused,
                    EncodeService.State.Canceling
                )
                // The fallback is posted to a handler rather than this scope, so it still runs
                // after dismiss(). It names Canceling as the expected state, so it targets only an
                // encode that is still cancelling after 8000 ms.
                viewModel.pl.uiEvents.mainHandler.postDelayed({
                    // Fall back to running if the cancellation has not finished by the timeout
                    viewModel.app.encodeController.compareAndSetState(
                        EncodeService.State.Canceling,
                        EncodeService.State.Running
                    )
                }, 8000L)
                dismiss()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cancelEvent.collect {
                viewModel.app.encodeController.compareAndSetState(
                    EncodeService.State.Paused,
                    EncodeService.State.Running
                )
                dismiss()
            }
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        // At most 600 dp wide, the full screen width on phones.
        dialog?.window?.setLayout(
            minOf(resources.displayMetrics.widthPixels, requireContext().dpToPx(600f).toInt()),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Called on back press or touch outside, and treated like No.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.app.encodeController.compareAndSetState(
            EncodeService.State.Paused,
            EncodeService.State.Running
        )
    }
}
