/*
 * Draws plain bar rectangles with a paint set up by a ShaderBuilder in configure, which must
 * follow setPlotter. When the builder reports shaderApplied, drawBars remaps the shader for each
 * bar so the plot area's full height fits inside that bar. Otherwise bars use the paint as it is.
 * drawPoints paints the plotter's extra rects with the same paint.
 */
package app.render.plot

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import overlay.LineParams
import app.visualizer.SeriesRenderer
import mediaengine.AudioEngine

internal class ShaderRenderer : PlotRenderer() {
    private lateinit var plotter: SeriesRenderer
    private val paint = Paint()
    /**
     * Created in configure; calling drawBars before configure throws because the field is
     * lateinit.
     */
    private lateinit var shaderFactory: ShaderBuilder
    /**
     * Scratch matrix and rect, reused for every bar in drawBars.
     */
    private val matrix = Matrix()
    private val bounds2 = RectF()
    override fun drawBars(canvas: Canvas) {
        getPlotter().rects.forEach { r ->
            if (shaderFactory.shaderApplied) {
                val p = paint
                // The source rect is the bar's column over the whole plot area, and mapping it
                // onto the bar compresses the shader vertically. For example, area 200..1000 and a
                // bar 600..1000 give a vertical scale of 0.5, so the whole shader range appears
                // inside the bar.
                bounds2.set(r.left, shaderFactory.getArea().top, r.right, shaderFactory.getArea().bottom)
                matrix.reset()
                matrix.setRectToRect(bounds2, r, Matrix.ScaleToFit.FILL)
                p.shader.setLocalMatrix(matrix)
                canvas.drawRect(r, p)
            } else {
                // The paint may have no shader when none is applied; the local matrix is only
                // cleared when a shader is set.
                paint.shader?.setLocalMatrix(null)
                canvas.drawRect(r, paint)
            }
        }
    }

    override fun drawPoints(canvas: Canvas) {
        for (r in getPlotter().extraRects) {
            canvas.drawRect(r, paint)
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
        val top = getPlotter().bounds.top
        val bottom = getPlotter().bounds.bottom
        shaderFactory = object : ShaderBuilder() {
            private val paint = this@ShaderRenderer.paint
            private val bounds = Rect(0, 0, w, h)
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
