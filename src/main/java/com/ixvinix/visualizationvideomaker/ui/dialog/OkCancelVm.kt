package com.ixvinix.visualizationvideomaker.ui.dialog

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class OkCancelVm @Inject constructor(
    val pl: AppController
) : ViewModel() {
    val title = MutableStateFlow("")
    val message = MutableStateFlow("")
    val okText = MutableStateFlow("")
    val cancelText = MutableStateFlow("")
    val showOk = MutableStateFlow(false)
    val showCancel = MutableStateFlow(true)
    val dismissible = MutableStateFlow(true)

    /**
     * Each call overwrites all four texts, so any single text set before it is lost; set
     * cancelText or okText afterwards.
     */
    fun setTexts(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes okTextRes: Int = android.R.string.ok,
        @StringRes cancelTextRes: Int = android.R.string.cancel
    ) {
        title.value = pl.getStringRes(titleRes)
        message.value = pl.getStringRes(messageRes)
        okText.value = pl.getStringRes(okTextRes)
        cancelText.value = pl.getStringRes(cancelTextRes)
    }

    /**
     * No replay and no buffer: emit suspends until a collector receives it, and clicks made while
     * nothing collects are dropped.
     */
    val okClicks = MutableSharedFlow<Unit>()
    val cancelClicks = MutableSharedFlow<Unit>()
}
