/*
 * Preview render widths with display labels; the companion gives Medium (960) as the default and
 * lists all options by ascending width.
 */
package app.media

/** Width of the preview's render target; the height follows the aspect ratio. */
enum class ResolutionOption(private val width: Int, val label: String) {
    Draft(480, "Draft (480p)"),
    Low(640, "Low (640p)"),
    Medium(960, "Medium (960p)"),
    High(1280, "High (1280p)"),
    Full(1920, "Full (1920p)");

    /**
     * The property is private, so this function is the only way to read the width.
     */
    fun width(): Int = width

    companion object {
        @JvmStatic
        fun defaultOption(): ResolutionOption = Medium

        @JvmStatic
        fun all(): List<ResolutionOption> = entries
    }
}
