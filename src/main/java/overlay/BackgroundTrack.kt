/*
 * Holds the frame's aspect ratio and background colour in an Option-category track. copyFrom
 * copies the base Track fields through copyTrackFields, passing copyVisible on, then both values.
 */
package overlay

import android.graphics.Color
import app.media.AspectRatio

/**
 * Starts hidden and black, with the default aspect ratio.
 */
class BackgroundTrack : Track() {
    override val version: Int = 1

    override val category = Category.Option

    var aspectRatio = AspectRatio.defaultRatio()

    var backgroundColor: Int = Color.BLACK

    init {
        isVisible = false
    }

    fun copyFrom(src: BackgroundTrack, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        aspectRatio = src.aspectRatio
        backgroundColor = src.backgroundColor
    }
}
