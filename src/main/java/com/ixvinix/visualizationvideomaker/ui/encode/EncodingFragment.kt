/*
 * Builds the encoding screen. It logs an event, registers a block that asks the view model to
 * cancel, and inflates the data-bound layout with EncodingVm attached. It then caps the content
 * width on wide screens and starts loading the preview image. The fragment holds no encoding state
 * itself: every shown value comes from the view model through the binding, and an application-wide
 * cancel flag already set at creation re-runs the cancel request at once.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixvinix.visualizationvideomaker.App
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.EncodingFragmentBinding
import logging.logEvent
import tasks.runTask
import util.dpToPx
import util.screenWidthDp
import util.setWidth

@AndroidEntryPoint
class EncodingFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EncodingFragmentBinding
    val viewModel by viewModels<EncodingVm>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        logEvent(viewModel.globals.context, "A")

        // register a callback that requests cancellation
        com.bumptech.glide.manager.f_2.p(this, t()) {
            viewModel.requestCancel()
        }

        // inflate view and obtain an instance of the binding class
        binding = DataBindingUtil.inflate(inflater, R.layout.encoding_fragment, container, false)

        binding.s(t())
        binding.vm = viewModel

        // 600 dp is the cutoff: an 800 dp wide screen gets 600 dp converted to pixels, while a 400
        // dp screen fills the parent.
        if (screenWidthDp(viewModel.globals.context) > 600f) {

            // limit the content width on wide screens
            binding.scrollContents.setWidth(
                dpToPx(viewModel.globals.context, 600f).toInt()
            )
        } else {
            binding.scrollContents.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Comparing with true treats a null value as not requested.
        if ((viewModel.globals.context as App).cancelRequested.value == true) {
            viewModel.requestCancel()
        }
        // Shows whatever preview file already exists, without waiting for the next preview update.
        runTask { viewModel.loadPreview() }

        return binding.root
    }

    /**
     * Each of these overrides calls super first and then logs its own one-letter tag.
     */
    override fun K() {

        super.K()

        logEvent(viewModel.globals.context, "F")
    }

    override fun O() {

        super.O()

        logEvent(viewModel.globals.context, "C")
    }

    override fun Q() {

        super.Q()

        logEvent(viewModel.globals.context, "B")
    }

    override fun S() {

        super.S()

        logEvent(viewModel.globals.context, "D")
    }

    override fun T() {

        super.T()

        logEvent(viewModel.globals.context, "E")
    }
}
