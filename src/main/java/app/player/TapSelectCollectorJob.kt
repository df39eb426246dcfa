/*
 * Turns a tap into a layer selection. The relative tap point is scaled to the work area, then a
 * copy of the engine's layers is walked in order, stopping at the first image, text, rectangle or
 * line layer whose hitTest accepts the point. Image and text layers give their track.id, while
 * rectangle and line layers give params.id. A match is emitted to selectedLayerId in the view
 * lifecycle scope; a miss leaves the selection unchanged.
 */
package app.player

import android.graphics.PointF
import androidx.lifecycle.lifecycleScope
import app.coroutine.conditionFlow
import app.coroutine.emitOn
import app.layer.ImageRenderer
import app.layer.LineDrawer
import app.layer.RectangleDrawer
import app.layer.TextRenderer
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects tap positions while visualizing and determines the first layer that contains
 * the tapped point. If one is found, emits its id.
 */
internal class TapSelectCollectorJob(private val fragment: PlayerFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        conditionFlow(
            fragment.isVisualizing,
            fragment.touchListener.tapEvents
        ).collect(TapSelectHandler(fragment))
    }

    class TapSelectHandler(
        private val fragment: PlayerFragment
    ) : FlowCollector<PointF> {

        override suspend fun emit(value: PointF) {
            val renderingEngine = fragment.binding.visualizer.renderingEngine
            // tap position is relative; scale it to the work area
            val mx = value.x * renderingEngine.workWidth
            val my = value.y * renderingEngine.workHeight
            // -1 marks "no hit"; layers of any other type are passed over.
            var layerId = -1
            // toList() iterates over a copy, so a change to layers during the loop does not affect
            // this pass.
            for (layer in renderingEngine.layers.toList()) {
                if (layer is ImageRenderer && layer.hitTest(mx, my)) {
                    layerId = layer.track.id
                    break
                } else if (layer is TextRenderer && layer.hitTest(mx, my)) {
                    layerId = layer.track.id
                    break
                } else if (layer is RectangleDrawer && layer.hitTest(mx, my)) {
                    layerId = layer.params.id
                    break
                } else if (layer is LineDrawer && layer.hitTest(mx, my)) {
                    layerId = layer.params.id
                    break
                }
            }
            if (layerId != -1) {
                fragment.viewModel.playerSettings.uiState.selectedLayerId.emitOn(
                    fragment.viewLifecycleOwner.lifecycleScope, layerId
                )
            }
        }
    }
}
