/*
 * Draws a touch pad: a rounded panel in the pad background colour with a thin outline in the
 * foreground colour, plus a tinted cursor icon fixed at its centre. Touch input goes to a
 * PadTouchListener built with this view at construction, and viewModel is a public slot for
 * outside code to set.
 */
package com.ixvinix.visualizationvideomaker.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import com.ixvinix.visualizationvideomaker.R
import extensions.colorOf
import extensions.dpToPx
import extensions.tintedBitmap
import touchpad.PadTouchListener
import touchpad.TouchPadViewModel

@SuppressLint("ClickableViewAccessibility")
class RelativeTouchPadView(context: Context, attrs: AttributeSet?): View(context, attrs) {

    var viewModel: TouchPadViewModel? = null

    private val cursorDrawable = BitmapDrawable(resources, context.tintedBitmap(R.drawable.ic_cursor_pointer, Color.parseColor("#33000000")))

    private val cursorSize = context.dpToPx(32f)
    private val backgroundColor = colorOf(context, R.color.colorPadBackground)
    private val foregroundColor = colorOf(context, R.color.foreground)
    private val cornerRadius = context.dpToPx(8f)

    private val paint = Paint()

    private var lastTouchX = -1f
    private var lastTouchY = -1f

    init {
        setOnTouchListener(PadTouchListener(this))
    }

    override fun onDraw(canvas: Canvas) {
        // background
        paint.style = Paint.Style.FILL
        // The paint is shared by both rounded rectangles, so style, width and colour are set again
        // before each pass. The fill pass comes first so the outline stays on top.
        paint.strokeWidth = 0f
        paint.color = backgroundColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 0.5f
        paint.color = foregroundColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)

        // cursor
        val l = (width / 2f - cursorSize / 2f).toInt()
        // The cursor box is centred and cursorSize wide on each side. For a 200 px wide view and a
        // 32 px cursor, left is 84 and right is 116.
        val t = (height / 2f - cursorSize / 2f).toInt()
        val r = (cursorSize / 2f + width / 2f).toInt()
        val b = (cursorSize / 2f + height / 2f).toInt()
        cursorDrawable.setBounds(l, t, r, b)
        cursorDrawable.draw(canvas)
    }

    companion object {
        const val NONE = 0
    }
}
