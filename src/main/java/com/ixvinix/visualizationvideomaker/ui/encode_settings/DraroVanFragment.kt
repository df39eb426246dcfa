package com.ixvinix.visualizationvideomaker.ui.encode_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.AbstractDraroVanBinding2
import app.drarovan.ContentsBottomAnimator
import app.drarovan.ContentsHideAction
import app.drarovan.ContentsShowAction
import app.drarovan.DraroVanFragmentBase
import app.drarovan.NextButtonAnimator
import app.drarovan.ResetAction
import app.drarovan.ShowAction
import app.drarovan.StartEncodeButtonAnimator
import app.drarovan.WarningLayoutAnimator
import app.ui.animateView
import app.ui.dpToPx
import app.ui.getScreenWidthDp
import app.ui.observeOnce
import app.ui.setLayoutWidth
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The encode settings screen: quality, bitrate, encoders and the output folder, then the
 * warnings and the start button.
 */
class DraroVanFragment : DraroVanFragmentBase() {

    /** The view model corresponding to this UI. */
    val viewModel: DraroVanVm by viewModels()

    /** Data binding object. */
    lateinit var binding: AbstractDraroVanBinding2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A back press is routed to the view model, which closes the start card first.
        observeOnce(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
        binding = DataBindingUtil.inflate(
            inflater, R.layout.encode_settings_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Limits the content width on wide screens.
        val context = viewModel.appController.context
        if (getScreenWidthDp(context) > 600f) {
            binding.container.setLayoutWidth(context.dpToPx(600f).toInt())
        } else binding.container.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestFlow.collect { id ->
                try {
                    // -1 means "go back"; any other value is a navigation action id.
                    if (id == -1) {
                        findNavController().popBackStack()
                    } else findNavController().navigate(id, null, null)
                } catch (e: IllegalArgumentException) {
                    Logger.error(e, e.toString())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isOverlayOpen.collect { isOpen ->
                // Each incoming view is shown only after the outgoing one is hidden, so the two
                // never overlap in the same space.
                if (isOpen) {
                    animateView(binding.codecSection.btnNext, android.R.anim.fade_out, View.INVISIBLE,
                        ShowAction, StartEncodeButtonAnimator(this@DraroVanFragment))
                    animateView(binding.bitrateSection.contentsBottomLayout, android.R.anim.fade_out, View.GONE,
                        ContentsHideAction, WarningLayoutAnimator(this@DraroVanFragment))
                } else {
                    animateView(binding.codecSection.btnStartEncode, android.R.anim.fade_out, View.GONE,
                        ResetAction, NextButtonAnimator(this@DraroVanFragment))
                    animateView(binding.resolutionSection.warningLayout, android.R.anim.fade_out, View.GONE,
                        ContentsShowAction, ContentsBottomAnimator(this@DraroVanFragment))
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the settings every time the screen becomes visible again, such as after
        // returning from another screen.
        viewModel.viewModelScope.launch {
            fetchAsync(viewModel)
        }
    }
}
