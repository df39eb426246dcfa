/*
 * Two-level equality contract that ItemDiffCallback uses to compare list entries.
 */
package app.ui

interface DiffItem {
    fun isSameItem(other: DiffItem): Boolean
    fun hasSameContent(other: DiffItem): Boolean
}
