package com.ixvinix.visualizationvideomaker.ui.dialog

import androidx.lifecycle.ViewModel
import com.ixvinix.visualizationvideomaker.AppGlobals
import zb.TrackDataRepository

/**
 * view model of [ResetTrackConfirmationDialog].
 */
class ResetTrackConfirmationVm(
    val globals: AppGlobals,
    val trackDataRepository: TrackDataRepository,
): ViewModel() {
    /**
     * "ZERO" means that no track id is set yet.
     */
    var trackId = ResetTrackConfirmationDialog.ZERO
}
