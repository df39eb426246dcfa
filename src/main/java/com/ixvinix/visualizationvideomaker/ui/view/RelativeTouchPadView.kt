/*
 * Draws a touch pad as a rounded, surface-coloured panel with a thin outline and a pan icon
 * centred in it, and hands every touch to a TouchPadListener built around this view. The touch
 * coordinates and viewModel are public and are never written here, so they are set from outside.
 * Drawing reuses one Paint, changing its style, width and colour before each shape.
 */
package com.ixvinix.visualizationvideomaker.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import com.ixvinix.visualizationvideomaker.R
import obvelin.TouchPadControls
import obvelin.TouchPadListener
import app.ui.dpToPx
import app.ui.drawableToBitmap
import app.ui.getThemeAttrData

/**
 * Touch pad area with a centered pan icon; touches are handled by [TouchPadListener].
 */
@SuppressLint("ClickableViewAccessibility")
class RelativeTouchPadView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Both start at -1f.
     */
    var touchX = -1f
    var touchY = -1f

    var viewModel: TouchPadControls? = null

    private val panIcon = resources.run {
        BitmapDrawable(
            this,
            context.drawableToBitmap(
                R.drawable.ic_pan_tool_alt_dont_use_tint_attr,
                Color.parseColor("#33000000")
            )
        )
    }
    /**
     * Icon side in pixels, converted from 32dp; the icon is drawn as a square of this side.
     */
    private val iconSize = context.dpToPx(32f)
    private val surfaceColor = context.getThemeAttrData(R.attr.colorSurfaceVariant)
    private val onSurfaceColor = context.getThemeAttrData(R.attr.colorOnSurfaceVariant)
    private val cornerRadius = context.dpToPx(8f)
    private val paint = Paint()

    init {
        // Set once at construction, so the listener is active as soon as the view exists.
        setOnTouchListener(TouchPadListener(this))
    }

    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        paint.color = surfaceColor
        val w = width.toFloat()
        val h = height.toFloat()
        val r = cornerRadius
        canvas.drawRoundRect(0f, 0f, w, h, r, r, paint)

        paint.style = Paint.Style.STROKE
        // The stroke is centred on the view's edge, so about half of this half-pixel line falls
        // outside the view.
        paint.strokeWidth = 1f / 2f
        paint.color = onSurfaceColor
        canvas.drawRoundRect(0f, 0f, w, h, r, r, paint)

        panIcon.apply {
            // Bounds are recomputed on each draw so the icon stays centred after a resize; for
            // example, a 200x100 view with a 64px icon gives (68, 18, 132, 82).
            setBounds(
                (width / 2f - iconSize / 2f).toInt(),
                (height / 2f - iconSize / 2f).toInt(),
                (width / 2f + iconSize / 2f).toInt(),
                (height / 2f + iconSize / 2f).toInt()
            )
            draw(canvas)
        }
    }
}
