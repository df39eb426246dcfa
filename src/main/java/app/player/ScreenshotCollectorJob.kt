/*
 * Captures a small frame of the visualizer for each non-null screenshot request passed through
 * conditionFlow with fragment.isVisualizing, then saves it in the background. The collector clears
 * the request, sets the capture size on the rendering engine, asks for a render, then polls the
 * engine's captureNext flag until it clears or 1000 polls pass. The frame is taken from
 * capturedFrame and that field is cleared; if none is there, a 1x1 bitmap is saved instead. Saving
 * runs on Dispatchers.IO in the scope passed to collect, so emit returns before the file is
 * written.
 */
package app.player

import android.graphics.Bitmap
import app.coroutine.conditionFlow
import app.ui2.ScreenshotRequestParam
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Collects screenshot requests while visualizing, captures a frame from the rendering
 * engine and saves it in the background.
 */
internal class ScreenshotCollectorJob(private val fragment: PlayerFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        conditionFlow(
            fragment.isVisualizing,
            fragment.viewModel.playerSettings.uiState.screenshotRequest
        ).filterNotNull().collect(ScreenshotSaver(fragment, coroutineScope))
    }

    class ScreenshotSaver(
        private val fragment: PlayerFragment,
        private val coroutineScope: CoroutineScope,
    ) : FlowCollector<ScreenshotRequestParam> {

        override suspend fun emit(value: ScreenshotRequestParam) {
            // consume the request
            fragment.viewModel.playerSettings.uiState.screenshotRequest.value = null
            // request a capture on the next render
            val targetWidth = 256
            // The width is fixed and the height comes from it: a scale() of 0.5 gives 512 and a
            // scale() of 2 gives 128, with toInt() truncating any fraction.
            val targetHeight =
                (targetWidth / fragment.binding.visualizer.frameConfig.scale()).toInt()
            fragment.binding.visualizer.renderingEngine.apply {
                captureWidth = targetWidth
                captureHeight = targetHeight
                captureNext = true
            }
            fragment.binding.visualizer.render()
            // wait for the capture to complete, polling once per msec
            val timeout = 1000 // maximum number of polls
            var t = 0
            // Thread.sleep blocks the collecting thread, so this loop can hold it for about one
            // second when no capture arrives.
            while (fragment.binding.visualizer.renderingEngine.captureNext && t < timeout)run {
                Thread.sleep(1)
                t++
            }
            // save the result
            val captured = fragment.binding.visualizer.renderingEngine.run {
                // Nulling capturedFrame after reading it stops a later request from reusing this
                // frame.
                capturedFrame.also { capturedFrame = null } ?:
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            val dst = fragment.viewModel.playerSettings.appFile("tmp_screenshot.jpg")
            coroutineScope.launch(Dispatchers.IO) {
                fragment.saveBitmap(dst, captured, value)
            }
        }
    }
}
