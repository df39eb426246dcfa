/*
 * A tab described by textId. iconId is fixed at 0, so equality depends on textId alone and the
 * hash is textId * 31, which gives 217 for textId 7.
 */
package app.ui2

class TabItem(val textId: Int) {
    val iconId = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is TabItem) return false
        if (textId != other.textId) return false
        if (iconId != other.iconId) return false

        return true
    }

    override fun hashCode(): Int {
        return (textId * 31 + iconId)
    }

    override fun toString(): String {
        val icon = iconId
        return "TabItem(textId=$textId, iconId=$icon)"
    }
}
