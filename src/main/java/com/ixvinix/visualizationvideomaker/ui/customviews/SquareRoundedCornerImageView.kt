/*
 * Square image view that center-crops its image and clips drawing to a rectangle with 2dp rounded
 * corners. The clip path is rebuilt whenever the size changes and is applied before the image is
 * drawn.
 */
package com.ixvinix.visualizationvideomaker.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class SquareRoundedCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    private val cornerRadius: Float = 2f * resources.displayMetrics.density
    private val clipPath = Path()

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec) // これで正方形になります
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        clipPath.reset()
        // Using both w and h keeps all four corners rounded even if the final size does not come
        // out square.
        clipPath.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(),
            cornerRadius, cornerRadius, Path.Direction.CW)
    }
}
