/*
 * Fixed frame shapes with a width:height label and a float ratio; the companion offers 16:9 as the
 * default and every shape in declaration order.
 */
package app.media

/** Frame aspect ratio of the preview and the video, as width : height. */
enum class AspectRatio(val w: Int, val h: Int) {
    ASPECT_16_9(16, 9),
    ASPECT_9_16(9, 16),
    ASPECT_1_1(1, 1),
    ASPECT_4_3(4, 3),
    ASPECT_3_4(3, 4),
    ASPECT_4_5(4, 5);

    /**
     * For example, ASPECT_4_5 gives "4:5".
     */
    val label: String
        get() = "$w:$h"

    /** Width over height. */
    fun ratio(): Float = w.toFloat() / h.toFloat()

    companion object {
        @JvmStatic
        fun defaultRatio(): AspectRatio = ASPECT_16_9

        @JvmStatic
        fun getDefault(): AspectRatio = defaultRatio()

        @JvmStatic
        fun all(): List<AspectRatio> = entries
    }
}
