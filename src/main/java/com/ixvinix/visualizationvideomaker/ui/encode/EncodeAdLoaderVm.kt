/*
 * Holds the ad loader screen's state as flows and plain fields, which the fragment both writes and
 * collects.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import androidx.lifecycle.ViewModel
import com.ixvinix.visualizationvideomaker.AppGlobals
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class EncodeAdLoaderVm @Inject constructor(
    val globals: AppGlobals
) : ViewModel() {

    /**
     * Has no replay or buffer, so a value emitted while no collector is active is lost.
     */
    val rewardEvents = MutableSharedFlow<Boolean>()

    val isLoading = MutableStateFlow(true)
    val isFailed = MutableStateFlow(false)
    /**
     * Null means there is nothing to act on; the fragment sets it back to null after it handles
     * each value.
     */
    val pendingAdCount = MutableStateFlow<Int?>(null)

    /**
     * 広告の読み込みに失敗したときのエラーメッセージ。
     */
    val errorMessage = MutableStateFlow<String?>(null)

    /**
     * 広告の読み込みを開始した時刻（System.nanoTime）。無効なときは-1。
     */
    var loadStartTime = -1L

    var retryCount = 0
}
