/*
 * Bound state of the store dialog, filled by StoreDialog from the billing repository, plus an
 * events flow whose emissions close the dialog.
 */
package com.ixvinix.visualizationvideomaker.ui.store

import androidx.lifecycle.ViewModel
import com.ixvinix.visualizationvideomaker.AppGlobals
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import vc.BillingRepository

class StoreVm(
    val globals: AppGlobals,
    val billingRepository: BillingRepository,
) : ViewModel() {
    val title = MutableStateFlow("")
    val description = MutableStateFlow("")
    val price = MutableStateFlow("")
    /**
     * Starts as null. A null value counts as not owned where StoreDialog checks it with == true.
     */
    val owned = MutableStateFlow<Boolean?>(null)
    val actionLabel = MutableStateFlow("")
    val purchased = MutableStateFlow(false)
    val events = MutableSharedFlow<Unit>()
}
