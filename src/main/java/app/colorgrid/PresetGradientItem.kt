/*
 * Group entry for a gradient preset, with its click callback.
 */
package app.colorgrid

import app.colorgrid.model.GradientPreset

class PresetGradientItem(
    val preset: GradientPreset,
    @JvmField
    val onSelect: (GroupItem) -> Unit
) : GroupItem() {
    /**
     * Fixed label, so every instance shares one id.
     */
    private val label = "Gradient"
    override val type: Type = Type.PRESET
    override val id: Int = label.hashCode()

    /** The label, for the binding's content description. */
    fun getLabel(): String = label
}
