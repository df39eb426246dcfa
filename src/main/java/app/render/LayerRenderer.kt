/*
 * Draw function for line layers, given the shared state of a VisualizationRenderer. Non-line
 * layers draw nothing, and shadowed layers only move the buffer's timing position. Otherwise
 * workCanvas is cleared and filled with either the loaded sample (ShowSample) or two aligned
 * windows copied from the live buffer. It is then uploaded through the plain or gradient shader.
 * Outlined layers first go through the layerCache framebuffer with shadowTransform before the main
 * draw with layer.transform. When neither content case applies, the transparent canvas is still
 * composited.
 */
package app.render

import android.graphics.Color
import android.graphics.PorterDuff
import android.opengl.GLES20
import app.layer.BaseRenderer
import app.layer.LineDrawer
import app.media.PlaybackMode
import app.media.WaveBuffers

class LayerRenderer(
    private val s: VisualizationRenderer
) : LayerDrawer {
    override fun draw(
        layer: BaseRenderer?,
        time: Long,
        mode: PlaybackMode,
    ) {
        if (layer !is LineDrawer)
            return

        if (layer.shadowed) {
            // Shadowed layers draw nothing but still advance the timing position to this frame's
            // time.
            s.pcmFFTBuffer.timing.position = time
            return
        }

        if (!layer.isReady)
            return

        // SRC mode replaces every pixel, alpha included, so the previous layer's drawing does not
        // leak into this one.
        s.workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)

        val f = PlaybackMode.ShowSample
        when {
            // paused marks that the sample was shown, so the first later live frame releases
            // trackSource once.
            mode == f -> s.renderMode?.let {
                s.trackSource.draw(s.workCanvas, 44100, it, mode)
                s.paused = true
            }
            // If no branch matches, the canvas stays transparent and the steps below composite an
            // empty image.
            s.pcmFFTBuffer.active && s.pcmFFTBuffer.hasFrame(time) -> {
                if (s.paused) {
                    s.paused = false
                    s.trackSource.release()
                }

                val buffers = s.pcmFFTBuffer
                // The window buffers are reallocated only when the buffer size changes.
                if (s.defaultMode.size != buffers.size)
                    s.defaultMode = WaveBuffers(buffers.size)

                val position = time + buffers.delay
                var startOffset = position
                val m3 = buffers.alignment
                var paintOffset = startOffset
                // Rounds to the alignment: position 1000 with alignment 256 gives 1000 % 256 =
                // 232, so paintOffset is 768 and startOffset 1024. With alignment 0 or an exact
                // multiple, both equal position.
                if (m3 != 0 && startOffset % m3 != 0L) {
                    paintOffset = (startOffset / m3) * m3
                    startOffset = paintOffset + m3
                }
                val visualWaveform = s.defaultMode
                // offset keeps the unaligned position, count the lower aligned bound and total the
                // upper; primary is copied from the lower bound and secondary from the upper.
                visualWaveform.offset = position
                visualWaveform.count = paintOffset
                visualWaveform.total = startOffset
                buffers.copyTo(paintOffset, visualWaveform.primary)
                buffers.copyTo(visualWaveform.total, visualWaveform.secondary)
                buffers.timing.position = paintOffset

                s.trackSource.draw(s.workCanvas, buffers.sampleRate, s.defaultMode, mode)
            }
        }

        val op = s.frame
        // Outlined layers get an extra pass: workBitmap is drawn with shadowTransform into the
        // layerCache framebuffer, whose texture is then drawn onto the screen under the main draw.
        if (layer.outlined) {
            s.layerCache.run {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
                GLES20.glViewport(0, 0, size.width, size.height)
                GLES20.glClearColor(0f, 0f, 0f, 0f)
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

                op.bitmap = s.workBitmap

                if (layer.gradientEnabled)
                    s.bitmapCache.gradientShader.draw(op, layer.shadowTransform, layer.gradientMode)
                else
                    s.bitmapCache.plainShader.draw(op, layer.shadowTransform)

                // Draw the offscreen result onto the default framebuffer
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                // Restores the frame-sized viewport, since the offscreen pass used the cache's
                // size.
                GLES20.glViewport(0, 0, s.frameWidthScale, s.frameHeightScale)
                transform.run {
                    flags = layer.shadowTransform.flags
                    coordinates = layer.shadowTransform.coordinates

                    s.bitmapCache.plainShader.draw(texture, transform)
                }
            }
        }

        // The border is added to workCanvas after the outline pass, so it shows only in the main
        // draw.
        if (layer.filled)
            s.borderPainter.drawBorder(s.workCanvas, s.trackSource.painter.bounds)

        op.bitmap = s.workBitmap

        if (layer.gradientEnabled)
            s.bitmapCache.gradientShader.draw(op, layer.transform, layer.gradientMode)
        else
            s.bitmapCache.plainShader.draw(op, layer.transform)
    }
}
