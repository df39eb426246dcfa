package app.render.plot

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import overlay.LineParams
import app.visualizer.SeriesRenderer
import mediaengine.AudioEngine

/**
 * Strokes the plotter's path with a width derived from the plot height.
 */
internal class StrokeRenderer : PlotRenderer() {
    private lateinit var plotter: SeriesRenderer
    private var strokeWidth = 0f
    private val paint = Paint()
    override fun drawBars(canvas: Canvas) {
        val p = paint
        p.style = Paint.Style.STROKE
        p.strokeWidth = strokeWidth
        canvas.drawPath(plotter.path, p)
    }

    override fun drawPoints(canvas: Canvas) {
        val p = paint
        p.style = Paint.Style.STROKE
        p.strokeWidth = 1.2f
        for (r in getPlotter().extraRects) {
            canvas.drawPoint(r.left, r.top, p)
        }
    }

    override fun getPlotter(): SeriesRenderer {
        return plotter
    }

    override fun setPlotter(plotter: SeriesRenderer) {
        this.plotter = plotter
    }

    override fun setTrace(tr: LineParams) {}
    override fun configure(engine: AudioEngine, tr: LineParams, w: Int, h: Int) {
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
        paint.style = Paint.Style.STROKE
        // Width scales with height; for example h 600 and strokeScale 1 give 20 pixels.
        strokeWidth = h / 30f * tr.strokeScale
        paint.strokeWidth = strokeWidth
        // The shader area is the unit square mapped through the plotter matrix, so it matches
        // where the line is drawn.
        val area = RectF(0f, 0f, 1f, 1f)
        getPlotter().matrix.mapRect(area)
        val shaderFactory = object : ShaderBuilder() {
            private val paint = this@StrokeRenderer.paint
            private val bounds = Rect(0, 0, w, h)
            private val area = area
            private val style = tr
            private val engine = engine
            private val renderer = getPlotter()
            override fun getArea(): RectF {
                return area
            }

            override fun getEngine(): AudioEngine? {
                return engine
            }

            override fun getPaint(): Paint {
                return paint
            }

            override fun getMargins(): SeriesRenderer {
                return renderer
            }

            override fun getBounds(): Rect {
                return bounds
            }

            override fun getStyle(): LineParams {
                return style
            }
        }
        shaderFactory.applyFill()
    }
}
