/*
 * Group entry for a solid preset, with its index and click callback.
 */
package app.colorgrid

import app.colorgrid.model.PresetSolid

class PresetSolidItem(
    val index: Int,
    @JvmField
    val color: PresetSolid,
    private val label: String,
    @JvmField
    val onSelect: (GroupItem) -> Unit,
) : GroupItem() {
    override val type: Type = Type.SOLID
    /**
     * The id depends on the label, not on index.
     */
    override val id: Int = label.hashCode()

    /** The label, for the binding's content description. */
    fun getLabel(): String = label
}
