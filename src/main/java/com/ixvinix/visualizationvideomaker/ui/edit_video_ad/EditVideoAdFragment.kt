/*
 * Runs a screen that loads a rewarded AdMob ad and reacts to the results through state kept in
 * EditVideoAdVm. Each emission on the VM's eventFlow resets the loading flags and starts a
 * RewardedAd load, passing the current nanoTime to AdLoadCallback. Results come back through
 * tempAdFreeRequest and hiddenAdRequest, each combined with visibilityFlow, which onResume and
 * onPause switch. The first load starts from a posted emission after the view is created.
 */
package com.ixvinix.visualizationvideomaker.ui.edit_video_ad

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.base.InjectableFragment
import extensions.observeOnce
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.coroutine.conditionFlow
import app.coroutine.emitOn
import app.databinding.EditVideoAdBinding
import app.ad.AdLoadCallback

@AndroidEntryPoint
class EditVideoAdFragment : InjectableFragment() {
    private val viewModel: EditVideoAdVm by viewModels()

    private lateinit var binding: EditVideoAdBinding
    /**
     * True from onResume until onPause, and false before the first resume; it is combined with
     * both result flows below.
     */
    private val visibilityFlow = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // When observeOnce runs this block, lastRequestTime goes back to the -1 the VM starts
        // with, as onPause also does, before the screen is left.
        observeOnce(viewLifecycleOwner) {
            vm.lastRequestTime = -1
            findNavController().navigateUp()
        }

        binding = EditVideoAdBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.eventFlow.collect {
                // Each load starts from a loading, not-ready state with adIndex at 0, and the same
                // nanoTime is kept as lastRequestTime and given to AdLoadCallback, so both hold
                // one value for this request.
                vm.isAdLoading.value = true
                vm.isAdReady.value = false
                val requestTime = System.nanoTime()
                vm.lastRequestTime = requestTime
                vm.adIndex = 0
                RewardedAd.load(
                    vm.preferences.context,
                    getString(R.string.adMobAdvancedModeRewardUnitId),
                    AdRequest.Builder().build(),
                    AdLoadCallback(requestTime, this@EditVideoAdFragment)
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            conditionFlow(visibilityFlow, vm.tempAdFreeRequest).collect { adFreeResult ->
                vm.tempAdFreeRequest.value = null
                when {
                    // A result above zero renews the temporary ad-free schedule, leaves the screen
                    // and posts the ad_hidden_for_1hour message to stateStore.infos; zero or a
                    // negative result only leaves the screen.
                    adFreeResult > 0 -> {
                        vm.preferences.editAdSchedule.renewTempAdFree()
                        findNavController().navigateUp()
                        vm.preferences.stateStore.infos.emitOn(
                            vm.preferences,
                            getString(R.string.ad_hidden_for_1hour)
                        )
                    }
                    else -> {
                        findNavController().navigateUp()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each value clears the request and switches the flags from loading to ready.
            conditionFlow(visibilityFlow, vm.hiddenAdRequest).collect { errMsg ->
                vm.hiddenAdRequest.value = null
                vm.isAdLoading.value = false
                vm.isAdReady.value = true
            }
        }

        // Posting defers the first emission until onCreateView has returned; eventFlow keeps no
        // replay, so an emission made while no collector is active would be lost.
        Handler(Looper.getMainLooper()).post {
            vm.eventFlow.emitOn(vm.viewModelScope, true)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing visibility and lastRequestTime while paused puts the screen back in its
        // no-request state.
        visibilityFlow.value = false
        this.vm.lastRequestTime = -1
    }

    override fun onResume() {
        super.onResume()
        visibilityFlow.value = true
    }

    val vm: EditVideoAdVm
        get() = viewModel
}
