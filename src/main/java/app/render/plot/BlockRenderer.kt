/*
 * Draws bar plots as stacks of whole blocks. configure must run after setPlotter, because it reads
 * the plotter's bounds to split the plot height into blockCount equal blocks. It then builds a
 * paint whose shader multiplies a fill (vertical or horizontal gradient, custom texture, or solid
 * colour) by a block-shape texture. drawBars snaps each plotter bar to that block grid so only
 * complete blocks are painted. drawPoints paints the plotter's extra rects with the same paint.
 */
package app.render.plot

import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import overlay.LineParams
import app.media.BarDirection
import app.media.BlockShape
import app.media.FillType
import app.visualizer.SeriesRenderer
import androidx.core.graphics.ColorUtils
import mediaengine.AudioEngine
import kotlin.math.ceil
import kotlin.math.floor

internal class BlockRenderer(private val blockShape: BlockShape) : PlotRenderer() {
    private lateinit var plotter: SeriesRenderer
    private val paint = Paint()
    private val bounds3 = RectF()
    /**
     * Grid origin used when not reversed: half a block for UpDown, zero otherwise, so UpDown grid
     * lines sit half a block off.
     */
    private var barOffset = 0f
    private var topEdge = 0f
    private var bottomEdge = 0f
    /**
     * True for circular directions; the grid is then anchored at topEdge and barOffset is ignored.
     */
    private var reversed = false
    private var blockCount = 1
    private var blockHeight = 1f
    /**
     * Each bar is shrunk to whole blocks: its bottom is floored and its top is ceiled onto the
     * grid. With origin 0 and blockHeight 10, a rect from 23 to 78 gives k = 30 and h = 70, so the
     * four blocks from 30 to 70 are drawn.
     */
    override fun drawBars(canvas: Canvas) {
        getPlotter().rects.forEach { rect ->
            val h: Float
            val k: Float
            if (reversed) {
                h = topEdge + blockHeight * floor((rect.bottom - topEdge) / blockHeight)
                k = topEdge + blockHeight * ceil((rect.top - topEdge) / blockHeight)
            } else {
                h = barOffset + blockHeight * floor((rect.bottom - barOffset) / blockHeight)
                k = barOffset + blockHeight * ceil((rect.top - barOffset) / blockHeight)
            }
            // A bar inside one cell, for example 23 to 28, gives k = 30 and h = 20, so nothing is
            // drawn for it.
            if (h > k) {
                bounds3.set(rect.left, k, rect.right, h)
                canvas.drawRect(bounds3, paint)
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
        val direction = tr.plotType
        // up/down mode needs an even block count
        blockCount = if (direction === BarDirection.UpDown) (tr.blockNum + 1) / 2 * 2 else tr.blockNum
        reversed = direction.isCircular()
        // The plotter's bounds are fractions of the height. Top 0.1 and bottom 0.9 with h = 1000
        // give 100 and 900, and with blockCount 8 each block is then 100 px tall.
        topEdge = h * getPlotter().bounds.top
        bottomEdge = h * getPlotter().bounds.bottom
        val pointCount = getPlotter().pointCount
        blockHeight = (bottomEdge - topEdge) / blockCount
        // This builder shares this renderer's paint and covers the full width between topEdge and
        // bottomEdge. Its create methods supply the shaders combined below.
        val shaderFactory: ShaderBuilder = object : ShaderBuilder() {
            private val paint = this@BlockRenderer.paint
            private val bounds = Rect(0, 0, w, h)
            private val area = RectF(0f, topEdge, w.toFloat(), bottomEdge)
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
        val style = shaderFactory.getStyle()
        when (style.fillType) {
            FillType.YGradient -> {
                val colorFilter = shaderFactory.createVerticalFade()
                val texture = shaderFactory.createShapeTexture(blockShape, pointCount, blockCount, -1)
                // MULTIPLY combines the gradient with the block-shape texture, so each pixel is
                // the product of the two.
                paint.shader = ComposeShader(colorFilter, texture, PorterDuff.Mode.MULTIPLY)
                // Every fill branch sets barOffset the same way, and drawBars reads it afterwards.
                barOffset = if (direction === BarDirection.UpDown) blockHeight / 2 else 0f
            }
            FillType.XGradient -> {
                val horizontalFade = shaderFactory.createHorizontalFade()
                val texture = shaderFactory.createShapeTexture(blockShape, pointCount, blockCount, -1)
                paint.shader = ComposeShader(horizontalFade, texture, PorterDuff.Mode.MULTIPLY)
                barOffset = if (direction === BarDirection.UpDown) blockHeight / 2 else 0f
            }
            FillType.CustomTexture -> {
                // Throws when the builder has no engine, since the texture shader is built from
                // it.
                val engine = shaderFactory.getEngine() ?: throw Exception("Engine null")
                val textureShader = shaderFactory.createTextureShader(engine)
                // With no texture shader, the paint stays without a shader because reset() above
                // cleared it; barOffset is still set below.
                if (textureShader != null) {
                    // SRC_IN treats the fade as destination and the texture as source, so the
                    // texture shows only where the fade has alpha. The result is then multiplied
                    // by the block shapes.
                    val fade = ComposeShader(
                        shaderFactory.createFadeShader(),
                        textureShader,
                        PorterDuff.Mode.SRC_IN
                    )
                    paint.shader = ComposeShader(
                        fade,
                        shaderFactory.createShapeTexture(blockShape, pointCount, blockCount, -1),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
                barOffset = if (direction === BarDirection.UpDown) blockHeight / 2 else 0f
            }
            FillType.Solid -> {
                val fade = shaderFactory.createFadeShader()
                // Only the solid fill passes the style's colour (opaque) into the shape texture;
                // the others pass -1.
                val modulation = shaderFactory.createShapeTexture(blockShape, pointCount, blockCount, ColorUtils.setAlphaComponent(style.color, 255))
                paint.shader = ComposeShader(fade, modulation, PorterDuff.Mode.MULTIPLY)
                barOffset = if (direction === BarDirection.UpDown) blockHeight / 2 else 0f
            }
        }
    }
}
