/*
 * Draws a color swatch: a rounded rectangle clipped over a tiled checkerboard, so translucent
 * colors let the pattern show through. The swatch is filled with sampleColor, outlined with a
 * one-dp border, and can show an edit icon on a translucent circle at its right end. Setting
 * sampleColor triggers a redraw, while editIconVisible only takes effect at the next draw. All
 * pixel sizes are derived from the display density once, at construction.
 */
package com.ixvinix.visualizationvideomaker.ui.customviews

import android.content.Context
import android.graphics.Bitmap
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

import com.ixvinix.visualizationvideomaker.R

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class ColorSampleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    var sampleColor: Int = Color.BLACK
        set(value) {
            field = value
            // Requests a redraw so the swatch shows the new color.
            invalidate()
        }

    var editIconVisible = false

    /**
     * Rasterizes the checkerboard vector into a bitmap at its intrinsic size so it can be tiled.
     * Construction throws a RuntimeException if the vector cannot be loaded.
     */
    private val checkerboardDrawable: BitmapDrawable = run {
        val bitmap = VectorDrawableCompat.create(
            context.resources, R.drawable.ic_checkerboard,
            null)?.run {
            val bitmap = Bitmap.createBitmap(this.intrinsicWidth,
                this.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            this.setBounds(0, 0, canvas.width, canvas.height)
            this.draw(canvas)
            bitmap
        } ?: throw RuntimeException("No drawable found")
        BitmapDrawable(resources, bitmap)
    }
    private val borderColor = ContextCompat.getColor(context, R.color.colorLightBorder)
    private val strokeWidth = 1f * resources.displayMetrics.density
    private var cornerRadius = 2f * resources.displayMetrics.density
    private val roundRectPath = Path()
    private val bounds = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val editIconDrawable = resources.getDrawable(R.drawable.ic_edit_black, null)
    private val circleInset = (6f * resources.displayMetrics.density).toInt()
    private val editIconPadding = (12f * resources.displayMetrics.density).toInt()

    init {
        // Repeating in both axes lets the small bitmap cover a view of any size.
        checkerboardDrawable.tileModeX = Shader.TileMode.REPEAT
        checkerboardDrawable.tileModeY = Shader.TileMode.REPEAT
        sampleColor = Color.BLACK
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) return

        // clip rounded rect
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        roundRectPath.let {
            it.reset()
            it.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        // Clipping first keeps the checkerboard, which is drawn as a full rectangle, inside the
        // rounded corners.
        canvas.clipPath(roundRectPath)

        // draw checkerboard pattern
        checkerboardDrawable.setBounds(0, 0, width, height)
        checkerboardDrawable.draw(canvas)

        // draw color rect
        paint.style = Paint.Style.FILL
        paint.color = sampleColor
        // The single paint is reused for every shape, so each step resets its style and color
        // before drawing.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)

        // draw border rect
        paint.apply {
            this.style = Paint.Style.STROKE
            this.strokeWidth = this@ColorSampleView.strokeWidth
            this.color = borderColor
        }
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)

        // draw edit icon
        if (editIconVisible) {
            // background circle
            paint.apply {
                this.style = Paint.Style.FILL
                this.color = 0xaa_ffffff.toInt()
            }
            // The circle is centred in the height-by-height square at the right edge, with a
            // radius of half the height minus circleInset.
            canvas.drawCircle(
                (width - height/2).toFloat(),
                (height/2).toFloat(),
                (height/2).toFloat()-circleInset,
                paint
            )

            // icon drawable
            editIconDrawable.apply {
                // For example, with width 200, height 48 and padding 12, the bounds are (164, 12,
                // 188, 36): a square inset by editIconPadding inside the right-end square.
                this.setBounds(
                    width - height/2 + editIconPadding - height/2,
                    height/2 + editIconPadding - height/2,
                    width - height/2 + height/2 - editIconPadding,
                    height/2 + height/2 - editIconPadding
                )
                // An alpha of 170 out of 255 keeps the icon partly translucent.
                this.alpha = 170
            }.draw(canvas)
        }
    }
}
