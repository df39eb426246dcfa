/*
 * Yields the given view, then, if it is a ViewGroup, all of its descendants depth-first.
 */
package androidx.view.tree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.yieldAllViews(view: View) {
    yield(view)
    if (view is ViewGroup) yieldDescendants(view)
}
