package app.saveload

import app.ui.DiffItem
import kotlinx.coroutines.flow.MutableStateFlow

class SaveListItem(
    val title: String,
    val jsonFile: String,
    val jpgFile: String,
    val type: Int,
    @JvmField
    val id: Long
) : DiffItem {
    @JvmField
    val name = ""
    @JvmField
    val selected = MutableStateFlow(false)

    /** The names the save row binding reads: the check state, the snapshot file and the date text. */
    @JvmField
    val isChecked = selected
    @JvmField
    val thumbnail = jpgFile
    @JvmField
    val time = title
    /**
     * Identity and content both compare only the id, so a changed title with the same id is not
     * rebound.
     */
    override fun isSameItem(other: DiffItem): Boolean {
        return hasSameContent(other)
    }

    override fun hasSameContent(other: DiffItem): Boolean {
        return other is SaveListItem && id == other.id
    }
}
