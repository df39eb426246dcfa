/*
 * Keeps the controller and the chosen track id for the dialog; trackId 0 means unset.
 */
package com.ixvinix.visualizationvideomaker.ui.dialog

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import javax.inject.Inject

class DeleteTrackConfirmationVm @Inject constructor(
    val pl: AppController
) : ViewModel() {
    var trackId: Int = 0
}
