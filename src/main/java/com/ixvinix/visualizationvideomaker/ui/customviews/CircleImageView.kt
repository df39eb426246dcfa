/*
 * Image view that draws as a circle. It forces a square by measuring its height with the width
 * spec. The circular clip path is rebuilt on each size change and applied before the image is
 * drawn.
 */
package com.ixvinix.visualizationvideomaker.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val clipPath = Path()

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec for both dimensions makes the height follow the width, so the
        // circle fits the view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec) // これで正方形になります
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        clipPath.reset()
        val halfW = w / 2f
        // The centre and radius both use half the width, so a 100-pixel view gets a circle at (50,
        // 50) with radius 50.
        clipPath.addCircle(halfW, halfW, halfW, Path.Direction.CW)
    }
}
