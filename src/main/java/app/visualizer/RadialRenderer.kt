package app.visualizer

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import app.media.BarDirection
import app.media.NormalizedRect
import app.media.StereoFloats
import kotlin.math.max
import kotlin.math.rint

class RadialRenderer(
    override val count: Int,
    widthRatio: Float,
    private val hasCaps: Boolean,
    hasMinExtent: Boolean,
    override val matrix: Matrix,
    private val orientation: Int,
    plotType: BarDirection,
    primaryScale: Float = 1f,
    insetScale: Float = 0f,
    secondaryScale: Float = 1f,
    baseOffset: Float = 1f
) : SeriesRenderer {
    /**
     * Every band is drawn twice, once per channel, so there are twice as many points as bands.
     */
    override val pointCount = count * 2
    /**
     * Circular1 scales values into the top primaryScale of the range; Circular2 scales into the
     * span left above baseOffset, further scaled by secondaryScale.
     */
    private val scale = when (plotType) {
        BarDirection.Circular1 -> primaryScale
        BarDirection.Circular2 -> secondaryScale * (1f - baseOffset)
        else -> 1f
    }
    private val offset = when (plotType) {
        BarDirection.Circular1 -> 1f - primaryScale
        BarDirection.Circular2 -> baseOffset
        else -> 0f
    }
    private val inset = when (plotType) {
        // For Circular1 the inner edge sits a fraction of the offset up from zero, giving a hollow
        // centre.
        BarDirection.Circular1 -> insetScale * offset
        else -> 0f
    }
    /**
     * Bounds cover only the band values can reach, from offset plus scale down to the inset.
     */
    override val bounds = RectF(0f, 1f - (scale + offset), 1f, 1f - inset)
    private val minExtent = if (hasMinExtent) 0.0069444445f else 0f
    private val capGap = 0.0069444445f
    private val roundPixels = widthRatio == 1f
    private val leftBars = Array(count) { NormalizedRect() }
    private val rightBars = Array(count) { NormalizedRect() }
    private val leftCaps = Array(count) { NormalizedRect() }
    private val rightCaps = Array(count) { NormalizedRect() }
    private val leftBarRects = Array(count) { RectF() }
    private val rightBarRects = Array(count) { RectF() }
    private val leftCapRects = Array(count) { RectF() }
    private val rightCapRects = Array(count) { RectF() }
    override val rects = mutableListOf<RectF>()
    private val capRects = ArrayList<RectF>()

    init {
        // Each channel covers half of the range; orientation 1 mirrors both halves around the center
        val totalGap = (1f / count) * (1f - widthRatio) / 2f / 2f
        for (i in 0 until count) {
            val startAngle = i.toFloat() / count / 2f
            val endAngle = (i + 1).toFloat() / count / 2f
            val leftBar: RectF
            val rightBar: RectF
            if (orientation == 1) {
                val leftStart = startAngle + totalGap
                val leftEnd = endAngle - totalGap
                // In mirrored mode the left channel grows outward from 0.5 toward 0 and the right
                // channel from 0.5 toward 1.
                leftBar = RectF(0.5f - leftEnd, 0f, 0.5f - leftStart, 0f)
                rightBar = RectF(leftStart + 0.5f, 0f, leftEnd + 0.5f, 0f)
            } else {
                val angle1 = endAngle - totalGap
                val angle2 = startAngle + totalGap
                leftBar = RectF(angle2, 0f, angle1, 0f)
                // Otherwise the right channel is mirrored from the far end, so both channels meet
                // at 0.5 from the outside.
                rightBar = RectF(1f - angle1, 0f, 1f - angle2, 0f)
            }
            leftBars[i].setRect(leftBar)
            rightBars[i].setRect(rightBar)
            leftCaps[i].setRect(leftBar)
            rightCaps[i].setRect(rightBar)
        }
    }

    override val extraRects: ArrayList<RectF> get() = capRects

    override fun reset() {
        for (cap in leftCaps) {
            cap.setBottom(0f)
            cap.setTop(0f)
        }
        for (cap in rightCaps) {
            cap.setBottom(0f)
            cap.setTop(0f)
        }
    }

    override val path: Path get() = Path()

    override fun update(elapsedMs: Long, levels: StereoFloats) {
        rects.clear()
        capRects.clear()
        for (i in 0 until count) {
            val left = levels.left[i]
            val right = levels.right[i]
            val leftBar = leftBars[i]
            val rightBar = rightBars[i]
            val leftCap = leftCaps[i]
            val rightCap = rightCaps[i]
            val leftRect = leftBarRects[i]
            val rightRect = rightBarRects[i]
            val leftCapRect = leftCapRects[i]
            val rightCapRect = rightCapRects[i]
            val leftMag = max(left, minExtent)
            val rightMag = max(right, minExtent)
            // A level of 0 still lands at offset, so bars always start at the base ring; with
            // Circular1 and primaryScale 0.4, level 1 gives 1.0 and level 0 gives 0.6.
            val leftValue = leftMag * scale + offset
            val rightValue = rightMag * scale + offset
            leftBar.setBottom(leftValue)
            rightBar.setBottom(rightValue)
            // Setting the top after the bottom pins the inner edge at inset instead of zero.
            leftBar.setTop(inset)
            rightBar.setTop(inset)
            if (hasCaps) {
                updateLevel(leftValue, leftCap, elapsedMs)
                updateLevel(rightValue, rightCap, elapsedMs)
            }
            if (leftBar.top > 0f) {
                mapBar(leftBar, leftRect)
                rects.add(leftRect)
            }
            if (rightBar.top > 0f) {
                mapBar(rightBar, rightRect)
                rects.add(rightRect)
            }
            if (hasCaps && leftCap.top > leftBar.top) {
                mapBar(leftCap, leftCapRect)
                capRects.add(leftCapRect)
            }
            if (hasCaps && rightCap.top > rightBar.top) {
                mapBar(rightCap, rightCapRect)
                capRects.add(rightCapRect)
            }
        }
    }

    fun updateLevel(value: Float, bar: NormalizedRect, elapsedMs: Long) {
        // Caps sit capGap thick on top of a new peak and fall at half a unit per second, never
        // below 0.
        if (value > bar.top) {
            bar.setBottom(value)
            bar.setTop(value - capGap)
        } else if (elapsedMs > 0L) {
            val newTop = max(bar.top - elapsedMs / 1000f / 2f, 0f)
            bar.setBottom(newTop)
            bar.setTop(newTop - capGap)
        }
    }

    fun mapBar(bar: NormalizedRect, rect: RectF) {
        matrix.mapRect(rect, bar.bounds)
        if (roundPixels) {
            rect.left = rint(rect.left)
            rect.right = rint(rect.right)
        }
    }
}
