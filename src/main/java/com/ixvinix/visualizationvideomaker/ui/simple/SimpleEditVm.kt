/*
 * Holds state for the simple editing screen: an enabled flag, a nullable pending-request flag, a
 * permission notice and the current page index, all exposed as fields the binding reads.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import app.ui.PermissionNotice
import com.ixvinix.visualizationvideomaker.R
import audio.AudioEditState
import kotlinx.coroutines.flow.MutableStateFlow

class SimpleEditVm(
    val pl: AppController,
    val mediator: AudioEditState,
) : ViewModel() {
    @JvmField
    val isEnabled = MutableStateFlow(true)
    @JvmField
    val pendingRequest = MutableStateFlow<Boolean?>(null)
    @JvmField
    val permissionRequest = PermissionNotice(R.string.permissions_are_required_to_select) {
        // The notice's callback only forwards the controller's default event.
        pl.sendDefaultEvent()
    }

    // page
    var pageIndex = 0

    /** The app controller under the name the pages binding's menu button uses to navigate. */
    @JvmField
    val navigator: AppController = pl
}
