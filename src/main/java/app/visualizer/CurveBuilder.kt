/*
 * Appends points to an Android Path, either as a straight polyline or as a smoothed curve, and
 * takes only each RectF's left and top as the point. The smoothing pass keeps the previous and
 * current point in instance fields that appendCubicSegment reads. Those fields are reset at the
 * start of each appendSmoothCurve call, so one CurveBuilder can only build one curve at a time.
 */
package app.visualizer

import android.graphics.Path
import android.graphics.RectF

class CurveBuilder {
    private var prevX = 0f
    private var prevY = 0f
    private var curX = 0f
    private var curY = 0f
    private var state = 0

    /** State of a closed loop built point by point (RadialPathShape): the last, first, second and
     * third points seen and how many have been seen. */
    var beforeLastX = 0f
    var beforeLastY = 0f
    var lastX = 0f
    var lastY = 0f
    var firstX = 0f
    var firstY = 0f
    var secondX = 0f
    var secondY = 0f
    var thirdX = 0f
    var thirdY = 0f
    var closedState = 0

    // Draws a smoothed curve through the top-left corners of the given rects
    fun appendSmoothCurve(points: Array<RectF>, p: Path, continuing: Boolean) {
        prevX = 0f
        prevY = 0f
        curX = 0f
        curY = 0f
        state = 0
        for (point in points) {
            val x1 = point.left
            val y1 = point.top
            // Worked example with x = 0, 6, 12: the third point draws a line to 1 and then a cubic
            // ending at 6; after the loop, a cubic ends at 11 and a line reaches 12.
            when (state) {
                0 -> {
                    state = 1
                    if (continuing) p.lineTo(x1, y1) else p.moveTo(x1, y1)
                }
                1 -> {
                    state = 2
                }
                2 -> {
                    state = 3
                    p.lineTo((prevX * 5f + curX) / 6f, (prevY * 5f + curY) / 6f)
                    appendCubicSegment(p, x1, y1)
                }
                else -> appendCubicSegment(p, x1, y1)
            }
            prevX = curX
            prevY = curY
            curX = x1
            curY = y1
        }
        // The last point is repeated as the following point to finish the curve, and a line then
        // lands exactly on it; with only two points, this leaves a straight line between them.
        if (state == 3) appendCubicSegment(p, curX, curY)
        if (state >= 2) p.lineTo(curX, curY)
    }

    /**
     * Control points at one and two thirds from prev to cur, with the end at (prev + 4·cur + x1) /
     * 6, are the Bézier form of a uniform cubic B-spline, so consecutive segments join smoothly.
     */
    fun appendCubicSegment(p: Path, x1: Float, y1: Float) {
        p.cubicTo((2f * prevX + curX) / 3f, (2f * prevY + curY) / 3f, (2f * curX + prevX) / 3f, (2f * curY + prevY) / 3f, (4f * curX + prevX + x1) / 6f, (4f * curY + prevY + y1) / 6f)
    }

    companion object {
        @JvmStatic
        fun appendPolylineFromCurve(curve: CurveBuilder, points: Array<RectF>, p: Path) {
            appendPolyline(points, p, continuing = false)
        }

        @JvmStatic
        fun appendPolyline(points: Array<RectF>, p: Path, continuing: Boolean) {
            // points must be non-empty, since the first point is read directly.
            val first = points[0]
            if (continuing) p.lineTo(first.left, first.top) else p.moveTo(first.left, first.top)
            for (i in 1 until points.size) {
                val point = points[i]
                p.lineTo(point.left, point.top)
            }
        }
    }
}
