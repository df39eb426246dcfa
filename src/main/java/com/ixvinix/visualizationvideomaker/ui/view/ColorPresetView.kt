/*
 * Paints its whole bounds with one GradientPreset. The fill is a solid color, a horizontal or
 * vertical gradient that GradientFactory builds from the preset's angle, positions and colors, or
 * black for any other fill type. setColorPreset swaps the preset and requests a redraw, and onDraw
 * rebuilds the paint from it on every pass.
 */
package com.ixvinix.visualizationvideomaker.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.media.FillType
import app.colorgrid.model.GradientPreset
import app.render.plot.GradientFactory

class ColorPresetView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val defaultFill = GradientPreset(FillType.Solid, Color.BLACK, 0, floatArrayOf(), intArrayOf())
    /**
     * Starts as the solid black default and is never null, because setColorPreset falls back to
     * defaultFill.
     */
    private var fill = defaultFill

    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.style = Paint.Style.FILL
        when (fill.type) {
            FillType.Solid -> {
                paint.color = fill.color
                // The shader is cleared because a gradient left from an earlier preset would
                // otherwise override the color.
                paint.shader = null
            }
            FillType.XGradient -> {
                paint.shader = GradientFactory.horizontalGradient(
                    rect,
                    fill.angle,
                    fill.positions,
                    fill.colors
                )
            }
            FillType.YGradient -> {
                paint.shader = GradientFactory.verticalGradient(
                    rect,
                    fill.angle,
                    fill.positions,
                    fill.colors
                )
            }
            else -> {
                paint.color = Color.BLACK
                paint.shader = null
            }
        }
        canvas.drawRect(rect, paint)
    }

    fun setColorPreset(preset: GradientPreset?) {
        // A null preset resets the view to the solid black default.
        fill = preset ?: defaultFill
        invalidate()
    }
}
