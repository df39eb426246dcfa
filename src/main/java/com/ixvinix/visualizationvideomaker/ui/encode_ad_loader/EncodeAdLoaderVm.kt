/*
 * Holds the state for the ad loading screen. It has a shared event flow that requests a load,
 * flags for the loading and failed displays, and two nullable one-shot events that the fragment
 * sets back to null once handled.
 */
package com.ixvinix.visualizationvideomaker.ui.encode_ad_loader

import androidx.lifecycle.ViewModel
import audio.AudioEditState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.billing.prefs.AppController

class EncodeAdLoaderVm(
    val pl: AppController,
    val mediator: AudioEditState,
) : ViewModel() {
    /* Rewardedのロードイベントを流すFlow。
     */
    val rewardEvents = MutableSharedFlow<Boolean>()

    // 広告をロード中かどうかのフラグ
    val isLoading = MutableStateFlow(true)

    // 広告のロードが失敗しているかどうかのフラグ。
    val isFailed = MutableStateFlow(false)

    // 広告ロード結果(1:成功, 0:失敗)のイベント。
    // イベントが消費されたらnullにする必要がある。
    val adLoadResult = MutableStateFlow<Int?>(null)

    // 広告ロード失敗時のエラーメッセージイベント。イベントが消費されたらnullにする必要がある。
    val errorMessage = MutableStateFlow<String?>(null)

    /**
     * Reset to 0 whenever a load is requested.
     */
    var attemptCount = 0

    /**
     * -1 means no start is recorded; otherwise it holds a System.nanoTime value.
     */
    var loadStartTime: Long = -1

    // Other names that the loading include's binding uses for the members above.
    val buttonClicks get() = rewardEvents
    val failed get() = isFailed
    val adLoading get() = isLoading
}
