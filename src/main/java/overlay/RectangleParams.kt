/*
 * Holds the geometry, rotation, corner, colour, stroke and blur settings of one shape track, on
 * top of the shared Track fields, and can copy all of them from another instance.
 */
package overlay

import android.graphics.Color

/**
 * The shape track: a rectangle or an ellipse, filled or stroked.
 */
class RectangleParams : Track() {
    enum class ShapeType { Rectangle, Circle }

    override val version: Int = 1

    override val category = Category.Shape

    var x: Float = 0f

    var y: Float = 0f

    /** Size as fractions of the frame. */
    var w: Float = 0.5f

    var h: Float = 0.3f

    var shape: ShapeType = ShapeType.Rectangle

    var keepAspectRatio: Boolean = false

    /** -1..1 stands for -180..180 degrees. */
    var rotate: Float = 0f

    var flipX: Boolean = false

    var flipY: Boolean = false

    /** Fractions of half the shorter side. */
    var cornerRadiusX: Float = 0f

    /**
     * Uses the same unit as cornerRadiusX, on the other axis.
     */
    var cornerRadiusY: Float = 0f

    var color: Int = Color.WHITE

    /** Fraction of the shorter side, used when not filled. */
    var strokeWidth: Float = 0.1f

    var isFilled: Boolean = true

    var blurRadiusPx: Float = 0f

    /**
     * The base fields are copied first, so id and tag also come from src, and isVisible is copied
     * only when copyVisible is true. Any field added to this class must also be copied here, or
     * copies will silently keep their old value.
     */
    fun copyFrom(src: RectangleParams, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        x = src.x
        y = src.y
        w = src.w
        h = src.h
        shape = src.shape
        keepAspectRatio = src.keepAspectRatio
        rotate = src.rotate
        flipX = src.flipX
        flipY = src.flipY
        cornerRadiusX = src.cornerRadiusX
        cornerRadiusY = src.cornerRadiusY
        color = src.color
        strokeWidth = src.strokeWidth
        isFilled = src.isFilled
        blurRadiusPx = src.blurRadiusPx
    }
}
