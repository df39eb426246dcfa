package app.render.plot

import android.graphics.Matrix
import overlay.LineParams
import app.media.BarDirection
import app.media.BarStyle
import app.media.BarType
import app.visualizer.BarRenderer
import app.visualizer.BarRenderer2
import app.visualizer.FillableLineRenderer
import app.visualizer.LinePathShape
import app.visualizer.RadialPathShape
import app.visualizer.RadialRenderer
import app.visualizer.SeriesRenderer
import mediaengine.AudioEngine

internal object RendererFactory {
    /**
     * For lines the unit square is scaled and centred with an inset of one stroke width, so the
     * stroke stays inside the view; other bar types fill the whole w by h.
     */
    fun buildMatrix(tr: LineParams, w: Int, h: Int, strokeBegone: Boolean): Matrix {
        val matrix = Matrix()
        if (tr.barType == BarType.Line) {
            // border on all sides to contain stroke of rect 0,0,1,1
            var scaleX = tr.scaleX
            // Fit-aspect on reversed lines derives the horizontal scale from the vertical one so
            // circles stay round; for example scaleY 1, h 400 and w 800 give scaleX 0.5.
            if (tr.direction.isReversed && tr.fitAspect) {
                scaleX = tr.scaleY * h / w
            }
            val scaleY = tr.scaleY
            // The inset uses the same formula as StrokeRenderer's stroke width, so the two must
            // change together.
            val inset = if (strokeBegone) h / 30f * tr.strokeScale else 0f
            val sx = scaleX * (w - inset)
            val sy = scaleY * (h - inset)
            matrix.preScale(sx, sy)
            matrix.postTranslate((w - sx) / 2, (h - sy) / 2)
        } else {
            matrix.preScale(w.toFloat(), h.toFloat())
        }
        return matrix
    }

    /**
     * Constructs the renderer to support the plot and constructs an associated plotter
     */
    fun createRenderer(engine: AudioEngine, style: LineParams, w: Int, h: Int): PlotRenderer {
        /////////////// Construct the plot shader renderer ///////////////////////
        val plotRenderer: PlotRenderer = when (style.barType) {
            BarType.Plain -> ShaderRenderer()
            BarType.Block -> BlockRenderer(style.blockShape)
            BarType.Line -> StrokeRenderer()
            BarType.LineFill -> PathRenderer()
        }

        ///////////////// Now configure the plotter ////////////////////////////////////
        val sidebyside: Boolean
        val direction = style.direction
        // True only for linear directions; split and circular directions draw two halves, so each
        // half gets half the bars.
        sidebyside = direction != BarDirection.SideBySide1
                && direction != BarDirection.SideBySide2
                && direction != BarDirection.Circular1
                && direction != BarDirection.Circular2
        // Integer division drops an odd bar; for example barCount 9 gives 4 per half.
        val barCount = if (sidebyside) style.barCount else style.barCount / 2
        val matrix = buildMatrix(style, w, h, true)
        var plotter: SeriesRenderer
        when (style.barType) {
            BarType.Plain -> plotter = when (direction) {
                BarDirection.SideBySide1 -> RadialRenderer(
                    barCount,
                    style.barWidth,
                    style.startCap,
                    style.endCap,
                    matrix,
                    1, direction
                )


                BarDirection.SideBySide2 -> RadialRenderer(
                    barCount,
                    style.barWidth,
                    style.startCap,
                    style.endCap,
                    matrix,
                    2, direction
                )


                BarDirection.Circular1, BarDirection.Circular2 -> {
                    RadialRenderer(
                        barCount,
                        style.barWidth,
                        style.startCap,
                        style.endCap,
                        matrix,
                        2,
                        direction,
                        style.circleStart,
                        style.circleSweep,
                        style.circleRadius,
                        style.circleGap
                    )
                }

                BarDirection.Default -> BarRenderer(
                    barCount,
                    style.barWidth,
                    style.startCap,
                    style.endCap,
                    matrix
                )

                BarDirection.UpDown -> BarRenderer2(
                    barCount,
                    style.barWidth,
                    style.startCap,
                    style.endCap,
                    matrix
                )
            }

            BarType.Block -> plotter = when (direction) {
                // Block bars always use width 1 because blocks fill their full slot; the style's
                // bar width is ignored.
                BarDirection.Default -> BarRenderer(barCount, 1f, style.startCap, style.endCap, matrix)
                BarDirection.UpDown -> BarRenderer2(barCount, 1f, style.startCap, style.endCap, matrix)
                BarDirection.SideBySide1 -> RadialRenderer(barCount, 1f, style.startCap, style.endCap, matrix, 1, direction)
                BarDirection.SideBySide2 -> RadialRenderer(barCount, 1f, style.startCap, style.endCap, matrix, 2, direction)
                BarDirection.Circular1, BarDirection.Circular2 -> RadialRenderer(
                    barCount,
                    1f,
                    style.startCap,
                    style.endCap,
                    matrix,
                    2, direction,
                    style.circleStart,
                    style.circleSweep,
                    style.circleRadius,
                    style.circleGap
                )
            }

            BarType.Line, BarType.LineFill -> {
                val barStyle = if (style.barType == BarType.Line && style.boxed) BarStyle.Box
                else if (style.barType == BarType.LineFill) BarStyle.Fill
                else BarStyle.Line
                plotter = when (direction) {
                    BarDirection.Default -> LinePathShape(barCount, barStyle, style.lineWidth, style.startCap, matrix)
                    BarDirection.UpDown -> FillableLineRenderer(barCount, barStyle, style.lineWidth, style.startCap, matrix)
                    BarDirection.SideBySide1 -> RadialPathShape(barCount, barStyle,
                        style.lineWidth, style.startCap, matrix, 1, direction)
                    BarDirection.SideBySide2 -> RadialPathShape(barCount, barStyle,
                        style.lineWidth, style.startCap, matrix, 2, direction)
                    BarDirection.Circular1, BarDirection.Circular2 -> RadialPathShape(
                        barCount, barStyle,
                        style.lineWidth,
                        style.startCap,
                        matrix, 2, barStyle != BarStyle.Fill, direction,
                        style.circleStart, style.circleSweep, style.circleRadius, style.circleGap
                    )
                }
            }
        }
        // Order matters: configure reads the plotter, so the plotter must be set first.
        plotRenderer.setPlotter(plotter)
        plotRenderer.configure(engine, style, w, h)
        plotRenderer.setTrace(style)
        // Bounds use the matrix without the stroke inset, giving the full drawable area rather
        // than the inset plot.
        val boundsMatrix = buildMatrix(style, w, h, false)
        val rectF = plotRenderer.bounds
        rectF.set(0f, 0f, 1f, 1f)
        boundsMatrix.mapRect(rectF)
        return plotRenderer
    }
}
