/*
 * Holds the bitrate dialog's state in kbps: field text, hint, allowed range and an error flag. A
 * collector started in init recomputes the flag on each text change, and events carries the close
 * signal.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvinix.visualizationvideomaker.AppGlobals
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.AppLog
import settings.SettingsRepository

class VideoBitrateInputVm(
    globals: AppGlobals, val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * テキストフィールドに入力可能な最小のビットレート [kbps]
     */
    val minBitrate = settingsRepository.getDraroVan().bitrate / 1000 / 2

    /**
     * テキストフィールドに入力可能な最大のビットレート [kbps]
     */
    val maxBitrate = 30 * 1000

    /**
     * テキストフィールドの hint text
     */
    val hint = "${globals.application.getString(R.string.enter_between)} $minBitrate - $maxBitrate"

    /**
     * テキストフィールドのテキスト
     */
    val bitrateText = MutableStateFlow(
        (settingsRepository.getVideoBitrate() / 1000).toString()
    )

    /**
     * エラーメッセージを表示するかどうか
     */
    val isError = MutableStateFlow(false)

    /**
     * フラグメントに与えるイベント
     */
    val events = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch {
            // StateFlow replays its current value, so the initial text is validated too.
            bitrateText.collect {
                val bitrate = parseBitrate()
                // Both bounds inclusive: with min 4000, "4000" and "30000" pass, "30001" fails.
                isError.value = !(bitrate <= maxBitrate && minBitrate <= bitrate)
            }
        }
    }

    /**
     * Empty, non-numeric or Int-overflowing text yields 0, an error whenever minBitrate exceeds 0.
     */
    fun parseBitrate(): Int {
        var result = 0
        try {
            if (bitrateText.value.isNotEmpty()) {
                result = bitrateText.value.toInt()
            }
        } catch (t: Throwable) {
            AppLog.error(this, t.toString(), t)
        }
        return result
    }
}
