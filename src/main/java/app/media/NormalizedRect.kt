package app.media

import android.graphics.RectF

// Keeps a rectangle with its vertical axis flipped (stored y = 1 - y).
class NormalizedRect {

    val bounds = RectF()

    /**
     * Parameters come in bottom-before-top order; each vertical value is stored as one minus
     * itself, so top 0.2 stores bounds.top 0.8.
     */
    fun setBounds(left: Float, bottom: Float, right: Float, top: Float) {
        bounds.left = left
        bounds.top = 1.0f - top
        bounds.right = right
        bounds.bottom = 1.0f - bottom
    }

    /**
     * Copies stored values directly, since both sides already hold flipped coordinates.
     */
    fun copyFrom(rect: NormalizedRect) {
        bounds.left = rect.bounds.left
        bounds.top = rect.bounds.top
        bounds.right = rect.bounds.right
        bounds.bottom = rect.bounds.bottom
    }

    /**
     * Flipping swaps the edges: source bottom 0.9 becomes stored top 0.1.
     */
    fun setRect(rect: RectF) {
        bounds.left = rect.left
        bounds.top = 1.0f - rect.bottom
        bounds.right = rect.right
        bounds.bottom = 1.0f - rect.top
    }

    fun setBottom(d: Float) {
        bounds.bottom = 1f - d
    }

    fun setTop(d: Float) {
        bounds.top = 1f - d
    }

    /**
     * Undoes the flip on the stored bottom edge.
     */
    fun getTop(): Float {
        return 1f - bounds.bottom
    }
}
