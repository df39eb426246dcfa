/*
 * Holds the repository the dialog restores from and the id of the track being checked.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import androidx.lifecycle.ViewModel
import app.Globals
import repository.TrackDataRepository

class DiscardChangeConfirmationVm(
    globals: Globals,
    val trackDataRepository: TrackDataRepository
) : ViewModel() {
    var trackId = 0
}
