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
import app.ui.dpToPx
import app.ui.getScreenWidthDp
import app.ui.observeOnce
import app.ui.setLayoutWidth

class EncodingFragment : BaseFragment() {
    val viewModel: EncodingVm by viewModels()
    lateinit var binding: EncodingBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The letters A to F record lifecycle steps in order for the encode-flow log.
        DebugLogger.appendEncodeFlow(viewModel.pl, "A")
        // Pauses a running encode once per view, so the encode does not advance while this screen
        // is being set up.
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.uiEvents.compareAndSetState(
                EncodeService.State.Running,
                EncodeService.State.Paused
            )
        }
        binding = EncodingBaseBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        val screenWidthDp = getScreenWidthDp(viewModel.pl.context)
        // On screens wider than 600 dp the content is capped at 600 dp; narrower screens use the
        // full width.
        if (screenWidthDp > 600) {
            binding.scrollContents.setLayoutWidth(
                viewModel.pl.context.dpToPx(600f).toInt()
            )
        } else {
            binding.scrollContents.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        DebugLogger.appendEncodeFlow(viewModel.pl, "B")
    }

    override fun onResume() {
        super.onResume()
        DebugLogger.appendEncodeFlow(viewModel.pl, "C")
    }

    override fun onPause() {
        super.onPause()
        DebugLogger.appendEncodeFlow(viewModel.pl, "D")
    }

    override fun onStop() {
        super.onStop()
        DebugLogger.appendEncodeFlow(viewModel.pl, "E")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DebugLogger.appendEncodeFlow(viewModel.pl, "F")
    }
}
