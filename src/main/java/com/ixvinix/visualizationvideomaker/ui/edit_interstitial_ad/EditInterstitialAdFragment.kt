/*
 * Shows a loaded interstitial ad over the edit flow and leaves the screen once the ad is dismissed
 * or fails. Its own resume flag is combined with the manager's state flow, so state changes drive
 * loading, showing or navigation only while the fragment is resumed. The observeOnce callback and
 * the action button do nothing until canDismissAd is set by a five-second timer or a network
 * error. After the screen closes, the next ad load is queued ten seconds later on the main looper.
 */
package com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.os.Handler
import android.os.Looper
import androidx.core.os.postDelayed
import androidx.navigation.fragment.NavHostFragment
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainVm
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.base.InjectableFragment
import app.databinding.EditInterstitialAdBaseBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.ui.isNetworkConnected
import app.ui.observeOnce

/**
 * 編集画面のインタースティシャル広告を表示する Fragment.
 */

@AndroidEntryPoint
class EditInterstitialAdFragment : InjectableFragment() {
    // Activity の ViewModel
    val mainVm: MainVm by activityViewModels()

    // 広告画面の ViewModel
    val editVm: EditInterstitialAdVm by viewModels()

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it earlier throws.
     */
    private lateinit var binding: EditInterstitialAdBaseBinding

    // 画面が表示中 (resume 中) かどうか
    private val _isVisible = MutableStateFlow(false)

    // 広告画面を閉じることが出来るかどうか.
    // 5秒経過後, またはネットワークエラーの場合に閉じれるようにする
    private var canDismissAd: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 戻る操作: 閉じられる状態なら画面を閉じ, 10秒後に次回の広告をロード
        observeOnce(viewLifecycleOwner) {
            // Does nothing until canDismissAd is set by the 5 s timer or by the offline ERROR
            // branch.
            if (canDismissAd) {
                NavHostFragment.findNavController(this@EditInterstitialAdFragment).navigateUp()
                // Posted to the main looper and not tied to the view lifecycle, so it fires after
                // navigation.
                Handler(Looper.getMainLooper()).postDelayed(10000L) { mainVm.interstitialAd.loadAd() }
            }
        }

        // Inflated without a parent. The fragment attaches the binding.root returned at the end.
        binding = DataBindingUtil.inflate<EditInterstitialAdBaseBinding>(
            inflater,
            R.layout.edit_interstitial_ad_fragment, null, false
        ).apply {
            // Lets the layout's bindings observe editVm's isLoading and hasError flows.
            lifecycleOwner = viewLifecycleOwner
            vm = editVm
            actionButton.setOnClickListener {
                // Once dismissal is allowed, a tap requests a fresh load. If the manager then
                // reports LOADING, that branch clears hasError.
                if (canDismissAd) {
                    mainVm.interstitialAd.loadAd()
                }
            }
        }

        // 画面の表示中だけ広告の状態を受け取り, 状態に応じて処理する
        viewLifecycleOwner.lifecycleScope.launch {
            // Emits whenever either flow changes. While paused, the state maps to null and falls
            // into the empty else branch. For example, DISMISSED arriving while paused gives null,
            // and on resume, true plus DISMISSED re-emits and navigation runs then.
            combine(_isVisible, mainVm.interstitialAd.state) { isVisible, state ->
                if (isVisible) state else null
            }.collect { state ->
                when (state) {
                    // 広告が無い場合はロードを開始
                    InterstitialAdManager.AdState.NULL -> {
                        mainVm.interstitialAd.loadAd()
                    }
                    InterstitialAdManager.AdState.LOADING -> {
                        editVm.isLoading.value = true
                        editVm.hasError.value = false
                    }
                    // ロード完了したら広告を表示
                    InterstitialAdManager.AdState.LOADED -> {
                        val manager = mainVm.interstitialAd
                        val activity = requireActivity()
                        Timber.d("show()")
                        val adState = manager.state
                        // Re-reads the live value instead of trusting the emitted one. On mismatch
                        // it only logs.
                        if (adState.value != InterstitialAdManager.AdState.LOADED) {
                            Timber.e("State error state=${adState.value}")
                        } else {
                            val ad = manager.ad
                            if (ad == null) {
                                Timber.e("Ad instance is null=${adState.value}")
                            } else {
                                // Set before show() so that dismissal or failure reaches the
                                // manager and flows back into this collector.
                                ad.setFullScreenContentCallback(AdFullScreenCallback(manager))
                                // Moved off LOADED before show(), so a later emission, such as a
                                // pause and resume toggling _isVisible, does not show the ad
                                // again. SHOWING lands in the empty else branch.
                                adState.value = InterstitialAdManager.AdState.SHOWING
                                manager.ad?.show(activity)
                            }
                        }
                    }
                    // 広告が閉じられたら表示時刻を更新して画面を閉じ, 10秒後に次回の広告をロード
                    InterstitialAdManager.AdState.DISMISSED -> {
                        // Records when the ad was displayed on the schedule held by the
                        // controller.
                        editVm.pl.editAdSchedule.renewEditAdDisplayedTimeMs()
                        NavHostFragment.findNavController(this@EditInterstitialAdFragment).navigateUp()
                        Handler(Looper.getMainLooper()).postDelayed(10000L) { mainVm.interstitialAd.loadAd() }
                    }
                    InterstitialAdManager.AdState.ERROR -> {
                        editVm.isLoading.value = false
                        Timber.w(mainVm.interstitialAd.errorMessage)
                        // When connected, the screen is just left. Only the offline case keeps it
                        // open with the error shown.
                        if (editVm.pl.context.isNetworkConnected()) {
                            // ネットワークに問題が無ければそのまま画面を閉じる
                            NavHostFragment.findNavController(this@EditInterstitialAdFragment).navigateUp()
                        } else {
                            // ネットワークエラーの場合はエラー表示にして閉じれるようにする
                            Timber.w("Network error")
                            editVm.hasError.value = true
                            // Lets the observeOnce callback and the action button work at once,
                            // without waiting for the 5 s timer.
                            canDismissAd = true
                        }
                    }
                    else -> {}
                }
            }
        }

        // 5秒経過したら広告画面を閉じれるようにする
        Handler(Looper.getMainLooper()).postDelayed(5000L) { canDismissAd = true }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Turns later state changes into null for the collector.
        _isVisible.value = false
    }

    override fun onResume() {
        super.onResume()
        // Makes combine re-emit the current ad state, so any change missed while paused is handled
        // now.
        _isVisible.value = true
    }
}
