/*
 * Draws the visualization onto a SurfaceView from one background thread that repaints every
 * frameIntervalMs, or sooner when signalled. setup must run first: it builds the FftImageMixer
 * used by the track setters and the draw loop, and routes the mixer's redraw callback to
 * requestRedraw. The draw thread holds drawLock except while it is waiting on frameReady.
 */
package com.ixvinix.visualizationvideomaker.engine

import app.visualizer.core.track.Track
import app.visualizer.core.render.CacheManager
import app.visualizer.core.render.DimensionUnit
import app.visualizer.core.render.FftImageMixer
import app.visualizer.core.render.VisualEngine
import app.visualizer.core.render.VisualizationMode
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread
import kotlin.concurrent.withLock

class SpectrumView(context: Context, attrs: AttributeSet) : SurfaceView(context, attrs),
        SurfaceHolder.Callback {

    private val tracks = mutableListOf<Track>()
    var fftImageMixer: FftImageMixer? = null
    private val textPaint = Paint()
    private val drawLock = ReentrantLock(true)
    private val frameReady = drawLock.newCondition()
    private var drawThread: Thread? = null
    private var frameIntervalMs = 1000L // Low frame rate
    var showFps = false
    private var hidden = false
    private var mode = VisualizationMode.SamplePicture

    init {
        setWillNotDraw(true)
        holder.setFormat(PixelFormat.RGBA_8888)
        holder.addCallback(this)
    }

    fun setMode(mode: VisualizationMode) {
        this.mode = mode
        // Switching mode also restores the one-second idle interval.
        this.frameIntervalMs = 1000
    }

    fun requestRedraw() {
        // At an interval of 1 ms or less the loop already redraws nearly continuously, so no wake
        // is needed.
        if (1L >= this.frameIntervalMs) {
            return
        }

        // Wake the draw thread without blocking the caller on the draw lock
        thread(start = true, block = {
            drawLock.withLock {
                // Runs once this helper thread gets drawLock, which a running draw thread gives up
                // only inside await, so the loop is woken from its wait rather than mid-frame.
                frameReady.signalAll()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        if (0 == width) { width = 1 }
        // 16:9
        val height = (width / (16f / 9f)).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec)),)
    }

    /**
     * 単一のトラックを設定する
     */
    fun setTrack(track: Track) {
        // Until setup has run these calls do nothing, as the mixer is still null.
        fftImageMixer?.apply {
            this.setTrack(track)
        }
    }

    /**
     * 複数トラックを表すトラックリスト（プレイリスト）を設定する
     */
    fun setTrackList(list: List<Track>) {
        fftImageMixer?.apply {
            this.setTrackList(list)
        }
    }

    fun setup(engine: VisualEngine) {
        fftImageMixer = FftImageMixer(engine, 60f).apply {
            this@SpectrumView.fftImageMixer = this
            // Redraws triggered by the mixer funnel through requestRedraw, waking the draw loop
            // early.
            this.setRedrawListener(object : CacheManager.RedrawListener {
                override fun call() {
                    requestRedraw()
                }
            })
        }
        textPaint.color = Color.GREEN
        textPaint.textSize = engine.toPixels(DimensionUnit.SP2PX, 12f)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        drawLock.withLock {
            // A second surfaceCreated while a loop is running starts no new thread.
            if (null != drawThread) {
                return
            }
        }
        drawThread = thread(start = true) {
            try {
                drawLock.withLock {
                    while (!Thread.interrupted()) {
                        // lockCanvas may return null, for example while the surface isn't valid;
                        // then nothing is drawn or posted, but the loop still waits and tries
                        // again.
                        val c: Canvas? = holder.lockCanvas()?.apply {
                            if (!hidden) {
                                if (width > 0 && height > 0) {
                                    drawColor(Color.BLACK, PorterDuff.Mode.SRC)
                                    fftImageMixer?.draw(this, mode)
                                }
                            }
                        }
                        c?.let {
                            holder.unlockCanvasAndPost(it)
                        }
                        // Returns on timeout or on a signal; an interrupt makes it throw, which
                        // ends the loop.
                        frameReady.await(frameIntervalMs, TimeUnit.MILLISECONDS)
                    }
                }
            } catch (e: InterruptedException) {
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        requestRedraw()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        drawLock.withLock {
            // Taking drawLock waits until the draw thread is in await, so the interrupt never
            // lands mid-frame; await then throws and the loop exits.
            drawThread?.interrupt()
            drawThread = null
        }
    }
}
