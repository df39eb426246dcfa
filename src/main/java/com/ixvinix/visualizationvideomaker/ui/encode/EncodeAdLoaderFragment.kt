/*
 * Shows a loading screen for a rewarded ad and reacts to the result through flows held in
 * EncodeAdLoaderVm. Each rewardEvents emission resets the loading and failed flags, records a
 * start time and calls RewardedAd.load with an EncodeAdLoaderCallback that is given that start
 * time. A non-null pendingAdCount either hands over to globals.onAdReady() or navigates back, and
 * a non-null errorMessage puts the screen into its failed state.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.EncodeAdLoaderFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import util.runAction

@AndroidEntryPoint
class EncodeAdLoaderFragment : Fragment() {

    private lateinit var binding: EncodeAdLoaderFragmentBinding
    private val viewModel: EncodeAdLoaderVm by viewModels()
    private val adPlacement = "VideoAd"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to the view lifecycle, so the handler goes away with the view; it marks the current
        // load as invalid before leaving.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                viewModel.loadStartTime = -1
                findNavController().navigateUp()
            }

        binding = DataBindingUtil.inflate(
            inflater, R.layout.encode_ad_loader_fragment, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        lifecycleScope.launch {
            viewModel.rewardEvents.collect {
                viewModel.run {
                    isLoading.value = true
                    isFailed.value = false
                    // Set fresh on every load and passed to the callback as a value, so each
                    // request carries its own start time.
                    loadStartTime = System.nanoTime()
                    retryCount = 0
                    RewardedAd.load(
                        globals.context,
                        getString(R.string.adMobRewardUnitId),
                        AdRequest.Builder().build(),
                        EncodeAdLoaderCallback(
                            this@EncodeAdLoaderFragment,
                            loadStartTime
                        )
                    )
                }
            }
        }

        lifecycleScope.launch {
            viewModel.pendingAdCount.filterNotNull().collect { adCount: Int ->

                // 広告実行指定をリセット
                viewModel.pendingAdCount.value = null

                // A count of zero or less leaves the screen instead of showing an ad.
                if (adCount > 0) {
                    viewModel.globals.onAdReady()
                } else {
                    findNavController().navigateUp()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.errorMessage.filterNotNull().collect {
                // Cleared at once because a StateFlow skips a value equal to its current one;
                // without this, setting the same message again would never reach this collector.
                viewModel.errorMessage.value = null
                viewModel.isLoading.value = false
                viewModel.isFailed.value = true
            }
        }

        // 広告の読み込みを開始する
        runAction {
            // The shared flow has no replay, so this first request reaches only collectors that
            // have already subscribed, which is why the rewardEvents collector is launched first.
            viewModel.viewModelScope.launch { viewModel.rewardEvents.emit(true) }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.loadStartTime = -1
    }
}
