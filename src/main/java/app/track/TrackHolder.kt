/*
 * Caches one TrackParams view over the spectrum's trackL. The cache is dropped after every
 * recorded edit, so the next view reads fresh stop counts.
 */
package app.track

import app.model.TrackParams
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm

/**
 * The spectrum track the preset panel edits. [currentParams] gives the same view of its line until
 * the edit is recorded through [history], which writes the view's stop counts back to the line and
 * reports the change of the track.
 */
class TrackHolder(private val vm: VPresetVm) {
    private var current: TrackParams? = null

    fun currentParams(): TrackParams {
        val line = vm.spectrum.trackL
        // Reuses the view only while trackL is the very same object; a replaced line gets a new
        // view, and uncommitted counts of the old view are lost.
        current?.let { if (it.line === line) return it }
        return TrackParams(line).also { current = it }
    }

    @JvmField
    val history = History()

    class History {
        fun record(holder: TrackHolder, name: String) {
            // Commits before clearing, so the edited counts reach the line before the change is
            // reported.
            holder.current?.commit()
            holder.current = null
            holder.vm.spectrum.notifyChange(name)
        }
    }
}
