/*
 * Spectrum plot layouts, plus the predicates that renderers and option screens branch on.
 */
package app.media

/** Plot type of the spectrum: how the bars are laid out. */
enum class BarDirection {
    Default, UpDown, SideBySide1, SideBySide2, Circular1, Circular2;

    /**
     * Circular1 and Circular2 are the only ring layouts; both also count as centred,
     * first-point-averaging and second-switch-hiding.
     */
    fun isCircular(): Boolean = this == Circular1 || this == Circular2
    /** The line option screen's second switch (box line) is not offered for circular directions. */
    fun hidesSecondSwitch(): Boolean = isCircular()

    /** Index 0 is where the two channel halves meet, so both take one averaged value there. */
    fun averagesFirstPoint(): Boolean = isCircular()

    /** Laid out around a centre line or point (the radial renderers), not from the bottom edge. */
    fun isCentered(): Boolean = this == SideBySide1 || this == SideBySide2 || isCircular()
}
