/*
 * Fills the plotter's path as a solid shape and marks the plotter's extra rects as single points.
 * configure must follow setPlotter. It resets the shared paint and passes it, with the plot area
 * and style, to a ShaderBuilder whose applyFill sets up the fill. drawBars and drawPoints both
 * reuse that paint and switch its style and stroke width on each call.
 */
package app.render.plot

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import overlay.LineParams
import app.visualizer.SeriesRenderer
import mediaengine.AudioEngine

internal class PathRenderer : PlotRenderer() {
    private lateinit var plotter: SeriesRenderer
    private val paint = Paint()
    /**
     * Style and width are set on every call because drawPoints leaves the paint in STROKE mode at
     * 1.2 px.
     */
    override fun drawBars(canvas: Canvas) {
        val p = paint
        p.style = Paint.Style.FILL
        p.strokeWidth = 0f
        canvas.drawPath(plotter.path, p)
    }

    override fun drawPoints(canvas: Canvas) {
        val p = paint
        p.style = Paint.Style.STROKE
        p.strokeWidth = 1.2f
        for (r in getPlotter().extraRects) {
            // Only each rect's top-left corner is drawn.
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
        paint.style = Paint.Style.FILL
        val top = getPlotter().bounds.top
        val bottom = getPlotter().bounds.bottom
        val shaderFactory = object : ShaderBuilder() {
            private val paint = this@PathRenderer.paint
            private val bounds = Rect(0, 0, w, h)
            // The area spans the full width, between the plotter's top and bottom bounds scaled by
            // h. For example, 0.2 and 0.8 with h = 500 give 100 to 400.
            private val area = RectF(0f, top * h, w.toFloat(), bottom * h)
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
