/*
 * Three ways to draw a line spectrum; of these, only Fill counts as filled.
 */
package app.media

/** How a line spectrum is drawn: an open line, a closed box line, or a filled area. */
enum class BarStyle {
    Line, Box, Fill;

    fun isFilled(): Boolean = this == Fill
}
