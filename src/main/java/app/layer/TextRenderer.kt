/*
 * Lays out a caption layer: draw copies the source into its own track, measures the text with up
 * to three paints (a fill paint plus optional hasOutline1 and hasOutline2 paints), and stores the
 * resulting rectangles, pivot, rotation and flip for a drawer to read. Font size is a fraction of
 * canvas height, and the companion extensions configure each paint from the caption and measure
 * where its text lands. When hasShadow is set, exactly one of the paints that draw configures gets
 * the shadow. Unlike the image path, ready turns true on every visible, enabled draw, since
 * nothing has to load.
 */
package app.layer

import android.content.Context
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import app.billing.prefs.FontManager
import app.render.TextLayerDrawer
import app.media.Anchor as TextAnchor
import colorutil.ColorUtils
import overlay.CaptionElement
import overlay.Track
import app.gl.TransformBuffers
import kotlin.math.max

class TextRenderer(
	drawFunction: TextLayerDrawer,
	private val fonts: FontManager
) : BaseRenderer(drawFunction) {
	var ready = false
	override val isReady get() = ready

	/**
	 * Copied from the source at the start of every accepted draw; layout below reads anchor and
	 * position from this copy.
	 */
	override val track = CaptionElement()
	internal val basePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
	internal val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
	internal val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

	/**
	 * These mirror the caption's hasOutline1, hasOutline2 and isSelected flags, refreshed on each
	 * visible draw.
	 */
	var underlined = false
		private set
	var strikethrough = false
		private set
	var multiline = false
		private set
	var text = ""
		private set

	/**
	 * Axis-aligned text box in canvas pixels; hitTest uses it directly, without rotation or flip.
	 */
	val textBounds = RectF()
	/**
	 * A zero-width vertical segment at the anchor's x, reaching past the text top and bottom by
	 * the margin r computed in draw.
	 */
	val pivotBounds = RectF()
	val outlineBounds = RectF() // underline bounds
	val highlightBounds = RectF() // strikethrough bounds
	val pivot = PointF()
	var rotation = 0f
		private set
	var scaleX = 1f
		private set
	var scaleY = 1f
		private set
	/**
	 * Line height (descent minus ascent) times lineSpacing; strokeHeight and strikeHeight do the
	 * same for the other two paints and keep old values while their layer is off.
	 */
	var textHeight = 0f
		private set
	var strokeHeight = 0f //: underline height
		private set
	var strikeHeight = 0f //: strikethrough height
		private set

	val dirtyRegion = TransformBuffers()

	override fun hitTest(x: Float, y: Float): Boolean = textBounds.contains(x, y)

	override fun draw(
		context: Context,
		width: Int,
		height: Int,
		src: Track,
		force: Boolean
	) {
		// A non-positive canvas throws instead of producing an empty layer.
		if (width <= 0 || height <= 0) throw Exception("Wrong canvas size $width,$height")

		// Other track types are ignored and leave all state unchanged.
		if (src !is CaptionElement) return

		val caption = src
		track.copyFrom(caption, true)

		// Hidden or disabled captions still update track, but clear ready and skip layout.
		if (!src.isVisible || !src.isEnabled) {
			ready = false
			return
		}

		text = caption.text
		underlined = caption.hasOutline1
		strikethrough = caption.hasOutline2
		multiline = src.isSelected

		// Base paint — fill style with shadow
		basePaint.applyFillStyle(caption, height, fonts)
		textHeight = (basePaint.descent() - basePaint.ascent()) * caption.lineSpacing
		basePaint.computeBounds(track, width, height, textBounds)

		// Horizontal pivot based on anchor
		val pivotX = when (track.anchor) {
			TextAnchor.Center -> textBounds.centerX()
			TextAnchor.Left -> textBounds.left
			TextAnchor.Right -> textBounds.right
		}
		// The margin is half the text height with height/30 as a floor: on a 600 px canvas with 16
		// px tall text it is 20.
		val r = max(textBounds.height() / 2, height / 30f)

		pivotBounds.left = pivotX
		pivotBounds.right = pivotX
		pivotBounds.top = textBounds.top - r
		pivotBounds.bottom = textBounds.bottom + r
		// rotate counts half-turns with the sign reversed; the pivot is the text box centre
		// whatever the anchor.
		rotation = -caption.rotate * 180f
		pivot.set(textBounds.centerX(), textBounds.centerY())

		// Flip
		scaleX = if (caption.flipX) -1f else 1f
		scaleY = if (caption.flipY) -1f else 1f

		// Underline
		if (caption.hasOutline1) {
			outlinePaint.applyTextStyle(caption, height, fonts)
			strokeHeight = (outlinePaint.descent() - outlinePaint.ascent()) * caption.lineSpacing
			outlinePaint.computeBounds(track, width, height, outlineBounds)
		}

		// Strikethrough
		if (caption.hasOutline2) {
			highlightPaint.applyStrokeStyle(caption, height, fonts)
			strikeHeight = (highlightPaint.descent() - highlightPaint.ascent()) * caption.lineSpacing
			highlightPaint.computeBounds(track, width, height, highlightBounds)
		}

		dirtyRegion.resize(width, height)
		dirtyRegion.update(width, height)

		// Set last, after every bounds value above is current.
		ready = true
	}

	companion object TextPaints {
		/**
		 * Sets a solid fill in caption.color with a text size of caption.size times canvas height
		 * (0.05 on 1080 px gives 54 px); the shadow goes here only when neither outline layer is
		 * on.
		 */
		fun Paint.applyFillStyle(caption: CaptionElement, height: Int, fonts: FontManager) {
			// ushr keeps the alpha byte unsigned for colors with the top bit set, giving 0..1
			// after division.
			val alpha = (caption.color ushr 24) / 255f
			val textSize = caption.size * height

			// reset() clears any shadow layer left from an earlier draw, so turning hasShadow off
			// takes effect.
			reset()
			flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
			typeface = fonts.createTypeface(
				caption.fontFamily,
				caption.fontType,
				caption.isBold,
				caption.isItalics
			)
			letterSpacing = caption.letterSpacing

			color = caption.color
			style = Paint.Style.FILL
			strokeWidth = 0f
			this.textSize = textSize
			if (caption.hasShadow && !caption.hasOutline1 && !caption.hasOutline2) {
				// Radius and offsets scale with text size; the alpha passed is the shadow's own
				// alpha times the text alpha, so an opaque shadow under half-transparent text
				// passes 0.5.
				setShadowLayer(
					caption.shadowRadius * textSize,
					caption.shadowX * textSize,
					textSize * caption.shadowY,
					ColorUtils.withAlpha(caption.shadowColor, (caption.shadowColor ushr 24) / 255f * alpha)
				)
			}
		}

		/**
		 * Same setup in outline1Color with FILL_AND_STROKE and a stroke width of outline1Size
		 * times text size; it carries the shadow only when hasOutline2 is off.
		 */
		fun Paint.applyTextStyle(caption: CaptionElement, height: Int, fonts: FontManager) {
			val alpha = (caption.color ushr 24) / 255f
			val textSize = caption.size * height

			reset()
			flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
			typeface = fonts.createTypeface(
				caption.fontFamily,
				caption.fontType,
				caption.isBold,
				caption.isItalics
			)
			letterSpacing = caption.letterSpacing

			// The outline alpha is scaled by the text color's alpha, so the outline fades with the
			// text.
			color = ColorUtils.withAlpha(caption.outline1Color, (caption.outline1Color ushr 24) / 255f * alpha)
			style = Paint.Style.FILL_AND_STROKE
			this.textSize = textSize
			strokeWidth = caption.outline1Size * textSize
			if (caption.hasShadow && !caption.hasOutline2) {
				setShadowLayer(
					caption.shadowRadius * textSize,
					caption.shadowX * textSize,
					textSize * caption.shadowY,
					ColorUtils.withAlpha(caption.shadowColor, (caption.shadowColor ushr 24) / 255f * alpha)
				)
			}
		}

		/**
		 * Same again for outline2Color and outline2Size; when hasShadow is set this paint always
		 * carries the shadow.
		 */
		fun Paint.applyStrokeStyle(caption: CaptionElement, height: Int, fonts: FontManager) {
			val alpha = (caption.color ushr 24) / 255f
			val textSize = caption.size * height

			reset()
			flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
			typeface = fonts.createTypeface(
				caption.fontFamily,
				caption.fontType,
				caption.isBold,
				caption.isItalics
			)
			letterSpacing = caption.letterSpacing

			color = ColorUtils.withAlpha(caption.outline2Color, (caption.outline2Color ushr 24) / 255f * alpha)
			style = Paint.Style.FILL_AND_STROKE
			this.textSize = textSize
			strokeWidth = caption.outline2Size * textSize
			if (caption.hasShadow) {
				setShadowLayer(
					caption.shadowRadius * textSize,
					caption.shadowX * textSize,
					textSize * caption.shadowY,
					ColorUtils.withAlpha(caption.shadowColor, (caption.shadowColor ushr 24) / 255f * alpha)
				)
			}
		}

		/**
		 * Measures each line with this paint and keeps the widest width; the height comes from the
		 * last line's bounds, since getTextBounds overwrites r on every pass.
		 */
		fun Paint.computeBounds(
			caption: CaptionElement,
			width: Int,
			height: Int,
			out: RectF
		) {
			val r = Rect()
			var maxWidth = 0

			val lines = caption.text.split("\n")
			for (i in lines.indices) {
				val line = lines[i]
				getTextBounds(line, 0, line.length, r)
				maxWidth = max(maxWidth, r.width())
			}
			// r still holds the last line's bounds; only its right edge is widened to the maximum
			// width.
			r.right = r.left + maxWidth

			val w = r.width().toFloat()
			val h = r.height().toFloat()
			val canvasCenterX = width / 2f

			// x is an offset from canvas centre in fractions of width, and the anchor picks which
			// edge or centre sits there: width 1000, x 0, text 200 wide gives a left edge of 500
			// for Left, 400 for Center, 300 for Right.
			var left = canvasCenterX + caption.x * width
			when (caption.anchor) {
				TextAnchor.Left -> {}
				TextAnchor.Center -> left -= w / 2f
				TextAnchor.Right -> left -= w
			}

			// top here is the bottom edge, and y 0 centres the box vertically: height 1000, h 50,
			// y 0.1 gives 475 + 100 + 50 = 625, so the box spans 575 to 625.
			var top = (height - h) / 2f + caption.y * height + h
			out.set(left, top - h, left + w, top)
		}
	}
}
