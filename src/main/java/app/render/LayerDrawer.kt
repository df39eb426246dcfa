package app.render

import app.layer.BaseRenderer
import app.media.PlaybackMode

/**
 * Draws a single layer.
 */
fun interface LayerDrawer {

    /**
     * Implementations return early when the layer is not the type they draw.
     */
    fun draw(layer: BaseRenderer?, time: Long, mode: PlaybackMode)

}
