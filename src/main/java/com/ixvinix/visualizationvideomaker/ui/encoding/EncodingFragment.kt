/*
 * Shows encoding progress and writes each of its view lifecycle steps to the debug encode-flow
 * log. On view creation it registers a one-time block that requests the shared encode controller
 * move from Running to Paused. It then binds the layout to its view model and caps the progress
 * area at 600 dp on wide screens.
 */
package com.ixvinix.visualizationvideomaker.ui.encoding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.ixvinix.visualizationvideomaker.EncodeService
import app.databinding.EncodingBaseBinding
import app.debug.DebugLogger
import ui.dpToPx
import ui.getScreenWidthDp
import ui.observeOnce
import ui.setLayoutWidth

class EncodingFragment : BaseFragment() {
    val viewModel: EncodingVm by viewModels()
    lateinit var binding: EncodingBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The letters A to F mark create view, start, resume, pause, stop and destroy view, so the
        // log shows the order in which these callbacks ran.
        DebugLogger.appendEncodeFlow(viewModel.app, "A")
        observeOnce(this, viewLifecycleOwner) {
            viewModel.app.encodeController.compareAndSetState(
                EncodeService.State.Running,
                EncodeService.State.Paused
            )
        }
        binding = EncodingBaseBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        val screenWidthDp = getScreenWidthDp(viewModel.app.context)
        // The test is strictly greater than 600, so a screen exactly 600 dp wide takes the
        // MATCH_PARENT branch, which gives the same width.
        if (screenWidthDp > 600) {
            binding.progressContainer.setLayoutWidth(
                dpToPx(viewModel.app.context, 600f).toInt()
            )
        } else {
            binding.progressContainer.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        DebugLogger.appendEncodeFlow(viewModel.app, "B")
    }

    override fun onResume() {
        super.onResume()
        DebugLogger.appendEncodeFlow(viewModel.app, "C")
    }

    override fun onPause() {
        super.onPause()
        DebugLogger.appendEncodeFlow(viewModel.app, "D")
    }

    override fun onStop() {
        super.onStop()
        DebugLogger.appendEncodeFlow(viewModel.app, "E")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DebugLogger.appendEncodeFlow(viewModel.app, "F")
    }
}
