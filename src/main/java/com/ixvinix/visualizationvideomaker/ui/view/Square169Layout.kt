/*
 * Makes a FrameLayout whose height is its width times 9/16; for example, width 1000 gives height
 * 562 (integer division).
 */
package com.ixvinix.visualizationvideomaker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// 16:9
class Square169Layout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass only finds the width; the second pass measures the children at the exact
        // 16:9 size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = width * 9 / 16
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
        )
    }
}
