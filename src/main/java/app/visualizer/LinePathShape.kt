/*
 * Turns one frame of stereo levels into a line or filled-area path across the plot width, with an
 * optional falling peak marker per point. The constructor spaces the handles evenly along x. Each
 * update writes the louder channel into a start handle and lets the matching end handle jump up or
 * decay. Both handles are mapped through the shared matrix into rects, and CurveBuilder traces the
 * path from the start rects. The path, extraRects and rect arrays are reused and overwritten on
 * every update.
 */
package app.visualizer

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import app.media.BarStyle
import app.media.NormalizedRect
import app.media.StereoFloats

class LinePathShape(
    pointCount: Int,
    private val lineType: BarStyle,
    private val smooth: Boolean,
    private val animate: Boolean,
    matrix: Matrix
) : SeriesRenderer {

    override val count: Int = pointCount
    override val matrix: Matrix = matrix
    override val pointCount: Int = pointCount

    override val path = Path()
    override val extraRects = ArrayList<RectF>()
    override val bounds = RectF(0f, 0f, 1f, 1f)

    private val startHandles: Array<NormalizedRect>
    private val endHandles: Array<NormalizedRect>
    private val startRects: Array<RectF>
    private val endRects: Array<RectF>
    /**
     * Only Fill gets a floor, so a silent point still stands 1/144 high; every other style lets
     * values reach 0.
     */
    private val minSize = if (lineType == BarStyle.Fill) 1f / 144 else 0f

    private val curveBuilder = CurveBuilder()

    init {
        // x = index / (pointCount - 1) spreads points from 0 to 1, so 5 points sit at 0, 0.25,
        // 0.5, 0.75 and 1; a pointCount above 1 keeps the divisor nonzero.
        val denominator = pointCount - 1f
        startHandles = Array(pointCount) { NormalizedRect() }
        endHandles = Array(pointCount) { NormalizedRect() }
        startRects = Array(pointCount) { RectF() }
        endRects = Array(pointCount) { RectF() }
        for (index in 0 until pointCount) {
            val x = index / denominator
            startHandles[index].setBounds(x, 0f, x, 0f)
            endHandles[index].setBounds(x, 0f, x, 0f)
        }
    }

    override val rects: List<RectF> = emptyList()

    /**
     * Only the end handles, which carry the animated peaks, are cleared; the start handles are
     * rewritten on every update.
     */
    override fun reset() {
        for (handle in endHandles) {
            handle.setBottom(0f)
            handle.setTop(0f)
        }
    }

    override fun update(deltaTime: Long, audioData: StereoFloats) {
        path.reset()
        extraRects.clear()
        val leftToRight = startRects
        // audioData.left and audioData.right must each hold at least count values.
        for (index in 0 until count) {
            val startValue = audioData.left[index]
            val endValue = audioData.right[index]
            val startHandle = startHandles[index]
            val endHandle = endHandles[index]
            val startRect = leftToRight[index]
            val endRect = endRects[index]
            // Both channels share one line, so the louder one wins: left 0.3 and right 0.5 plot
            // 0.5, and two zeros under Fill plot 1/144.
            val plotValue = maxOf(startValue, endValue, minSize)
            startHandle.setBottom(plotValue)
            // A higher value moves the peak up at once; otherwise the peak falls by deltaTime /
            // 2000 and stops at 0. For example, deltaTime 100 lowers 0.5 to 0.45, and a deltaTime
            // of 0 or less leaves it unchanged.
            if (animate) {
                if (plotValue > endHandle.top) {
                    endHandle.setBottom(plotValue)
                } else if (deltaTime > 0) {
                    endHandle.setBottom(maxOf(endHandle.top - deltaTime / 1000f / 2f, 0f))
                }
            }
            matrix.mapRect(startRect, startHandle.bounds)
            // A peak rect is emitted only while it sits above the current value, so extraRects can
            // hold fewer than count entries.
            if (animate && endHandle.top > startHandle.top) {
                matrix.mapRect(endRect, endHandle.bounds)
                extraRects.add(endRect)
            }
        }
        if (smooth) {
            curveBuilder.appendSmoothCurve(leftToRight, path, false)
        } else {
            CurveBuilder.appendPolylineFromCurve(curveBuilder, leftToRight, path)
        }
        // Filled styles drop from the last point to its rect bottom, run back to the first point's
        // bottom and close, enclosing the area under the curve.
        if (lineType.isFilled()) {
            path.lineTo(leftToRight.last().left, leftToRight.last().bottom)
            path.lineTo(leftToRight.first().left, leftToRight.first().bottom)
            path.close()
        }
    }
}
