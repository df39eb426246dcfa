package overlay

import android.graphics.Color
import app.media.AspectRatio

/**
 * Starts hidden and black, with the default AspectRatio value as colorScheme; it has no copyFrom.
 */
class BackgroundTrack : Track() {
    override val kind: Int = 1

    override val category = Category.Option

    private var visible: Boolean = false

    var colorScheme = AspectRatio.defaultValue()

    var color: Int = Color.BLACK

    override fun isVisible(): Boolean {
        return visible
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }
}
