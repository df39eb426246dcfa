package app.colorgrid

class SolidItem(
    @JvmField
    val color: Int,
    private val label: String,
    @JvmField
    val onSelect: (ColorSampleParam) -> Unit,
): ColorSampleParam() {
    override val type: Type = Type.SOLID
    /**
     * Equal labels give equal ids, since the id is the label's hash.
     */
    override val id: Int = label.hashCode()

    /** The label, for the binding's content description. */
    fun getLabel(): String = label
}
