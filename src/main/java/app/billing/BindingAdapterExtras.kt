/*
 * Holds one shared thumbnail placeholder as a static field, and sets a text view's colour from a
 * theme attribute.
 */
package app.billing

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.google.android.material.color.MaterialColors
import com.ixvinix.visualizationvideomaker.R

/**
 * Placeholder of video thumbnails, loaded once by the video item binding and shared by every row.
 */
@JvmField
var movieDrawable: Drawable? = null

/** Shows the text in the theme's error colour while [isError] is true, else in the default text colour. */
fun TextView.bindErrorStyle(isError: Boolean) {
    // MaterialColors resolves the attribute from the view's own theme, so the colour follows the
    // active theme.
    setTextColor(MaterialColors.getColor(this, if (isError) R.attr.colorError else android.R.attr.textColorSecondary))
}
