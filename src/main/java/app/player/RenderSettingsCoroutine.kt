package app.player

import app.coroutine.conditionFlow
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment

private suspend fun PlayerFragment.collectViewModelSettings() {
    // This re-applies settings each time the condition flow emits, and each value is compared
    // first so unchanged settings are not reapplied.
    conditionFlow(isVisualizing, viewModel.settings.settingsStore).collect {
        val settings = viewModel.settings
        if (settings.showFpsOnPreview != binding.visualizer.renderingEngine.showFps)
            binding.visualizer.setFpsDisplay(settings.showFpsOnPreview)
        if (touchListener.moveEnabled != settings.isAllowSwipeToMove)
            touchListener.moveEnabled = settings.isAllowSwipeToMove
        if (touchListener.zoomEnabled != settings.isAllowPinchToResize)
            touchListener.zoomEnabled = settings.isAllowPinchToResize
        // touchPadSensitivity sets zoomScale, compared as a float.
        val scale = settings.touchPadSensitivity.floatValue()
        if (touchListener.zoomScale != scale)
            touchListener.zoomScale = scale
        if (binding.visualizer.quality != settings.renderingQuality2)
            binding.visualizer.setRenderingQuality(settings.renderingQuality2)
    }
}
