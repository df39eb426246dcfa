/*
 * Drives the encode settings screen from its view model. The layout is inflated and bound to the
 * view model, and then two coroutines collect its streams. One stream carries navigation targets.
 * The other carries a preparing flag that swaps the card's buttons and switches between the bottom
 * contents and the warnings. Data is requested again through fetch on every resume.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.manager.f_2
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.DraroVanFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import log.AppLog
import util.animateVisibility
import util.dpToPx
import util.fragmentScope
import util.screenWidthDp
import util.setWidth

/**
 * An UI class of the encode settings screen.
 */
@AndroidEntryPoint
class DraroVanFragment: Fragment() {

    /** The view model corresponding to this UI. */
    val viewModel: DraroVanVm by viewModels()

    /** Data binding object. */
    lateinit var binding: DraroVanFragmentBinding

    /**
     * Stays true until the first isPreparing value arrives, so only that first value is rendered
     * with a zero duration.
     */
    private var isFirstState = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback forwards to viewModel.onCloseRequested and is registered with the view's
        // lifecycle owner.
        f_2.p(this, viewLifecycleOwner) {
            viewModel.onCloseRequested()
        }
        binding = DataBindingUtil.inflate(
            inflater, R.layout.encode_settings_fragment, container, false)
        // Bound layout expressions need a lifecycle owner to observe view model values, and they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Limits the content width on wide screens.
        if (screenWidthDp(requireContext()) > 600f) {
            // For example, on an 800dp-wide screen the content is capped at dpToPx(600) pixels,
            // while at 600dp or less -1 is passed instead.
            setWidth(
                binding.scrollContents,
                dpToPx(requireContext(), 600f).toInt()
            )
        } else setWidth(binding.scrollContents, -1)
        // Each event is a navigation destination id, and -1 is reserved to mean going back.
        fragmentScope(this).launch {
            viewModel.events.collect { id ->
                try {
                    if (id == -1) {
                        findNavController().popBackStack()
                    } else findNavController().navigate(id, null, null)
                } catch (e: IllegalArgumentException) {
                    // The navigation controller throws IllegalArgumentException for a destination
                    // it cannot reach from the current one, so the error is logged and collection
                    // continues.
                    AppLog.error(this, e.toString())
                }
            }
        }
        fragmentScope(this).launch {
            viewModel.isPreparing.collect { isPreparing ->
                // The initial state is shown without animation.
                val duration = if (isFirstState) {
                    isFirstState = false
                    0L
                } else -1L
                // While preparing, the card gets a primary-colored stroke, btnStartEncode replaces
                // btnNext and the warnings replace the bottom contents. Each reveal is started
                // from a callback of the matching hide.
                if (isPreparing) {
                    binding.incCard.cardView.setStrokeColor(ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary))
                    animateVisibility(binding.incCard.btnNext,
                        R.anim.end_out, View.INVISIBLE, {}, {
                            animateVisibility(binding.incCard.btnStartEncode,
                                R.anim.end_in, View.VISIBLE, {}, {}, duration)
                        }, duration
                    )
                    animateVisibility(binding.includeContentsBottom.contentsBottomLayout,
                        R.anim.fade_out_bottom, View.GONE, {}, {
                            animateVisibility(binding.includeWarnings.warningLayout,
                                R.anim.fade_in_bottom, View.VISIBLE, {}, {}, duration)
                        }, duration
                    )
                } else {
                    // This reverses the swap, but btnStartEncode ends GONE while btnNext was only
                    // made INVISIBLE in the branch above.
                    binding.incCard.cardView.setStrokeColor(Color.TRANSPARENT)
                    animateVisibility(binding.incCard.btnStartEncode,
                        R.anim.end_out, View.GONE, {}, {
                            animateVisibility(binding.incCard.btnNext,
                                R.anim.end_in, View.VISIBLE, {}, {}, duration)
                        }, duration
                    )
                    animateVisibility(binding.includeWarnings.warningLayout,
                        R.anim.fade_out_bottom, View.GONE, {}, {
                            animateVisibility(binding.includeContentsBottom.contentsBottomLayout,
                                R.anim.fade_in_bottom, View.VISIBLE, {}, {}, duration)
                        }, duration
                    )
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from a screen reached through the events
        // above.
        viewModel.fetch()
    }

}
