package app.ui

import overlay.RectangleParams

/**
 * Shape choice of the shape editor: the track's shape type together with its keep-ratio flag.
 */
enum class ShapeKind(val value: RectangleParams.ShapeType, val keepAspectRatio: Boolean) {
    Rectangle(RectangleParams.ShapeType.Rectangle, false),
    Square(RectangleParams.ShapeType.Rectangle, true),
    Ellipse(RectangleParams.ShapeType.Circle, false),
    Circle(RectangleParams.ShapeType.Circle, true);

    companion object {
        fun of(shape: RectangleParams.ShapeType, keepAspectRatio: Boolean): ShapeKind =
            entries.first { it.value == shape && it.keepAspectRatio == keepAspectRatio }
    }
}
