/*
 * Shows the confirmation screen before a video export, binding the layout to EncodeConfirmationVm.
 * Back presses push -1 into the view model's exportResult flow. A coroutine started in
 * onCreateView collects that flow, navigating up on -1 and otherwise navigating to the emitted id.
 * onResume refreshes the stats text, premium flags, rating state and battery warning each time the
 * screen returns to the foreground.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.ixvinix.visualizationvideomaker.R
import common.BaseFragment
import common.refreshRatingState
import databinding.EncodeConfirmationFragmentBinding
import extensions.dpToPx
import extensions.screenWidthDp
import helpers.emitIn
import helpers.fragmentScope
import helpers.handleBackPressed
import helpers.setHeight
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.logTag

class EncodeConfirmationFragment : BaseFragment() {

    // using by viewModels()
    private val viewModelDelegate = viewModels<EncodeConfirmationVm>()
    val viewModel get() = viewModelDelegate.value
    lateinit var binding: EncodeConfirmationFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewLifecycleOwner.let { lifecycleOwner ->
            // request navigating up on back press
            handleBackPressed(lifecycleOwner) {
                // Back does not navigate directly: -1 is sent through exportResult, and the
                // collector below does the navigating.
                viewModel.run { exportResult.emitIn(viewModelScope, -1) }
            }

            // prepare audio player
            viewModel.audioPlayer.load("", 0, 0)

            // obtain binding instance and assign values
            binding = DataBindingUtil.inflate(inflater, R.layout.encode_confirmation_fragment, container, false)
            binding.lifecycleOwner = lifecycleOwner
            binding.viewModel = viewModel

            // layout adjustment
            viewModel.globals.context.run {
                // Screens wider than 600 dp get a fixed 600 dp scroll area, while narrower ones
                // let it fill the parent.
                if (screenWidthDp() > 600) {
                    binding.scrollContents.setHeight(dpToPx(600f).toInt())
                } else {
                    binding.scrollContents.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }

            // event handlers
            // export result
            fragmentScope.launch {
                viewModel.exportResult.collect { result ->
                    try {
                        // navigate throws IllegalArgumentException when the id cannot be reached
                        // from the current destination. The exception is logged instead of
                        // crashing the app.
                        if (result == -1) findNavController().navigateUp()
                        else findNavController().navigate(result)
                    } catch (e: java.lang.IllegalArgumentException) {
                        Log.w(logTag(this), e.toString())
                    }
                }
            }

            return binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        // set stats text info
        viewModel.run {
            isPremium.value = !codecRepository.isFreeTier
            hasPremiumFlag.value = codecRepository.hasPremium
            // Bitrate is divided by 1000 for display, so 8000000 is shown as 8000 kbps.
            statsText.value = "${videoSize.width} x ${videoSize.height}\n" +
                "${settingsRepository.bitrate() / 1000} kbps\n" +
                "${settingsRepository.frameRate()} fps"
            viewModelScope.launch { refreshRatingState() }
            batteryWarning.value = globals.context.run {
                // The warning shows only on API 23 and later, and only when the app is not exempt
                // from battery optimisation. A missing PowerManager yields null, which is not
                // equal to false, so no warning is shown.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (getSystemService(Context.POWER_SERVICE) as PowerManager?)?.isIgnoringBatteryOptimizations(packageName) == false
            }
        }
    }

}
