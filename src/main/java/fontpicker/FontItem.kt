package fontpicker

import app.billing.TypeFaceData
import app.ui.DiffItem

/**
 * One row of the font picker (layout holder_font): the name drawn in its own typeface; [selected]
 * shows the arrow that leads to more faces.
 */
abstract class FontItem(
    @JvmField
    val name: String,
    @JvmField
    val selected: Boolean,
    @JvmField
    val font: TypeFaceData,
    @JvmField
    val onClick: (FontItem) -> Unit
) : DiffItem {
    override fun isSameItem(other: DiffItem): Boolean =
        other is FontItem && other.javaClass == javaClass && other.font == font

    override fun hasSameContent(other: DiffItem): Boolean =
        isSameItem(other) && (other as FontItem).name == name && other.selected == selected
}
