/*
 * Shared do-nothing two-argument callback for the size view model's placeholder editor; the
 * private constructor leaves a single instance.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import app.spectrum.visual.AudioTrackState

class SizeVmNoOpCallback private constructor() : Function2<AudioTrackState, String, Unit> {
    override fun invoke(p1: AudioTrackState, p2: String) {}

    companion object {
        val instance = SizeVmNoOpCallback()
    }
}
