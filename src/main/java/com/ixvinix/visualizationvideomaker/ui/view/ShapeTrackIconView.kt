/*
 * Draws a square preview of a shape track, either a rectangle or an oval, using the colour, fill
 * and stroke settings in shape. Callers change shape and then call refreshShape, which turns those
 * settings into pixel bounds and a configured Paint and then redraws. onSizeChanged calls
 * refreshShape too, so the preview scales with the view.
 */
package com.ixvinix.visualizationvideomaker.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import overlay.RectangleParams
import overlay.RectangleParams.ShapeType

/**
 * This custom view is used to draw a shape icon that represents a shape track.
 */
class ShapeTrackIconView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * These hide View's width and height and are only updated in onSizeChanged.
     */
    private var width = 0f
    private var height = 0f
    val shape = RectangleParams()
    private val shapePaint = Paint()
    private val shapeBounds = RectF()
    /**
     * Changing this flag does not redraw the view by itself.
     */
    var shapeVisible = false

    fun refreshShape() {
        // calc rect
        val side = width
        val bottom = height
        // The shape's height is shape.h times the view width. For example, in a 100x100 view with
        // h 0.5 and w 0.8, the bounds are 10..90 by 25..75.
        val top = bottom - (side * shape.h)
        val hCenter = width / 2f
        val vCenter = height / 2f
        // With keepAspectRatio, the width equals the height and the shape becomes a square; in the
        // example above that gives 25..75 on both axes.
        val w = (side * shape.w).takeIf { !shape.keepAspectRatio }
            ?: (bottom - top)
        shapeBounds.set(
            hCenter - w / 2f,
            vCenter - (bottom - top) / 2f,
            hCenter + w / 2f,
            vCenter + (bottom - top) / 2f
        )

        // calc paint(style, color, strokeWidth)
        shapePaint.run {
            // Reset clears the settings from the previous refresh before new ones are applied.
            reset()
            flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG
            color = shape.color
            style = if (shape.isFilled) Paint.Style.FILL else Paint.Style.STROKE
            // Stroke width is a fraction of the view height.
            strokeWidth = shape.strokeWidth * height
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)

        if (shapeVisible) { // shape drawable drawing
            when (shape.shape) {
                ShapeType.Rectangle -> canvas.drawRect(shapeBounds, shapePaint)
                ShapeType.Circle -> canvas.drawOval(shapeBounds, shapePaint)
            }
        }

        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions, so the view is always square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        width = w.toFloat()
        height = h.toFloat()
        refreshShape()
    }
}
