/*
 * Contract shared by the renderers: reset clears peak caps, and update turns stereo levels into
 * matrix-mapped rects, caps or a path.
 */
package app.visualizer

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import app.media.StereoFloats

interface SeriesRenderer {
    val count: Int
    val pointCount: Int
    val matrix: Matrix
    val rects: List<RectF>
    val path: Path
    val extraRects: ArrayList<RectF>
    val bounds: RectF

    fun reset()
    fun update(elapsedMs: Long, levels: StereoFloats)
}
