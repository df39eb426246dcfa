/*
 * Yields every descendant of a ViewGroup depth-first, in pre-order. Children come in index order,
 * and each child is yielded before its own children.
 */
package androidx.view.tree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.yieldDescendants(group: ViewGroup) {
    for (index in 0 until group.childCount) {
        val child = group.getChildAt(index)
        yield(child)
        if (child is ViewGroup) yieldDescendants(child)
    }
}
