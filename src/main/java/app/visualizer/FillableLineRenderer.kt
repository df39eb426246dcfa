/*
 * Draws the stereo levels as lines around a 0.5 center. There are count evenly spaced points, and
 * each channel's level is halved so both channels fit. update rebuilds path on every call: for
 * unfilled styles it makes two open lines, and for filled styles one closed outline, smoothed with
 * CurveBuilder when requested. When capped, per-point peak levels fall over time and are emitted
 * as rects in extraRects. leftRects and rightRects are overwritten each frame with the mapped
 * points the path is built from.
 */
package app.visualizer

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import app.media.BarStyle
import app.media.NormalizedRect
import app.media.StereoFloats
import kotlin.math.max

class FillableLineRenderer(
    override val count: Int,
    private val lineType: BarStyle,
    private val smooth: Boolean,
    private val capped: Boolean,
    override val matrix: Matrix
) : SeriesRenderer {
    override val pointCount = count
    private val leftSeries = Array(count) { NormalizedRect() }
    private val rightSeries = Array(count) { NormalizedRect() }
    private val leftCapLevels = Array(count) { NormalizedRect() }
    private val rightCapLevels = Array(count) { NormalizedRect() }
    private val scratchBar = NormalizedRect()
    private val leftRects = Array(count) { RectF() }
    private val rightRects = Array(count) { RectF() }
    private val leftCapRects = Array(count) { RectF() }
    private val rightCapRects = Array(count) { RectF() }
    override val path = Path()
    override val extraRects = ArrayList<RectF>()
    override val rects: List<RectF> = emptyList()
    override val bounds = RectF(0f, 0f, 1f, 1f)
    /**
     * Only the Fill style puts a floor under the levels, applied through max(level, inset) before
     * halving.
     */
    private val inset = if (lineType == BarStyle.Fill) 0.0034722222f else 0f
    private val curve = CurveBuilder()

    init {
        // Points are spread evenly from 0 to 1 along the x axis
        val maxCount = count - 1f
        for (i in 0 until count) {
            // For example, count 5 gives x positions 0, 0.25, 0.5, 0.75 and 1.
            val index = i / maxCount
            val seriesRect = RectF(index, 0f, index, 0f)
            val capRect = RectF(index, 0f, index, 0f)
            leftSeries[i].setRect(seriesRect)
            rightSeries[i].setRect(seriesRect)
            leftCapLevels[i].setRect(capRect)
            rightCapLevels[i].setRect(capRect)
        }
    }

    override fun reset() {
        for (cap in leftCapLevels) {
            cap.setBottom(0f)
            cap.setTop(0f)
        }
        for (cap in rightCapLevels) {
            cap.setBottom(0f)
            cap.setTop(0f)
        }
    }

    override fun update(elapsedMs: Long, levels: StereoFloats) {
        path.reset()
        extraRects.clear()
        for (i in 0 until count) {
            val left = levels.left[i]
            val right = levels.right[i]
            val l = leftSeries[i]
            val r = rightSeries[i]
            val lc = leftCapLevels[i]
            val rc = rightCapLevels[i]
            val lr = leftRects[i]
            val rr = rightRects[i]
            val lcr = leftCapRects[i]
            val rcr = rightCapRects[i]
            // Halving gives each channel half the height around 0.5: a level of 0.6 puts the left
            // point at 0.8 and the right point at 0.2 in normalized space.
            val leftHalf = max(left, inset) / 2f
            val rightHalf = max(right, inset) / 2f
            l.setBottom(leftHalf)
            r.setBottom(rightHalf)
            if (capped) {
                updateLevel(leftHalf, lc, elapsedMs)
                updateLevel(rightHalf, rc, elapsedMs)
            }
            // Left channel goes above the center line, right channel below it
            val lb = l.bounds
            // scratchBar is shared by every mapped shape, so each mapRect must run before the next
            // setBounds overwrites it.
            scratchBar.setBounds(lb.left, l.top + 0.5f, lb.right, l.top + 0.5f)
            matrix.mapRect(lr, scratchBar.bounds)
            val rb = r.bounds
            scratchBar.setBounds(rb.left, 0.5f - r.top, rb.right, 0.5f - r.top)
            matrix.mapRect(rr, scratchBar.bounds)
            // A cap rect spans from 0 to the cap's position on its side of the center and is added
            // only while the cap is higher than the current level.
            if (capped && lc.top > l.top) {
                val lcb = lc.bounds
                scratchBar.setBounds(lcb.left, 0f, lcb.right, lc.top + 0.5f)
                matrix.mapRect(lcr, scratchBar.bounds)
                extraRects.add(lcr)
            }
            if (capped && rc.top > r.top) {
                val rcb = rc.bounds
                scratchBar.setBounds(rcb.left, 0f, rcb.right, 0.5f - rc.top)
                matrix.mapRect(rcr, scratchBar.bounds)
                extraRects.add(rcr)
            }
        }
        if (!lineType.isFilled()) {
            if (smooth) {
                curve.appendSmoothCurve(leftRects, path, continuing = false)
                curve.appendSmoothCurve(rightRects, path, continuing = false)
            } else {
                CurveBuilder.appendPolylineFromCurve(curve, leftRects, path)
                CurveBuilder.appendPolylineFromCurve(curve, rightRects, path)
            }
        } else {
            // Filled shape: left series forward, right series backward, then close
            if (smooth) {
                curve.appendSmoothCurve(leftRects, path, continuing = false)
            } else {
                CurveBuilder.appendPolylineFromCurve(curve, leftRects, path)
            }
            // reversed[0] is the last right point, so the following line joins the end of the left
            // curve to the right series. The right series is then drawn back toward x = 0 and
            // closed into one shape.
            val reversed = rightRects.reversedArray()
            path.lineTo(reversed[0].left, reversed[0].top)
            if (smooth) {
                curve.appendSmoothCurve(reversed, path, continuing = true)
            } else {
                CurveBuilder.appendPolyline(reversed, path, continuing = true)
            }
            path.close()
        }
    }

    companion object {
        @JvmStatic
        fun updateLevel(value: Float, bar: NormalizedRect, elapsedMs: Long) {
            if (value > bar.top) {
                bar.setBottom(value)
            } else if (elapsedMs > 0L) {
                bar.setBottom(max(bar.top - elapsedMs / 1000f / 2f, 0f))
            }
        }
    }
}
