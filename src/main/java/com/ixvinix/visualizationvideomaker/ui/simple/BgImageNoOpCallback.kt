/*
 * Shared do-nothing two-argument callback for the background image placeholder editor; the private
 * constructor leaves a single instance.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import app.spectrum.visual.AudioTrackState

class BgImageNoOpCallback private constructor() : Function2<AudioTrackState, String, Unit> {
    override fun invoke(p1: AudioTrackState, p2: String) {}

    companion object {
        val instance = BgImageNoOpCallback()
    }
}
