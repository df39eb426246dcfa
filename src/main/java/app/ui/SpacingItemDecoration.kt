/*
 * Spaces RecyclerView items by giving every item half the gap on each side and giving the
 * RecyclerView itself padding of the same half. Adjacent items therefore meet with a full gap
 * between them, and the outer edges get the same full gap.
 */
package app.ui

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.round

class SpacingItemDecoration : RecyclerView.ItemDecoration {

    /**
     * Per-side offsets in dp; converted to pixels on every getItemOffsets call, so the item's
     * current density is used.
     */
    private val insets = RectF()

    constructor(rv: RecyclerView, valueDp: Float) {
        applyPadding(rv, valueDp, valueDp, false)
    }

    constructor(rv: RecyclerView, verticalDiv: Boolean) {
        // Uses an 8 dp gap: 4 dp on each horizontal side and, when verticalDiv is set, no top
        // inset and a full 8 dp bottom inset.
        applyPadding(rv, 8f, 8f, verticalDiv)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // If the view has no context, outRect is left as it came in.
        val context = view.context ?: return
        val l = insets.left
        val t = insets.top
        val r = insets.right
        val b = insets.bottom
        outRect.set(
            round(context.dpToPx(l)).toInt(),
            round(context.dpToPx(t)).toInt(),
            round(context.dpToPx(r)).toInt(),
            round(context.dpToPx(b)).toInt()
        )
    }

    /**
     * Example with 16 dp and no verticalDiv: the insets are 8 dp on every side, so two items are
     * 16 dp apart, and the 8 dp padding plus the 8 dp inset also gives 16 dp at the edges. Calling
     * this again replaces both the insets and the padding.
     */
    fun applyPadding(rv: RecyclerView, horizontalDp: Float, verticalDp: Float, verticalDiv: Boolean) {
        val horizontal = horizontalDp / 2f
        val vertical = verticalDp / 2f

        if (verticalDiv) {
            insets.set(horizontal, 0f, horizontal, verticalDp)
        } else {
            insets.set(horizontal, vertical, horizontal, vertical)
        }

        val context = rv.context

        if (verticalDiv) {
            rv.setPadding(round(context.dpToPx(horizontal)).toInt(), 0, round(context.dpToPx(horizontal)).toInt(), round(context.dpToPx(verticalDp)).toInt())
        } else {
            rv.setPadding(round(context.dpToPx(horizontal)).toInt(), round(context.dpToPx(vertical)).toInt(), round(context.dpToPx(horizontal)).toInt(), round(context.dpToPx(vertical)).toInt())
        }
    }
}
