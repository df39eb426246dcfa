/*
 * Draws spectrum bars from two FFT buffers on each frame. draw applies any pending settings, then
 * rebuilds the renderer and both analyzers whenever the settings or canvas size change. It
 * analyzes both buffers, blends their levels by the playback position, and limits how far each bar
 * falls before handing dbPair to the plotter. release clears the level buffers.
 */
package app.paint

import android.graphics.Canvas
import mediaengine.AudioEngine
import logging.Logger
import app.math.FloatOps
import app.media.PlaybackMode
import app.media.WaveBuffers
import app.render.plot.PlotRenderer
import app.render.plot.RendererFactory
import overlay.LineParams
import app.media.StereoFloats

class SpectrumRenderer(val engine: AudioEngine) {

	val cache = LineParams()
	val lock = Any()
	/**
	 * Holds settings for the next draw; they are copied into cache under lock and then cleared, so
	 * each update is applied once.
	 */
	var staleCache: LineParams? = null
	lateinit var painter: PlotRenderer
	lateinit var ada0: BarAnalyzer
	lateinit var ada1: BarAnalyzer
	var dbPair = StereoFloats(0)
	/**
	 * Largest drop a bar may take in one frame, reset on each rebuild to 100 divided by
	 * cache.ignorance; for example, ignorance 4 gives 25.
	 */
	var maxDeltaDb = 100.0f
	var lastFrameTime = 0L
	var painterNeedsReset = false
	var outOfMemory = false
	var canvasWidth = -1
	var canvasHeight = -1

	fun draw(canvas: Canvas, sampleRate: Int, fftDataSet: WaveBuffers, mode: PlaybackMode) {
		val stale = staleCache
		if (stale != null) {
			synchronized(lock) { cache.copyFrom(stale, false); staleCache = null }
		}
		if (stale != null || canvasWidth != canvas.width || canvasHeight != canvas.height) {
			canvasWidth = canvas.width
			canvasHeight = canvas.height
			maxDeltaDb = 100f / cache.ignorance
			try {
				painter = RendererFactory.createRenderer(engine, cache, canvasWidth, canvasHeight)
			} catch (e: OutOfMemoryError) {
				outOfMemory = true
				throw e
			}
			outOfMemory = false
			painter.getPlotter().count.also { barCount ->
				ada0 = BarAnalyzer(barCount, sampleRate, cache.minHz, cache.maxHz, cache.minDb, cache.maxDb)
				ada1 = BarAnalyzer(barCount, sampleRate, cache.minHz, cache.maxHz, cache.minDb, cache.maxDb)
				dbPair = StereoFloats(barCount)
			}
		}

		// If the first renderer creation ran out of memory, painter was never set, so the same
		// error is thrown again instead of reading the unset lateinit.
		if (!::painter.isInitialized && outOfMemory) throw OutOfMemoryError()
		if (painterNeedsReset) {
			painter.getPlotter().reset()
			painterNeedsReset = false
		}

		val nowTime = System.currentTimeMillis()
		var deltaTime = 0L
		if (mode == PlaybackMode.Playing) {
			// deltaTime stays 0 on the first playing frame and whenever playback is not active,
			// because lastFrameTime only advances while playing.
			if (lastFrameTime != 0L) {
				deltaTime = nowTime - lastFrameTime
			}
			lastFrameTime = nowTime
		}

		val seekOffset = fftDataSet.count
		val seekRange = fftDataSet.total

		ada0.analyze(fftDataSet.primary)
		ada1.analyze(fftDataSet.secondary)

		// Gives where offset lies between count and total; for example, count 10, total 20 and
		// offset 15 give 0.5, and equal bounds give 0 instead of dividing by zero.
		val interpolationTime =
			if (seekOffset == seekRange) 0f else (fftDataSet.offset - seekOffset).toFloat() / (seekRange - seekOffset)

		for (i in 0 until dbPair.size) {
			val left = dbPair.left
			val right = dbPair.right
			val prevLeft = left[i]
			val prevRight = right[i]
			val fromLeft = ada0.barLevels.left[i]
			left[i] = FloatOps.interpolate(ada1.barLevels.left[i], fromLeft, interpolationTime, fromLeft)
			val fromRight = ada0.barLevels.right[i]
			right[i] = FloatOps.interpolate(ada1.barLevels.right[i], fromRight, interpolationTime, fromRight)

			// Limit how fast the levels may fall per frame
			val leftDelta = prevLeft - left[i]
			if (leftDelta > maxDeltaDb) {
				left[i] = prevLeft - maxDeltaDb
			}
			val rightDelta = prevRight - right[i]
			if (rightDelta > maxDeltaDb) {
				right[i] = prevRight - maxDeltaDb
			}
		}

		painter.getPlotter().update(deltaTime, dbPair)
		try {
			painter.drawBars(canvas)
			painter.drawPoints(canvas)
		} catch (t: Throwable) {
			Logger.w(t)
		}
	}

	fun release() {
		if (::ada0.isInitialized) {
			ada0.barSums.clear()
			ada0.barLevels.clear()
		}
		if (::ada1.isInitialized) {
			ada1.barSums.clear()
			ada1.barLevels.clear()
		}
		dbPair.clear()
	}
}
