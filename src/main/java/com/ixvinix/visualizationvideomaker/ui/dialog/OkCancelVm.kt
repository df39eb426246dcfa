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
    @JvmField
    val title = MutableStateFlow("")
    @JvmField
    val message = MutableStateFlow("")
    @JvmField
    val okLabel = MutableStateFlow("")
    @JvmField
    val cancelLabel = MutableStateFlow("")
    @JvmField
    val titleVisible = MutableStateFlow(true)
    @JvmField
    val okVisible = MutableStateFlow(true)
    @JvmField
    val cancelVisible = MutableStateFlow(true)
    val dismissible = MutableStateFlow(true)

    /**
     * Each call overwrites all four texts, so any single text set before it is lost; set
     * cancelText or okText afterwards. Without a title the title is hidden.
     */
    fun setup(
        @StringRes titleStringId: Int? = null,
        @StringRes messageStringId: Int,
        @StringRes okTextStringId: Int = android.R.string.ok,
        @StringRes cancelTextStringId: Int = android.R.string.cancel
    ) {
        title.value = titleStringId?.let { pl.getStringRes(it) } ?: ""
        titleVisible.value = titleStringId != null
        message.value = pl.getStringRes(messageStringId)
        okLabel.value = pl.getStringRes(okTextStringId)
        cancelLabel.value = pl.getStringRes(cancelTextStringId)
    }

    /**
     * No replay and no buffer: emit suspends until a collector receives it, and clicks made while
     * nothing collects are dropped.
     */
    /** [setup] with a title, under the name the encode's cancel confirmation calls. */
    fun setTexts(@StringRes titleRes: Int, @StringRes messageRes: Int, @StringRes okTextRes: Int, @StringRes cancelTextRes: Int) =
        setup(titleRes, messageRes, okTextRes, cancelTextRes)

    /** The app controller under the name the encode's cancel confirmation reads. */
    val app get() = pl

    @JvmField
    val okEvent = MutableSharedFlow<Unit>()
    @JvmField
    val cancelEvent = MutableSharedFlow<Unit>()
}
