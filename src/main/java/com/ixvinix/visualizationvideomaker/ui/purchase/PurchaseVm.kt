/*
 * Holds the purchase screen's state as flows: the purchase items, the loading, owned and cancelled
 * flags, a title and a nullable message flag. A shared flow carries one-off events. Creating the
 * view model pauses audio editing playback. The aliases below expose the same objects under a
 * second name.
 */
package com.ixvinix.visualizationvideomaker.ui.purchase

import androidx.lifecycle.ViewModel
import audio.AudioEditState
import app.billing.prefs.AppController
import app.purchase.base.PurchaseItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PurchaseVm @Inject constructor(
    pl: AppController,
    audioPlayerMediator: AudioEditState,
) : ViewModel() {

    val repository = pl
    val uiState = MutableStateFlow(listOf<PurchaseItem>())
    /**
     * null is a third state, apart from true and false.
     */
    val message = MutableStateFlow<Boolean?>(null)
    val title = MutableStateFlow("")
    val isLoading = MutableStateFlow(false)
    val isOwned = MutableStateFlow(false)
    fun isCancelled() = isCancelled
    @JvmField
    val isCancelled = MutableStateFlow(false)

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is lost.
     */
    val events = MutableSharedFlow<Unit>()

    // Other names that the bindings use for the members above.
    val billingManager get() = repository.premiumState
    val messages get() = events
    val appController get() = repository
    val orderId get() = title
    val copied get() = isOwned
    val priceDisplay get() = isLoading

    init {
        // Runs once per view model, so a view model kept across a configuration change does not
        // pause again.
        audioPlayerMediator.pause()
    }
}
