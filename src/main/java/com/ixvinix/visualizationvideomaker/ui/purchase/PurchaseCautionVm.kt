/*
 * Holds the state behind the purchase caution dialog. It exposes the checked flag for binding, the
 * events flow that the dialog collects to dismiss itself, and AppController as pl.
 */
package com.ixvinix.visualizationvideomaker.ui.purchase

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.billing.prefs.AppController
import javax.inject.Inject

@HiltViewModel
class PurchaseCautionVm @Inject constructor(
    val pl: AppController
) : ViewModel() {

    val checked = MutableStateFlow(false)
    val events = MutableSharedFlow<Unit>()

}
