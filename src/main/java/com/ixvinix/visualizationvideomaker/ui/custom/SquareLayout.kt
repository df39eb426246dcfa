/*
 * Frame layout that reuses its width constraint as the height constraint, so it and its children
 * are measured as a square.
 */
package com.ixvinix.visualizationvideomaker.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
