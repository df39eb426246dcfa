/*
 * Shows a loading screen while a rewarded ad is requested, then reacts to how the request ends.
 * onCreateView starts three collectors on the view lifecycle. The first listens on rewardEvents:
 * it resets the view model's flags and calls RewardedAd.load with an EncodeAdLoadCallback that
 * gets the start time and this fragment. The other two combine visibleState with adLoadResult or
 * errorMessage. A posted emit on rewardEvents triggers the first load, while onResume and onPause
 * switch visibleState.
 */
package com.ixvinix.visualizationvideomaker.ui.encode_ad_loader

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ixvinix.visualizationvideomaker.App
import com.ixvinix.visualizationvideomaker.R
import app.coroutine.conditionFlow
import app.coroutine.emitOn
import app.databinding.EncodeAdLoaderBinding
import app.mibenor.EncodeAdLoadCallback
import base.BaseFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.ui.observeOnce

class EncodeAdLoaderFragment : BaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // ロードを取り消して前の画面に戻る
        observeOnce(viewLifecycleOwner) {
            // Writing -1 matches the view model's initial value and what onPause writes, so no
            // load start stays recorded once the user backs out.
            viewModel.loadStartTime = -1
            findNavController().navigateUp()
        }

        binding = EncodeAdLoaderBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // ロード要求を受けたらリワード広告の読み込みを開始する
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission starts a fresh load, including the one posted at the end of this
            // method; attemptCount drops to 0 and the same nanoTime value goes both to the view
            // model and to the callback.
            viewModel.rewardEvents.collect {
                viewModel.isLoading.value = true
                viewModel.isFailed.value = false
                val startTime = System.nanoTime()
                viewModel.loadStartTime = startTime
                viewModel.attemptCount = 0

                val unitId = getString(R.string.adMobEncodeRewardUnitId)
                // The context comes from the view model's AppController, not from the fragment.
                val context = viewModel.pl.context
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(context, unitId, adRequest,
                        EncodeAdLoadCallback(startTime, this@EncodeAdLoaderFragment))
            }
        }

        // 画面表示中に読み込み結果を受け取り、成功ならAppに処理を渡し、失敗なら前の画面に戻る
        viewLifecycleOwner.lifecycleScope.launch {
            conditionFlow(visibleState, viewModel.adLoadResult).filterNotNull()
                .collect { result ->
                    viewModel.adLoadResult.value = null  // 処理済みイベントをクリア
                    // Any positive result counts as success; 0 or a negative value navigates back.
                    // The cleanup is posted to the main looper, so it runs after this collect step
                    // returns.
                    if (result > 0) {
                        Handler(Looper.getMainLooper()).post {
                            (viewModel.pl.context as App).cleanUpSession(viewModel.mediator)
                        }
                    } else {
                        findNavController().navigateUp()
                    }
                }
        }

        // 画面表示中に読み込みエラーを受け取ったら失敗表示に切り替える
        viewLifecycleOwner.lifecycleScope.launch {
            conditionFlow(visibleState, viewModel.errorMessage).filterNotNull()
                .collect {
                    viewModel.errorMessage.value = null  // 処理済みイベントをクリア
                    viewModel.isLoading.value = false
                    viewModel.isFailed.value = true
                }
        }

        // リワード広告の準備開始
        Handler(Looper.getMainLooper()).post {
            // The emit is posted so it runs after onCreateView returns, when the rewardEvents
            // collector is already launched; the shared flow has no replay, so an emit with no
            // collector would be lost.
            val vm = viewModel
            vm.rewardEvents.emitOn(vm.viewModelScope, true)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only while this is true can the two result collectors act on their events.
        visibleState.value = true
    }

    override fun onPause() {
        super.onPause()
        visibleState.value = false
        // Leaving the screen clears the recorded start, as the back handler does.
        viewModel.loadStartTime = -1
    }

    private lateinit var binding: EncodeAdLoaderBinding
    internal val viewModel: EncodeAdLoaderVm by viewModels()
    private val visibleState = MutableStateFlow(false)
}
