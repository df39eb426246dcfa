/*
 * Draws a color swatch over a tiled checkerboard so translucent colors show their alpha, with a
 * thin outline in the theme's outline color. It can also show a pale circle holding an edit icon
 * at the right end. Setting sampleColor redraws at once. Each onDraw clips to the bounds, then
 * paints the background, checkerboard, color, outline and icon in that order.
 */
package com.ixvinix.visualizationvideomaker.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.ui.dpToPx
import app.ui.drawableToBitmap
import app.ui.getThemeAttrData
import com.ixvinix.visualizationvideomaker.R
import androidx.core.content.res.ResourcesCompat

class ColorSampleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var sampleColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Unlike sampleColor, assigning this doesn't invalidate, so the icon appears or disappears
     * only on the next draw.
     */
    var editIconVisible: Boolean = false

    /**
     * Repeat tile modes make the bitmap tile across whatever bounds it is given instead of
     * stretching.
     */
    private val checkerboard = BitmapDrawable(
        resources,
        context.drawableToBitmap(R.drawable.colored_ic_checkerboard_dont_use_tint_attr, null)
    ).also {
        it.setTileModeX(Shader.TileMode.REPEAT)
        it.setTileModeY(Shader.TileMode.REPEAT)
    }

    private val backgroundColor = Color.WHITE
    private val outlineColor = context.getThemeAttrData(R.attr.colorOutline)
    private val strokeWidth = context.dpToPx(1f)

    /**
     * A zero radius gives square corners, so the clip path and every rounded rect here are plain
     * rectangles.
     */
    private val cornerRadius = context.dpToPx(0f)
    private val clipPath = Path()
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        sampleColor = Color.BLACK
    }

    private val editIcon: Drawable? =
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_edit, null)
    private val circleInset = context.dpToPx(6f).toInt()
    private val iconPadding = context.dpToPx(12f).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)

        // draw background
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // draw checkerboard pattern
        checkerboard.setBounds(0, 0, width, height)
        checkerboard.draw(canvas)

        // draw sample color
        paint.style = Paint.Style.FILL
        paint.color = sampleColor
        // Drawn over the checkerboard: with alpha 0 only the checkerboard shows, and with full
        // alpha it is hidden.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // draw outline
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = outlineColor
        // The stroke is centered on the bounds edge, so only its inner half survives the clip.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        if (editIconVisible) {
            // fill
            paint.style = Paint.Style.FILL
            paint.color = 0xAAFFFFFF.toInt()
            // The circle is centered half the height in from the right edge. For example, height
            // 48 and width 200 give h 24, a center at (176, 24) and a radius of 24 minus
            // circleInset.
            val h = height / 2
            val cx = width - h
            val cy = h.toFloat()
            canvas.drawCircle(cx.toFloat(), cy, cy - circleInset, paint)

            // icon
            editIcon?.setBounds(
                cx - h + iconPadding,
                h - h + iconPadding,
                cx + h - iconPadding,
                h + h - iconPadding
            )
            // The bounds just set are the circle's bounding square of side 2h, shrunk by
            // iconPadding on every side. With h 24, cx 176 and padding 12, that is x 164..188 and
            // y 12..36.
            editIcon?.alpha = 170
            editIcon?.draw(canvas)
        }
    }
}
