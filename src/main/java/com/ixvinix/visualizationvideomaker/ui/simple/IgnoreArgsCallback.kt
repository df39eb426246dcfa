/*
 * Supplies a two-argument callback that accepts a track state and text and does nothing.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import app.spectrum.visual.AudioTrackState

internal object IgnoreArgsCallback:
    Function2<AudioTrackState, String, Unit> {
    override fun invoke(p1: AudioTrackState, p2: String) {
    }
}
