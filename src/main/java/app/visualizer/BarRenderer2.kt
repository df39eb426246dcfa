/*
 * Lays out, every frame, one vertical bar per slot for a stereo spectrum: the left-channel level
 * extends the bar from the centre line one way and the right-channel level extends it the other
 * way. In smooth mode, separate peak records rise at once and fall slowly, and a cap rect is
 * emitted when a peak is above the current level. The constructor fixes each bar's horizontal
 * span, reset clears the peaks, and update refills rects and extraRects. The output RectF objects
 * are reused every frame, so callers must not keep them across calls.
 */
package app.visualizer

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import app.media.NormalizedRect
import app.media.StereoFloats
import kotlin.math.max
import kotlin.math.round

class BarRenderer2 internal constructor(
    private val barCount: Int,
    fillAmountF: Float,
    private val isSmooth: Boolean,
    minimumSize: Boolean,
    matrix: Matrix
) : SeriesRenderer {

    override val matrix: Matrix
    override val pointCount: Int

    /**
     * topBars and bottomBars hold the current level of each channel; leftBars and rightBars hold
     * their smoothed peaks.
     */
    private val topBars: Array<NormalizedRect>
    private val bottomBars: Array<NormalizedRect>
    private val leftBars: Array<NormalizedRect>
    private val rightBars: Array<NormalizedRect>

    private val topRects: Array<RectF>
    private val leftRects: Array<RectF>
    private val rightRects: Array<RectF>

    /**
     * One scratch rect serves every bar; this works because mapBarRect copies its result into a
     * per-bar RectF before the rect is set again.
     */
    private val tempRect: NormalizedRect
    private val barRects: ArrayList<RectF>
    private val smoothedRects: ArrayList<RectF>

    override val bounds: RectF

    private val minSize: Float
    private val smoothDelta: Float
    private val isSquare: Boolean

    init {
        pointCount = barCount
        tempRect = NormalizedRect()
        barRects = ArrayList()
        smoothedRects = ArrayList()
        topBars = Array(barCount) { NormalizedRect() }
        bottomBars = Array(barCount) { NormalizedRect() }
        leftBars = Array(barCount) { NormalizedRect() }
        rightBars = Array(barCount) { NormalizedRect() }
        topRects = Array(barCount) { RectF() }
        leftRects = Array(barCount) { RectF() }
        rightRects = Array(barCount) { RectF() }
        this.matrix = matrix
        bounds = RectF(0f, 0f, 1f, 1f)

        // With minimumSize, every bar keeps at least 1/144 of height even in silence.
        minSize = if (minimumSize) 1f / 144f else 0f
        smoothDelta = 1f / 144f
        isSquare = fillAmountF == 1f

        // With 4 bars and a fill of 0.8, stride is 0.25 and inset is 0.025, so bar 0 spans 0.025
        // to 0.225.
        val stride = 1f / barCount.toFloat()
        val inset = (1f - fillAmountF) * stride / 2f

        for (i in 0 until barCount) {
            val barLeft = i
            val barRight = i + 1

            // Each of the four NormalizedRects per bar gets its own copy of the bar's RectF, so
            // the two halves and their caps keep their own levels.
            val bar = RectF(barLeft / barCount.toFloat() + inset, 0f, barRight / barCount.toFloat() - inset, 0f)
            topBars[i].bounds = bar
            bottomBars[i].bounds = RectF(bar)
            leftBars[i].bounds = RectF(bar)
            rightBars[i].bounds = RectF(bar)
        }
    }

    override val extraRects: ArrayList<RectF>
        get() = smoothedRects

    /**
     * Only the peaks need clearing; the current levels are overwritten on every update.
     */
    override fun reset() {
        for (bar in leftBars) {
            bar.bottom = 0f
            bar.top = 0f
        }

        for (bar in rightBars) {
            bar.bottom = 0f
            bar.top = 0f
        }
    }

    override val count: Int
        get() = barCount

    override val rects: List<RectF>
        get() = barRects

    /**
     * No path output; each read returns a new, empty Path.
     */
    override val path: Path
        get() = Path()

    /**
     * Clears both output lists, then walks every bar. Both magnitude arrays must hold at least
     * barCount entries, or indexing throws.
     */
    override fun update(timeDeltaMs: Long, magnitudes: StereoFloats) {
        barRects.clear()
        smoothedRects.clear()

        var topSide: Float
        var bottomSide: Float

        for (i in 0 until barCount) {
            val topMagnitude = max(magnitudes.left[i].toDouble(), minSize.toDouble()).toFloat()
            val bottomMagnitude = max(magnitudes.right[i].toDouble(), minSize.toDouble())
                .toFloat()

            val topBar = topBars[i]
            val bottomBar = bottomBars[i]
            val leftBar = leftBars[i]
            val rightBar = rightBars[i]

            val topRect = topRects[i]
            val leftRect = leftRects[i]
            val rightRect = rightRects[i]

            // Halving keeps each side within half the height, leaving the centre at 0.5.
            topSide = topMagnitude / 2f
            bottomSide = bottomMagnitude / 2f

            topBar.bottom = topSide
            bottomBar.bottom = bottomSide

            if (isSmooth) {
                smoothBar(topSide, leftBar, timeDeltaMs)
                smoothBar(bottomSide, rightBar, timeDeltaMs)
            }

            val rect: NormalizedRect = tempRect

            // This reads top after bottom was written: top is the level that bottom set. The
            // same rect also feeds the left and right caps.
            val drawTopBar = topBar.top > 0
            val drawBottomBar = bottomBar.top > 0
            // The main bar is skipped only when both sides are at zero.
            if (drawTopBar || drawBottomBar) {
                val left = topBar.bounds.left
                val top: Float = 0.5f - bottomBar.top
                val right = topBar.bounds.right
                val bottom = 0.5f + topBar.top

                rect.setBounds(left, top, right, bottom)
                mapBarRect(rect, topRect)

                barRects.add(topRect)
            }

            // Caps are drawn only in smooth mode, and only while a peak is above its current
            // level.
            val drawLeftBar = isSmooth && leftBar.top > topBar.top
            val drawRightBar = isSmooth && rightBar.top > bottomBar.top

            if (drawLeftBar) {
                val left =  leftBar.bounds.left
                val top: Float = 0.5f + leftBar.top
                val right = leftBar.bounds.right
                val bottom = 1f - leftBar.bounds.top + 0.5f

                rect.setBounds(left, top, right, bottom)
                mapBarRect(rect, leftRect)

                smoothedRects.add(leftRect)
            }

            if (drawRightBar) {
                val left = rightBar.bounds.left
                val top: Float = 0.5f - (1f - rightBar.bounds.top)
                val right = rightBar.bounds.right
                val bottom = 0.5f - rightBar.top

                rect.setBounds(left, top, right, bottom)
                mapBarRect(rect, rightRect)

                smoothedRects.add(rightRect)
            }
        }
    }

    /**
     * A higher target sets the peak at once. Otherwise the peak falls by half the height per
     * second, clamped at 0; for example, 0.3 after 100 ms becomes 0.25. A delta of 0 or less
     * leaves the peak unchanged.
     */
    fun smoothBar(target: Float, bar: NormalizedRect, timeDeltaMs: Long) {
        if (target > bar.top) { // jump
            bar.bottom = target
            bar.top = target - smoothDelta
        } else if (timeDeltaMs > 0) { // decay
            val bottom: Float = max((bar.top - timeDeltaMs / 1000.0f / 2f).toDouble(), 0.0)
                .toFloat()
            bar.bottom = bottom
            bar.top = bottom - smoothDelta
        }
    }

    fun mapBarRect(src: NormalizedRect, dst: RectF) {
        matrix.mapRect(dst, src.bounds)
        // When bars fill their slots fully, rounding the horizontal edges makes neighbours share
        // whole-pixel edges.
        if (isSquare) {
            dst.left = round(dst.left)
            dst.right = round(dst.right)
        }
    }
}
