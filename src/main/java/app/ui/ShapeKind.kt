/*
 * Pairs a shape type with a keep-ratio flag so that each of the four combinations has one entry,
 * and gives each entry its menu label and icon. The companion maps a stored type-and-flag pair
 * back to an entry, for example Circle with true to Circle and Circle with false to Ellipse.
 */
package app.ui

import android.content.Context
import com.ixvinix.visualizationvideomaker.R
import overlay.RectangleParams

/**
 * Shape choice of the shape editor: the track's shape type together with its keep-ratio flag.
 */
enum class ShapeKind(val value: RectangleParams.ShapeType, val keepAspectRatio: Boolean) {
    Rectangle(RectangleParams.ShapeType.Rectangle, false),
    Square(RectangleParams.ShapeType.Rectangle, true),
    Ellipse(RectangleParams.ShapeType.Circle, false),
    Circle(RectangleParams.ShapeType.Circle, true);

    /** The name the shape menu and the shape button show. */
    fun getLabel(context: Context): String = context.getString(
        when (this) {
            Rectangle -> R.string.rectangle
            Square -> R.string.square
            // Ellipse shows the oval string; ShapeLabel calls the same choice Oval.
            Ellipse -> R.string.oval
            Circle -> R.string.circle
        }
    )

    /** The icon the shape menu and the shape button show. */
    val iconRes: Int
        get() = when (this) {
            Rectangle -> R.drawable.ic_shape_rectangle
            Square -> R.drawable.ic_shape_square
            Ellipse -> R.drawable.ic_shape_ellipse
            Circle -> R.drawable.ic_shape_circle
        }

    companion object {
        /**
         * first throws NoSuchElementException when no entry matches. Every Rectangle or Circle
         * pair has an entry, so it throws only for some other shape type.
         */
        fun of(shape: RectangleParams.ShapeType, keepAspectRatio: Boolean): ShapeKind =
            entries.first { it.value == shape && it.keepAspectRatio == keepAspectRatio }
    }
}
