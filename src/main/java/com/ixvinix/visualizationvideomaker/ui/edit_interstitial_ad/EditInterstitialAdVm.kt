package com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * インタースティシャル広告画面の ViewModel
 *
 * @property pl 広告表示時刻の更新やネットワーク状態の確認に使う
 */

@HiltViewModel
class EditInterstitialAdVm @Inject constructor(
    val pl: AppController
) : ViewModel() {
    // Loading中
    val isLoading = MutableStateFlow(true)
    // エラー発生中
    val hasError = MutableStateFlow(false)
}
