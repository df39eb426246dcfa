package app.colorgrid

import app.colorgrid.model.GradientPreset

// Click handler that deliberately does nothing.
object ItemClickIgnorer : (GradientPreset) -> Unit {
    /**
     * Ignores the preset.
     */
    override fun invoke(p1: GradientPreset) {
    }
}
