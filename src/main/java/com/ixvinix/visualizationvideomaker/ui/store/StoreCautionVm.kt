/*
 * Holds the caution dialog's state: an acknowledgement flag that starts at false, and an events
 * flow the dialog collects in order to close itself.
 */
package com.ixvinix.visualizationvideomaker.ui.store

import androidx.lifecycle.ViewModel
import com.ixvinix.visualizationvideomaker.AppGlobals
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import vc.BillingRepository

class StoreCautionVm(
    val globals: AppGlobals,
    val billingRepository: BillingRepository,
) : ViewModel() {
    val acknowledged = MutableStateFlow(false)
    /** ダイアログを閉じる */
    val events = MutableSharedFlow<Unit>()
}
