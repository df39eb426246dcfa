/*
 * Prepares an image layer for drawing: draw checks the canvas, finds the source image size,
 * computes the destination rectangle, rotation and flip in canvas pixels, loads a down-sampled
 * bitmap into a cache, and builds one color matrix filter on paint from the track's adjustment
 * values. The renderer's own track holds the last accepted copy of the source, and its mediaPath
 * is what the next draw compares against to decide whether the cached bitmap can be reused. ready
 * turns true only once a bitmap of sufficient size is cached; destRect, pivot, rotation, scale,
 * paint and cachedBitmap are then the state a drawer reads. Only pendingBitmap is guarded by lock;
 * the other fields are written without synchronization.
 */
package app.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import app.render.BitmapLayerDrawer
import filters.TintFilter
import logging.Logger
import media.bitmap.BitmapUtils
import overlay.ImageTrack
import overlay.Track
import java.io.File
import mediaengine.EngineLogger
import app.gl.TransformBuffers

class ImageRenderer(
	private val log: EngineLogger,
	drawFunction: BitmapLayerDrawer
) : BaseRenderer(drawFunction) {
	/**
	 * Set false early in each accepted draw and true only once a cached bitmap of sufficient size
	 * exists; isReady exposes it.
	 */
	var ready = false
	override val isReady get() = ready

	/**
	 * Snapshot of the last source accepted by draw; its mediaPath is read before being
	 * overwritten, so a repeated path can skip measuring the file again.
	 */
	override val track = ImageTrack()

	/**
	 * Copied from the source's isSelected flag on each visible, enabled draw.
	 */
	var hasTransparency = false
	/**
	 * Source rectangle covering the whole cached bitmap, or empty after a failed load.
	 */
	internal val cachedBounds = Rect()
	internal var cachedBitmap: Bitmap? = null
	/**
	 * Pixel size of cachedBitmap; a reload happens only when the needed sample size exceeds either
	 * dimension, so a larger cached bitmap is reused when the layer shrinks.
	 */
	private var cachedWidth = 0
	private var cachedHeight = 0
	var rotation = 0f
		private set
	/**
	 * Layer rectangle in canvas pixels before rotation and flip; hitTest uses it as is, so hits
	 * ignore rotation.
	 */
	var destRect = RectF()
	val pivot = PointF()
	var scaleX = 1f
		private set
	var scaleY = 1f
		private set
	val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
	/**
	 * Image dimensions from BitmapUtils.getImageSize; zero means unknown, which blocks loading.
	 */
	private var sourceWidth = 0
	private var sourceHeight = 0

	val dirtyRegion = TransformBuffers()

	override fun hitTest(x: Float, y: Float): Boolean = destRect.contains(x, y)

	internal val lock = Any()
	internal var pendingBitmap: Bitmap? = null

	override fun draw(
		context: Context,
		width: Int,
		height: Int,
		src: Track,
		force: Boolean
	) {
		// A non-positive canvas is a caller error and throws rather than producing an empty layer.
		if (width <= 0 || height <= 0) throw Exception("Wrong canvas size $width,$height")

		// Tracks of another type are ignored and leave all state, including ready, unchanged.
		if (src !is ImageTrack) return

		val image = src

		// same path must not reload
		val path = image.mediaPath

		// Cleared under lock on every call, before any early return, so a holder of the same lock
		// never sees it survive a new draw.
		synchronized(lock) {
			pendingBitmap = null
		}

		// A blank path clears the cache and sizes but leaves track untouched; with cachedBitmap
		// null, the next non-blank path always measures again.
		if (path.isBlank()) {
			ready = false
			cachedBitmap = null
			cachedWidth = 0
			cachedHeight = 0
			sourceWidth = 0
			sourceHeight = 0
			return
		}

		// track still holds the previous source here because copyFrom runs later; same path with a
		// live cache and no force keeps the bitmap and sizes, dropping only ready until the size
		// check below.
		if (track.mediaPath == path && cachedBitmap != null && !force) {
			ready = false
		} else {
			ready = false
			cachedBitmap = null
			cachedWidth = 0
			cachedHeight = 0

			// A missing size becomes 0x0, which takes the failure branch below.
			with(BitmapUtils.getImageSize(path) ?: Size(0, 0)) {
				sourceWidth = this.width
				sourceHeight = this.height
			}

			// On failure track is not updated and ready stays false; the full path goes only to
			// debug, while warn gets one masked to its extension.
			if (sourceWidth == 0 || sourceHeight == 0) {
				log.debug("IMAGE-C", "Failed to get image size $path")
				// Only the file extension is logged, the rest of the path is masked
				val maskedPath = try {
					"***.${File(path).extension}"
				} catch (e: Throwable) {
					Logger.log(e)
					""
				}
				log.warn("IMAGE-C", "Failed to get image size $maskedPath", null)
				return
			}
		}

		track.copyFrom(image, true)

		// ready is already false from the branch above, so a hidden or disabled layer ends not
		// ready.
		if (!src.isVisible || !src.isEnabled) return

		hasTransparency = src.isSelected

		val srcW = sourceWidth
		val srcH = sourceHeight
		val imgAspect = if (srcW > 0 && srcH > 0) srcW / srcH.toFloat() else 0f
		val cw = width * 1f
		val ch = height * 1f

		// Both sizes scale with canvas height and width follows the image aspect: a 1000x500 image
		// (aspect 2) on an 800x600 canvas with h 0.5 and w 1 gives 300 px high by 600 px wide; x
		// and y move the centre by fractions of canvas width and height.
		val drawH = ch * image.h
		val drawW = imgAspect * ch * image.w
		val centerX = cw / 2f + image.x * width
		val centerY = ch / 2f + image.y * height
		destRect = RectF(
			centerX - drawW / 2f,
			centerY - drawH / 2f,
			centerX + drawW / 2f,
			centerY + drawH / 2f
		)
		val dw = destRect.width()
		val dh = destRect.height()

		// rotate counts half-turns with the sign reversed: 0.5 becomes -90 degrees about the
		// rectangle's centre.
		rotation = -image.rotate * 180f
		pivot.set(destRect.centerX(), destRect.centerY())

		scaleX = if (image.flipX) -1f else 1f
		scaleY = if (image.flipY) -1f else 1f

		// Cache bitmap — re-sample only when needed
		if (dw <= 0f || dh <= 0f || srcW <= 0 || srcH <= 0) {
			ready = false
		} else {
			// The required sample size comes from the on-screen and source sizes; a bitmap is
			// loaded only when none is cached or the cache is smaller than needed in either
			// dimension.
			val size = BitmapUtils.calculateSampleSize(dw, dh, srcW, srcH)
			if (cachedBitmap == null || cachedWidth < size.width || cachedHeight < size.height) {
				val bitmap = BitmapUtils.loadBitmap(size.width, size.height, context, path)
				cachedBitmap = bitmap
				// The decoded bitmap's own size is stored, not the requested one, so the next
				// comparison uses what was really loaded.
				if (bitmap != null) {
					cachedWidth = bitmap.width
					cachedHeight = bitmap.height
					cachedBounds.set(0, 0, bitmap.width, bitmap.height)
					ready = true
					log.debug("IMAGE-C", "Cached $path")
					val maskedPath = try {
						"***.${File(path).extension}"
					} catch (e: Throwable) {
						Logger.log(e)
						""
					}
					log.info("IMAGE-C", "Cached $maskedPath")
				} else {
					cachedWidth = 0
					cachedHeight = 0
					cachedBounds.set(0, 0, 0, 0)
					ready = false
					log.debug("IMAGE-C", "Cache failed $path")
					val maskedPath = try {
						"***.${File(path).extension}"
					} catch (e: Throwable) {
						Logger.log(e)
						""
					}
					log.warn("IMAGE-C", "Cache failed $maskedPath", null)
				}
			} else {
				ready = true
			}
		}
		if (!ready) return

		// The paint is rebuilt on every ready draw so no filter or flag from an earlier draw
		// survives.
		paint.reset()
		paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG

		// Android's setConcat(a, b) has the effect of applying b and then a, so each stage
		// concatenated below acts on the pixel before those concatenated earlier; among the
		// setConcat stages, brightness acts last.
		val matrix = ColorMatrix()

		// Brightness
		val brightness = image.brightness * 255
		val brightnessMatrix = ColorMatrix()
		brightnessMatrix.set(
			floatArrayOf(
				1f, 0f, 0f, 0f, brightness,
				0f, 1f, 0f, 0f, brightness,
				0f, 0f, 1f, 0f, brightness,
				0f, 0f, 0f, 1f, 0f
			)
		)
		matrix.setConcat(matrix, brightnessMatrix)

		// Contrast
		val contrast = image.contrast
		val contrastMatrix = ColorMatrix()
		val contrastScale: Float
		val contrastOffset: Float
		// Both branches keep 128 fixed; positive contrast is multiplied by 5 first. 0.2 gives
		// scale 2 and offset -128; -0.5 gives scale 0.5 and offset 64.
		if (contrast < 0f) {
			contrastOffset = -128 * contrast
			contrastScale = contrast + 1f
		} else {
			val boosted = contrast * 5
			contrastScale = boosted + 1f
			contrastOffset = -128 * boosted
		}
		contrastMatrix.set(
			floatArrayOf(
				contrastScale, 0f, 0f, 0f, contrastOffset,
				0f, contrastScale, 0f, 0f, contrastOffset,
				0f, 0f, contrastScale, 0f, contrastOffset,
				0f, 0f, 0f, 1f, 0f
			)
		)
		matrix.setConcat(matrix, contrastMatrix)

		// Saturation
		val saturation = image.saturation
		val saturationMatrix = ColorMatrix()
		// Negative saturation maps -1..0 to 0..1; positive grows three times as fast, so 1 gives
		// 4.
		saturationMatrix.setSaturation(if (saturation < 0f) saturation + 1 else saturation * 3f + 1f)
		matrix.setConcat(matrix, saturationMatrix)

		// Tint
		val tint = TintFilter(image.colorBalanceMode)
		tint.color.red = image.colorBalanceR
		tint.color.green = image.colorBalanceG
		tint.color.blue = image.colorBalanceB
		tint.applyTo(matrix)

		// Opacity
		val opacity = image.alpha
		val opacityMatrix = ColorMatrix()
		// Opacity scales only the alpha channel.
		opacityMatrix.set(
			floatArrayOf(
				1f, 0f, 0f, 0f, 0f,
				0f, 1f, 0f, 0f, 0f,
				0f, 0f, 1f, 0f, 0f,
				0f, 0f, 0f, opacity, 0f
			)
		)
		matrix.setConcat(matrix, opacityMatrix)

		// Sepia
		if (image.sepia != 0f) {
			matrix.setConcat(
				matrix,
				ColorMatrix(
					floatArrayOf(
						0.393f, 0.769f, 0.189f, 0f, 0f,
						0.349f, 0.686f, 0.168f, 0f, 0f,
						0.272f, 0.534f, 0.131f, 0f, 0f,
						0f, 0f, 0f, 1f, 0f
					)
				)
			)
		}

		// Vintage
		if (image.vintageFilter != 0f) {
			matrix.setConcat(
				matrix,
				ColorMatrix(
					floatArrayOf(
						0.6279346f, 0.32021835f, -0.039654084f, 0f, 9.651286f,
						0.025783977f, 0.64411885f, 0.032591276f, 0f, 7.462829f,
						0.046605557f, -0.0851233f, 0.5241648f, 0f, 5.1591907f,
						0f, 0f, 0f, 1f, 0f
					)
				)
			)
		}

		// Invert
		if (image.invertFilter != 0f) {
			matrix.setConcat(
				matrix,
				ColorMatrix(
					floatArrayOf(
						-1f, 0f, 0f, 0f, 255f,
						0f, -1f, 0f, 0f, 255f,
						0f, 0f, -1f, 0f, 255f,
						0f, 0f, 0f, 1f, 0f
					)
				)
			)
		}

		// Grayscale
		if (image.grayscaleFilter != 0f) {
			matrix.setConcat(
				matrix,
				ColorMatrix(
					floatArrayOf(
						0.213f, 0.715f, 0.072f, 0f, 0f,
						0.213f, 0.715f, 0.072f, 0f, 0f,
						0.213f, 0.715f, 0.072f, 0f, 0f,
						0f, 0f, 0f, 1f, 0f
					)
				)
			)
		}

		// Binarize (threshold)
		if (image.binaryFilter != 0f) {
			val thresholdMatrix = ColorMatrix(
				floatArrayOf(
					255f, 0f, 0f, 1f, -32640f,
					0f, 255f, 0f, 1f, -32640f,
					0f, 0f, 255f, 1f, -32640f,
					0f, 0f, 0f, 1f, 0f
				)
			)
			val grayMatrix = ColorMatrix(
				floatArrayOf(
					0.213f, 0.715f, 0.072f, 0f, 0f,
					0.213f, 0.715f, 0.072f, 0f, 0f,
					0.213f, 0.715f, 0.072f, 0f, 0f,
					0f, 0f, 0f, 1f, 0f
				)
			)
			// postConcat makes the grey matrix act first and the threshold second, so the
			// threshold works on one grey value per pixel.
			grayMatrix.postConcat(thresholdMatrix)
			matrix.setConcat(matrix, grayMatrix)
		}

		paint.colorFilter = ColorMatrixColorFilter(matrix)

		// The dirty-region buffers are resized and updated only on a draw that ends ready.
		dirtyRegion.resize(width, height)
		dirtyRegion.update(width, height)
	}
}
