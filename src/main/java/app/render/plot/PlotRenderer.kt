/*
 * Common contract for plot renderers. RendererFactory calls setPlotter, then configure, then
 * setTrace, and fills bounds with the plot's pixel rectangle.
 */
package app.render.plot

import android.graphics.Canvas
import android.graphics.RectF
import overlay.LineParams
import app.visualizer.SeriesRenderer
import mediaengine.AudioEngine

abstract class PlotRenderer {
    abstract fun drawBars(canvas: Canvas)
    abstract fun drawPoints(canvas: Canvas)
    abstract fun getPlotter(): SeriesRenderer
    abstract fun setPlotter(plotter: SeriesRenderer)
    abstract fun configure(engine: AudioEngine, tr: LineParams, w: Int, h: Int)
    abstract fun setTrace(tr: LineParams)
    val bounds = RectF()
}
