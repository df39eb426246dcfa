/*
 * Picks a shape row's name from a shape type and keep-ratio flag.
 */
package app.ui

import androidx.annotation.StringRes
import com.ixvinix.visualizationvideomaker.R
import overlay.RectangleParams

/**
 * The name a shape row shows: the shape type, and whether it keeps its aspect ratio (a square or
 * a circle rather than a rectangle or an oval).
 */
enum class ShapeLabel(@StringRes val labelRes: Int) {
    Rectangle(R.string.rectangle),
    Square(R.string.square),
    Oval(R.string.oval),
    Circle(R.string.circle);

    companion object {
        /**
         * Unlike ShapeKind.of this never throws. A null type, or any type other than Circle, falls
         * to the rectangle branch, so from(null, true) gives Square.
         */
        fun from(type: RectangleParams.ShapeType?, keepAspectRatio: Boolean): ShapeLabel =
            when (type) {
                RectangleParams.ShapeType.Circle -> if (keepAspectRatio) Circle else Oval
                else -> if (keepAspectRatio) Square else Rectangle
            }
    }
}
