/*
 * Spectrum fill modes; only the X and Y gradients pass isGradient.
 */
package app.media

/** How the spectrum is filled: one colour, a gradient along X or Y, or a custom texture. */
enum class FillType {
    Solid, XGradient, YGradient, CustomTexture;

    fun isGradient(): Boolean = this == XGradient || this == YGradient
}
