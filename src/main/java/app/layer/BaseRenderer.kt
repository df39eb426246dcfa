/*
 * Contract for layer renderers: each keeps a track copy, reports readiness, prepares drawing from
 * a source track and hit-tests points.
 */
package app.layer

import android.content.Context
import app.render.LayerDrawer
import overlay.Track

abstract class BaseRenderer(
	val drawFunction: LayerDrawer
) {
	abstract val track: Track
	abstract val isReady: Boolean
	abstract fun draw(
		context: Context,
		width: Int,
		height: Int,
		src: Track,
		force: Boolean
	)
	abstract fun hitTest(x: Float, y: Float): Boolean
}
