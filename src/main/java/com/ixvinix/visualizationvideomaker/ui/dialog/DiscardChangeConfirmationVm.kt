/*
 * Holds the AppController and the id of the track the discard dialog restores; 0 means unset.
 */
package com.ixvinix.visualizationvideomaker.ui.dialog

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DiscardChangeConfirmationVm @Inject constructor(
    val pl: AppController
) : ViewModel() {

    var trackId: Int = 0
}
