/*
 * Previews a ShapeSettings as a small icon. updateShape turns the shape's ratios into a centred
 * bounds rectangle and a configured paint, and onDraw draws that oval or rectangle only when
 * hasShape is set. onMeasure keeps the view square, and onSizeChanged reruns updateShape; after
 * changing shape or hasShape, callers must call updateShape to apply the change and redraw.
 */
package com.ixvinix.visualizationvideomaker.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import shapes.ShapeSettings

class ShapeTrackIconView(context: Context, attrs: AttributeSet?): View(context, attrs) {

    // view size
    private var viewWidth = 0f
    private var viewHeight = 0f

    // variables for preview the shape
    var hasShape = false
    val shape = ShapeSettings()
    private val paint = Paint()
    private val bounds = RectF()

    fun updateShape() {
        bounds.apply {
            // Height is taken from the width, which matches the height because onMeasure keeps the
            // view square. With a 100 px view and heightRatio 0.5, h is 50; a square shape also
            // gets w 50, giving bounds from 25,25 to 75,75.
            val h = viewWidth * shape.heightRatio
            val w = if (shape.isSquare) h else viewWidth * shape.widthRatio
            val left = viewWidth / 2f - w / 2f
            val top = viewHeight / 2f - h / 2f
            set(left, top, left + w, top + h)
        }
        paint.apply {
            // reset clears leftovers from the previous shape, such as a stroke style, before the
            // new settings are applied.
            reset()
            flags = (Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
            color = shape.color
            style = if (shape.filled) Paint.Style.FILL else Paint.Style.STROKE
            strokeWidth = viewHeight * shape.strokeRatio
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)

        // Shape types other than Circle and Rectangle draw nothing.
        if (hasShape) when (shape.type) {
            ShapeSettings.ShapeType.Circle -> {
                canvas.drawOval(bounds, paint)
            }
            ShapeSettings.ShapeType.Rectangle -> {
                canvas.drawRect(bounds, paint)
            }
            else -> {}
        }

        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        updateShape()
    }
}
