/*
 * Builds the encode result screen. It inflates the data-bound layout against a fragment-scoped
 * EncodeResultVm and caps the content width on wide screens. It then has the view model fill its
 * result fields, which happens again each time the view is recreated. Two coroutines collect the
 * view model's share requests and failure flag, routing them to ShareCollector and
 * AdLoadCollector. A delayed task later cancels the encode notification.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.bumptech.glide.manager.f_2
import com.ixvinix.visualizationvideomaker.R
import databinding.EncodeResultFragmentBinding
import ext.dpToPx
import ext.screenWidthDp
import ext.setWidth
import ext.viewScope
import kotlinx.coroutines.launch
import screen.setScreenTag
import util.runDelayed

class EncodeResultFragment : BaseFragment() {

    /**
     * Scoped to the fragment itself rather than its activity, so the state survives view
     * recreation but not the fragment's removal.
     */
    val viewModel by viewModels<EncodeResultVm>(
        ownerProducer = { this }
    )
    val interstitialTag = "Interstitial"

    lateinit var binding: EncodeResultFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setScreenTag(a0(), "[ER]")

        f_2.p(this, viewLifecycleOwner) {
            viewModel.finishEncode()
        }

        binding = DataBindingUtil.inflate<EncodeResultFragmentBinding>(
            inflater,
            R.layout.encode_result_fragment,
            container,
            false
        ).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = viewModel
        }

        // Above 600dp the content is pinned to 600dp converted to pixels: an 800dp-wide screen
        // gets 600dp-wide content. At 600dp or below the content fills its parent.
        if (screenWidthDp(viewModel.globals.context) > 600f) {
            setWidth(binding.scrollContents, dpToPx(viewModel.globals.context, 600f).toInt())
        } else {
            setWidth(binding.scrollContents, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        viewModel.setEncodeFinished()

        // Each flow needs its own coroutine because collecting a SharedFlow or StateFlow suspends
        // indefinitely; a second collect in the same coroutine would never start.
        viewScope(this).launch {
            viewModel.shareRequests.collect(ShareCollector(this@EncodeResultFragment))
        }

        viewScope(this).launch {
            // As a StateFlow, encodeFailed delivers its current value (initially false) at once
            // and then only distinct changes. A repeated true therefore does not start a second ad
            // load.
            viewModel.encodeFailed.collect(AdLoadCollector(this@EncodeResultFragment))
        }

        // Cancel the encode notification after 3 seconds
        runDelayed(3000L) {
            val notifier = viewModel.notifier
            notifier.manager.cancel(notifier.notificationId)
        }

        return binding.root
    }

}
