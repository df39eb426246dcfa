/*
 * A shared callback for a track state and a string that does nothing.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import app.spectrum.visual.AudioTrackState

object NoOpStyleCallback : (AudioTrackState, String) -> Unit {
    override fun invoke(p1: AudioTrackState, p2: String) {}
}
