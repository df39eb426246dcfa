package app.visualizer

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import app.media.NormalizedRect
import app.media.StereoFloats
import kotlin.math.max
import kotlin.math.rint

class BarRenderer(
    override val count: Int, widthRatio: Float, private val stacked: Boolean, hasMinHeight: Boolean, override val matrix: Matrix
) : SeriesRenderer {
    override val pointCount = count
    private val primaryBars = Array(count) { NormalizedRect() }
    private val secondaryBars = Array(count) { NormalizedRect() }
    private val primaryRects = Array(count) { RectF() }
    private val secondaryRects = Array(count) { RectF() }
    private val visibleRects = mutableListOf<RectF>()
    private val capRects = ArrayList<RectF>()
    override val rects: List<RectF> get() = visibleRects
    override val path: Path get() = Path()
    override val extraRects: ArrayList<RectF> get() = capRects
    override val bounds = RectF(0f, 0f, 1f, 1f)
    private val minBarHeight = if (hasMinHeight) 0.0069444445f else 0f
    private val decayStep = 0.0069444445f
    private val roundPixels = widthRatio == 1f

    init {
        // Each slot is 1/count wide and the unused width ratio is split evenly to both sides; for
        // example count 4 and ratio 0.8 leaves a 0.025 gap on each side.
        val totalGap = (1f / count) * (1f - widthRatio) / 2f
        for (i in 0 until count) {
            val left = i.toFloat() / count + totalGap
            val right = (i + 1).toFloat() / count - totalGap
            primaryBars[i].setBounds(left, 0f, right, 0f)
            secondaryBars[i].setBounds(left, 0f, right, 0f)
        }
    }

    override fun reset() {
        for (bar in secondaryBars) {
            bar.setBottom(0f)
            bar.setTop(0f)
        }
    }

    override fun update(elapsedMs: Long, levels: StereoFloats) {
        visibleRects.clear()
        capRects.clear()
        for (i in 0 until count) {
            val left = levels.left[i]
            val right = levels.right[i]
            val primary = primaryBars[i]
            val secondary = secondaryBars[i]
            val pr = primaryRects[i]
            val sr = secondaryRects[i]
            // Bars show the louder of the two channels, floored by the optional minimum height.
            val value = max(max(left, right), minBarHeight)
            primary.setBottom(value)
            if (stacked) {
                // The stacked cap keeps a thickness of decayStep below its peak and falls at half
                // a unit per second once the level drops.
                if (value > secondary.top) {
                    secondary.setBottom(value)
                    secondary.setTop(value - decayStep)
                } else if (elapsedMs > 0L) {
                    secondary.setBottom(max(secondary.top - elapsedMs / 1000f / 2f, 0f))
                    secondary.setTop(secondary.top - decayStep)
                }
            }
            if (primary.top > 0f) {
                mapBarToRect(primary, pr)
                visibleRects.add(pr)
            }
            // The cap is added only when it reaches above the primary bar.
            if (stacked && (1f - secondary.bounds.top) > (1f - primary.bounds.top)) {
                mapBarToRect(secondary, sr)
                capRects.add(sr)
            }
        }
    }

    fun mapBarToRect(bar: NormalizedRect, rect: RectF) {
        matrix.mapRect(rect, bar.bounds)
        // With no gap between bars, snapping edges to whole pixels keeps neighbours from
        // overlapping or leaving seams.
        if (roundPixels) {
            rect.left = rint(rect.left)
            rect.right = rint(rect.right)
        }
    }
}
