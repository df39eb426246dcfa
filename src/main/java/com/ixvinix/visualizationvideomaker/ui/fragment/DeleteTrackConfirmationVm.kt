/*
 * Holds the id of the track to delete, where 0 means the dialog has not yet set it.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import androidx.lifecycle.ViewModel
import nb.Globals
import ob.TrackDataRepository

internal class DeleteTrackConfirmationVm(
    val globals: Globals,
    val trackDataRepository: TrackDataRepository
) : ViewModel() {

    var trackId = 0

}
