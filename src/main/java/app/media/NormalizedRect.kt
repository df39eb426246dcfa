package app.media

import android.graphics.RectF

// Keeps a rectangle with its vertical axis flipped (stored y = 1 - y).
class NormalizedRect {

    var bounds = RectF()

    /** The bar's level (the unflipped value set with setBottom); writing it sets the stored top. */
    var top: Float
        @JvmName("topValue") get() = getTop()
        @JvmName("changeTop") set(value) = setTop(value)

    var bottom: Float
        @JvmName("bottomValue") get() = 1f - bounds.bottom
        @JvmName("changeBottom") set(value) = setBottom(value)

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
