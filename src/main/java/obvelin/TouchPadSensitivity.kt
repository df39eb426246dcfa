/*
 * Three sensitivity levels, each mapped to a fixed multiplier: High doubles a drag and Low halves
 * it.
 */
package obvelin

/** How far a drag on the preview or the touch pad moves the edited item. */
enum class TouchPadSensitivity(private val scale: Float) {
    High(2f), Medium(1f), Low(0.5f);

    /** Multiplier of the drag distance. */
    fun floatValue(): Float = scale
}

/** The name the settings use for the touch pad sensitivity. */
typealias PadSensitivity = TouchPadSensitivity
