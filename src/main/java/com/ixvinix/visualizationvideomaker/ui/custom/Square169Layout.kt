/*
 * Frame layout whose height is forced to 9/16 of the width it is given.
 */
package com.ixvinix.visualizationvideomaker.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class Square169Layout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Integer division rounds down, so a 1080 px width gives 607 px. The second measure pass
        // re-measures the children with these exact sizes.
        val height = width * 9 / 16

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
