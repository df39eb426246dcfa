/*
 * Gradient entry for the sample list, holding a preset and its click callback.
 */
package app.colorgrid

import app.colorgrid.model.GradientPreset

class GradientItem(
    val preset: GradientPreset,
    private val label: String,
    @JvmField
    val onSelect: (ColorSampleParam) -> Unit
) : ColorSampleParam() {
    override val type: Type = Type.GRADIENT
    /**
     * Items with equal labels get equal ids.
     */
    override val id: Int = label.hashCode()

    /** The label, for the binding's content description. */
    fun getLabel(): String = label
}
