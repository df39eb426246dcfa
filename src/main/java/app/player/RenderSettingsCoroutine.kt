/*
 * Keeps the preview's FPS display, touch move and zoom switches, zoom scale and rendering quality
 * in line with the settings. It re-checks them whenever the combined isVisualizing and
 * settings-store flow emits. Each value is written only when it differs from the current one.
 */
package app.player

import app.coroutine.conditionFlow
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment

internal suspend fun PlayerFragment.collectViewModelSettings() {
    conditionFlow(isVisualizing, viewModel.settings.settingsStore).collect {
        val settings = viewModel.settings
        if (settings.showFpsOnPreview != binding.visualizer.renderingEngine.showFps)
            binding.visualizer.setFpsDisplay(settings.showFpsOnPreview)
        if (touchListener.moveEnabled != settings.allowSwipeToMove)
            touchListener.moveEnabled = settings.allowSwipeToMove
        if (touchListener.zoomEnabled != settings.allowPinchToResize)
            touchListener.zoomEnabled = settings.allowPinchToResize
        // Sensitivity is converted to a float before it is compared with the zoom scale.
        val scale = settings.touchPadSensitivity.floatValue()
        if (touchListener.zoomScale != scale)
            touchListener.zoomScale = scale
        if (binding.visualizer.quality != settings.renderingQuality)
            binding.visualizer.setRenderingQuality(settings.renderingQuality)
    }
}
