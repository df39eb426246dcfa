/*
 * Builds a mirrored stereo plot whose left and right channels fan out from the centre of x, drawn
 * either flat or wrapped onto a circle. Construction derives scale, offset and padding from
 * plotType and places the handles for each side. Each update fills the main handles from the audio
 * values and maps them through the matrix into rects, going through setCircularHandle when
 * reversed. It also adds peak rects from the inner handles, which updateHandle moves. The rects
 * are then merged into one stroke list ordered by x, which becomes an open curve, a polyline or a
 * closed smoothed loop.
 */
package app.visualizer

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import app.media.BarDirection
import app.media.BarStyle
import app.media.NormalizedRect
import app.media.StereoFloats
import kotlin.math.cos
import kotlin.math.sin

class RadialPathShape : SeriesRenderer {
  /**
   * Points per channel; update reads this many values from each side of audioData.
   */
  override val count: Int

  override val matrix: Matrix

  /**
   * Twice count, though the merged stroke shares one centre point and so holds one fewer.
   */
  override val pointCount: Int

  override val rects: List<RectF> = emptyList()

  override val path = Path()

  private val lineType: BarStyle

  private val smooth: Boolean

  private val animate: Boolean

  private val direction: Int

  private val reversed: Boolean

  private val plotType: BarDirection

  private val scale: Float

  private val offset: Float

  private val padding: Float

  override val bounds: RectF

  private val leftHandles: Array<NormalizedRect>

  private val rightHandles: Array<NormalizedRect>

  private val leftInnerHandles: Array<NormalizedRect>

  private val rightInnerHandles: Array<NormalizedRect>

  /**
   * Scratch handle shared by every mapping in update; each use must be mapped into its rect before
   * the next one overwrites it.
   */
  private val renderHandle: NormalizedRect

  private val leftRects: Array<RectF>

  private val rightRects: Array<RectF>

  /**
   * Merged stroke points, count * 2 - 1 long because the two sides meet at a shared x of 0.5.
   */
  private val strokePath: Array<RectF>

  /**
   * These hold the peak rects of the left inner handles, and endRects those of the right ones.
   */
  private val startRects: Array<RectF>

  private val endRects: Array<RectF>

  override val extraRects: ArrayList<RectF>

  private val minSize: Float

  /**
   * The value is π; setCircularHandle sweeps from angle π at x 0 down to -π at x 1.
   */
  private val angle: Float

  private val curveBuilder: CurveBuilder

  /**
   * Shorthand for a plot that is not reversed, with trackZoom 1, pad 0 and both radii 1. For
   * Circular1 this gives scale 1, offset 0 and padding 0.
   */
  constructor(
    pointCount: Int,
    lineType: BarStyle,
    smooth: Boolean,
    animate: Boolean,
    matrix: Matrix,
    direction: Int,
    plotType: BarDirection
  ) : this(
      pointCount,
      lineType,
      smooth,
      animate,
      matrix,
      direction,
      false,
      plotType,
      1f,
      0f,
      1f,
      1f
  )

  constructor(
    pointCount: Int,
    lineType: BarStyle,
    smooth: Boolean,
    animate: Boolean,
    matrix: Matrix,
    direction: Int,
    reversed: Boolean,
    plotType: BarDirection,
    trackZoom: Float,
    pad: Float,
    innerRadius: Float,
    outerRadius: Float
  ) {
    this.count = pointCount
    this.lineType = lineType
    this.smooth = smooth
    this.animate = animate
    this.matrix = matrix
    this.direction = direction
    this.reversed = reversed
    this.plotType = plotType
    // Values are stored as offset + value * scale. For Circular2 with outerRadius 0.3 and
    // innerRadius 0.5, scale is 0.35 and offset 0.3, so a value of 0.5 lands at 0.475.
    this.scale =
        when (plotType) {
          BarDirection.Circular1 -> trackZoom
          BarDirection.Circular2 -> (1f - outerRadius) * innerRadius
          else -> 1f
        }
    this.offset =
        when (plotType) {
          BarDirection.Circular1 -> 1f - scale
          BarDirection.Circular2 -> outerRadius
          else -> 0f
        }
    // For Circular1 with trackZoom 0.8 and pad 0.5, scale is 0.8, offset 0.2 and padding 0.1.
    this.padding =
        when (plotType) {
          BarDirection.Circular1 -> (1f - trackZoom) * pad
          else -> 0f
        }
    // zoomPoint is 0 for Circular1 and for types without zoom, because scale + offset is then 1;
    // in the Circular2 example above it is 0.35.
    val zoomPoint = (1f - (scale + offset))
    bounds = RectF(0f, zoomPoint, 1f, 1f - padding)
    val totalPoints = pointCount * 2
    this.pointCount = totalPoints
    val denominator = pointCount - 1f
    leftHandles = Array(pointCount) { NormalizedRect() }
    rightHandles = Array(pointCount) { NormalizedRect() }
    leftInnerHandles = Array(pointCount) { NormalizedRect() }
    rightInnerHandles = Array(pointCount) { NormalizedRect() }
    renderHandle = NormalizedRect()
    leftRects = Array(pointCount) { RectF() }
    rightRects = Array(pointCount) { RectF() }
    strokePath = Array(totalPoints - 1) { RectF() }
    startRects = Array(pointCount) { RectF() }
    endRects = Array(pointCount) { RectF() }
    extraRects = ArrayList()
    minSize = if (lineType == BarStyle.Fill) 1f / 144 else 0f
    angle = 3.1415927f
    curveBuilder = CurveBuilder()
    for (index in 0 until pointCount) {
      // percent runs from 0 to 0.5. With 3 points and direction 1, left sits at 0.5, 0.25, 0 and
      // right at 0.5, 0.75, 1, sharing index 0. Otherwise left is 0, 0.25, 0.5 and right is 1,
      // 0.75, 0.5, sharing the last index.
      val percent = (index / denominator).div(2f)
      if (direction == 1) {
        val left = 0.5f - percent
        val right = 0.5f + percent
        leftHandles[index].setBounds(left, 0f, left, 0f)
        rightHandles[index].setBounds(right, 0f, right, 0f)
      } else {
        val inverted = 1f - percent
        leftHandles[index].setBounds(percent, 0f, percent, 0f)
        rightHandles[index].setBounds(inverted, 0f, inverted, 0f)
      }
      // Inner handles take their x from the main handles' bounds.left, so each peak lines up with
      // its point.
      val innerLeft = leftHandles[index].bounds.left
      leftInnerHandles[index].setBounds(innerLeft, 0f, innerLeft, 0f)
      val innerRight = rightHandles[index].bounds.left
      rightInnerHandles[index].setBounds(innerRight, 0f, innerRight, 0f)
    }
  }

  /**
   * Only the animated peak handles are cleared; the main handles are rewritten on every update.
   */
  override fun reset() {
    for (handle in leftInnerHandles) {
      handle.setBottom(0f)
      handle.setTop(0f)
    }
    for (handle in rightInnerHandles) {
      handle.setBottom(0f)
      handle.setTop(0f)
    }
  }

  override fun update(deltaTime: Long, audioData: StereoFloats) {
    path.reset()
    extraRects.clear()
    for (index in 0 until count) {
      val leftValue = audioData.left[index]
      val rightValue = audioData.right[index]
      // When plotType averages the first point, both sides of index 0 use the mean of both
      // channels at index 1. For example, 0.2 and 0.4 give 0.3, and audioData then needs at least
      // two values per side.
      val dataLeftValue =
          if (index == 0 && plotType.averagesFirstPoint())
              (audioData.left[1] + audioData.right[1]).div(2f)
          else leftValue
      val dataRightValue = if (index == 0 && plotType.averagesFirstPoint()) dataLeftValue else rightValue
      val leftHandle = leftHandles[index]
      val rightHandle = rightHandles[index]
      val leftInnerHandle = leftInnerHandles[index]
      val rightInnerHandle = rightInnerHandles[index]
      val leftRect = leftRects[index]
      val rightRect = rightRects[index]
      val leftExtra = startRects[index]
      val rightExtra = endRects[index]
      val leftPlotSize = offset + maxOf(dataLeftValue, minSize) * scale
      val rightPlotSize = offset + maxOf(dataRightValue, minSize) * scale
      leftHandle.setBottom(leftPlotSize)
      rightHandle.setBottom(rightPlotSize)
      // padding is 0 for every type except Circular1.
      leftHandle.setTop(padding)
      rightHandle.setTop(padding)

      // renderHandle is overwritten here and must be mapped into leftRect before the right side
      // reuses it.
      if (reversed) {
        setCircularHandle(leftHandle, renderHandle)
      } else {
        renderHandle.copyFrom(leftHandle)
      }
      matrix.mapRect(leftRect, renderHandle.bounds)
      if (reversed) {
        setCircularHandle(rightHandle, renderHandle)
      } else {
        renderHandle.copyFrom(rightHandle)
      }
      matrix.mapRect(rightRect, renderHandle.bounds)
      // Peaks are added only when their top is above the main handle's top, so extraRects may hold
      // fewer than 2 * count rects.
      if (animate) {
        updateHandle(leftPlotSize, leftInnerHandle, deltaTime)
        updateHandle(rightPlotSize, rightInnerHandle, deltaTime)
        if (leftInnerHandle.top > leftHandle.top) {
          if (reversed) {
            setCircularHandle(leftInnerHandle, renderHandle)
          } else {
            renderHandle.copyFrom(leftInnerHandle)
          }
          matrix.mapRect(leftExtra, renderHandle.bounds)
          extraRects.add(leftExtra)
        }
        if (rightInnerHandle.top > rightHandle.top) {
          if (reversed) {
            setCircularHandle(rightInnerHandle, renderHandle)
          } else {
            renderHandle.copyFrom(rightInnerHandle)
          }
          matrix.mapRect(rightExtra, renderHandle.bounds)
          extraRects.add(rightExtra)
        }
      }
    }
    val points = strokePath
    // Both branches write count * 2 - 1 points in ascending x and skip the right rect that repeats
    // the centre. Direction 1 walks left from the last index down to 0, then right from 1 up. The
    // other direction walks left from 0 up, then right from count - 2 down.
    if (direction == 1) {
      var leftIndex = count - 1
      var strokeIndex = 0
      while (-1 < leftIndex) {
        points[strokeIndex].set(leftRects[leftIndex])
        strokeIndex++
        leftIndex--
      }
      for (index in 1 until count) {
        points[strokeIndex].set(rightRects[index])
        strokeIndex++
      }
    } else {
      var leftIndex = 0
      var strokeIndex = 0
      while (leftIndex < count) {
        points[strokeIndex].set(leftRects[leftIndex])
        strokeIndex++
        leftIndex++
      }
      var rightIndex = count - 2
      while (-1 < rightIndex) {
        points[strokeIndex].set(rightRects[rightIndex])
        strokeIndex++
        rightIndex--
      }
    }
    // When reversed, x 0 and x 1 land at angles π and -π, which point the same way, so the last
    // point is dropped and the loop is closed.
    if (reversed && smooth) {
      // Closed curve through every stroke point but the last one
      val closedPoints = points.dropLast(1).toTypedArray()
      // The builder is reused every frame, so its point memory restarts here; closedState 0 sends
      // the first point into the first branch.
      curveBuilder.beforeLastX = 0f
      curveBuilder.beforeLastY = 0f
      curveBuilder.lastX = 0f
      curveBuilder.lastY = 0f
      curveBuilder.firstX = 0f
      curveBuilder.firstY = 0f
      curveBuilder.secondX = 0f
      curveBuilder.secondY = 0f
      curveBuilder.thirdX = 0f
      curveBuilder.thirdY = 0f
      curveBuilder.closedState = 0
      for (rect in closedPoints) {
        val pointX = rect.left
        val pointY = rect.top
        when (curveBuilder.closedState) {
          0 -> {
            curveBuilder.closedState = 1
            curveBuilder.firstX = pointX
            curveBuilder.firstY = pointY
          }
          1 -> {
            curveBuilder.closedState = 2
            curveBuilder.secondX = pointX
            curveBuilder.secondY = pointY
          }
          // At the third point, the curve starts at (first + 4 * second + third) / 6, the uniform
          // cubic B-spline point for the second point; later points go to appendCubicSegment.
          2 -> {
            curveBuilder.closedState = 3
            curveBuilder.thirdX = pointX
            curveBuilder.thirdY = pointY
            path.moveTo(
                (curveBuilder.lastX * 4 + curveBuilder.beforeLastX + pointX) / 6,
                (4 * curveBuilder.lastY + curveBuilder.beforeLastY + pointY) / 6
            )
          }
          else -> curveBuilder.appendCubicSegment(path, pointX, pointY)
        }
        // Shifting last into beforeLast after every point keeps the two previous points for the
        // next weighted average.
        curveBuilder.beforeLastX = curveBuilder.lastX
        curveBuilder.beforeLastY = curveBuilder.lastY
        curveBuilder.lastX = pointX
        curveBuilder.lastY = pointY
      }
      // closedState counts points up to 3. One point gives a closed single move, and two give a
      // line between their one-third positions. Three or more wrap back through the first three
      // points so the loop joins its start.
      when (curveBuilder.closedState) {
        1 -> {
          path.moveTo(curveBuilder.firstX, curveBuilder.firstY)
          path.close()
        }
        2 -> {
          path.moveTo(
              (curveBuilder.secondX * 2 + curveBuilder.firstX) / 3,
              (curveBuilder.secondY * 2 + curveBuilder.firstY) / 3
          )
          path.lineTo(
              (curveBuilder.firstX * 2 + curveBuilder.secondX) / 3,
              (2 * curveBuilder.firstY + curveBuilder.secondY) / 3
          )
          path.close()
        }
        3 -> {
          // Wrap around through the first three points to close the loop
          val firstX = curveBuilder.firstX
          val firstY = curveBuilder.firstY
          curveBuilder.appendCubicSegment(path, firstX, firstY)
          curveBuilder.beforeLastX = curveBuilder.lastX
          curveBuilder.beforeLastY = curveBuilder.lastY
          curveBuilder.lastX = firstX
          curveBuilder.lastY = firstY
          val secondX = curveBuilder.secondX
          val secondY = curveBuilder.secondY
          curveBuilder.appendCubicSegment(path, secondX, secondY)
          curveBuilder.beforeLastX = curveBuilder.lastX
          curveBuilder.beforeLastY = curveBuilder.lastY
          curveBuilder.lastX = secondX
          curveBuilder.lastY = secondY
          curveBuilder.appendCubicSegment(path, curveBuilder.thirdX, curveBuilder.thirdY)
          path.close()
        }
      }
    } else {
      if (smooth) {
        curveBuilder.appendSmoothCurve(points, path, false)
      } else {
        CurveBuilder.appendPolylineFromCurve(curveBuilder, points, path)
      }
      // Filled styles close down to the bottoms of the outer points, enclosing the area under the
      // curve.
      if (lineType.isFilled()) {
        path.lineTo(points.last().left, points.last().bottom)
        path.lineTo(points.first().left, points.first().bottom)
        path.close()
      }
    }
  }

  // Puts the target on a circle whose radius is half the plot value, at an angle taken from the plot's x position
  fun setCircularHandle(plot: NormalizedRect, target: NormalizedRect) {
    // Circular1 takes the radius from top and other types from 1 - top. theta is π - 2π·x, so x
    // 0.25 gives π/2 and places the point at (0.5, 0.5 + r).
    val value = if (plotType == BarDirection.Circular1) plot.top else 1f - plot.top
    val r = value.div(2f)
    val theta = (angle - 2 * angle * plot.bounds.left).toDouble()
    val x = cos(theta).toFloat() * r + 0.5f
    val y = r * sin(theta).toFloat() + 0.5f
    target.setBounds(x, 0f, x, y)
  }

  companion object {
    @JvmStatic
    fun updateHandle(plotValue: Float, handle: NormalizedRect, deltaTime: Long) {
      // A higher value replaces the peak at once; otherwise the peak falls by deltaTime / 2000 and
      // stops at 0. For example, top 0.5 and deltaTime 100 give 0.45, and a deltaTime of 0 or less
      // leaves it unchanged.
      if (plotValue > handle.top) {
        handle.setBottom(plotValue)
      } else if (deltaTime > 0) {
        handle.setBottom(maxOf(handle.top - deltaTime / 1000f / 2f, 0f))
      }
    }
  }
}
