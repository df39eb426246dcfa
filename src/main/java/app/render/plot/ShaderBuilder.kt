/*
 * Turns a LineParams style into a Paint shader for drawing bars. applyFill picks a solid, gradient
 * or custom-texture fill by fill type and masks it with a fade built from the style's alpha-only
 * gradients, composed with SRC_IN. Subclasses supply the style, paint, engine, bitmap bounds and
 * drawing area, which are fetched again on each use rather than cached. Texture bitmaps are the
 * size of getBounds(), with content placed from getArea(), and a failed custom texture falls back
 * to a placeholder and then to a plain bar type.
 */
package app.render.plot

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import app.media.BarDirection
import app.media.BarType
import app.media.BlockShape
import app.media.FillType
import app.render.plot.GradientFactory.fadedHorizontalGradient
import app.render.plot.GradientFactory.fadedVerticalGradient
import app.render.plot.GradientFactory.horizontalGradient
import app.render.plot.GradientFactory.verticalGradient
import app.visualizer.SeriesRenderer
import overlay.LineParams
import kotlin.random.Random
import mediaengine.AudioEngine
import media.bitmap.BitmapUtils
import filters.TintFilter
import logging.Logger
import androidx.core.graphics.ColorUtils
import colorutil.ColorUtils.withAlpha
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

abstract class ShaderBuilder {
    /**
     * Shared drawer instances; createShapeTexture picks one per call by block shape.
     */
    val rectDrawer = RectDrawer()
    val roundRectDrawer = RoundRectDrawer()
    val ovalDrawer = OvalDrawer()

    var shaderApplied = false

    abstract fun getMargins(): SeriesRenderer
    abstract fun getBounds(): Rect
    abstract fun getArea(): RectF
    abstract fun getStyle(): LineParams
    abstract fun getEngine(): AudioEngine?
    abstract fun getPaint(): Paint

    /**
     * Sets the paint shader for the style's fill type. Every branch except Texture sets
     * shaderApplied; a failed texture leaves the previous shader on the paint.
     */
    fun applyFill() {
        val params = getStyle()

        when(params.fillType) {
            FillType.Solid -> {
                shaderApplied = true

                // The color's own alpha is forced to 255 because createFadeShader already scales
                // its fade by that alpha.
                val fillColor = ColorUtils.setAlphaComponent(params.color, 255)

                // ComposeShader takes the destination first, so under SRC_IN the solid color
                // (source) shows only where the fade (destination) has alpha. Two equal stops give
                // a flat color, since LinearGradient needs at least two.
                getPaint().shader = ComposeShader(
                    createFadeShader(),
                    LinearGradient(
                        0F, getArea().top,
                        0F, getArea().bottom,
                        intArrayOf(
                            fillColor,
                            fillColor
                        ), floatArrayOf(0F, 1F), Shader.TileMode.CLAMP
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            }

            FillType.YGradient -> {
                shaderApplied = true

                getPaint().shader = createVerticalFade()
            }

            FillType.XGradient -> {
                shaderApplied = true

                getPaint().shader = createHorizontalFade()
            }

            FillType.CustomTexture -> {
                // A missing engine throws out of applyFill; nothing here catches it.
                val engine = getEngine() ?: throw Exception("Engine null")
                // Null means both the texture and the placeholder failed and the bar type was
                // already switched to Plain, so the paint keeps its previous shader.
                val texShader = createTextureShader(engine) ?: return

                getPaint().shader = ComposeShader(
                    createFadeShader(),
                    texShader,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Masks the vertical fade with the horizontal one via SRC_IN, so the alpha at a point is the
     * product of both. Each fade is scaled by the style color's alpha, so alpha 0.5 with opaque
     * stops yields 0.5 * 0.5 = 0.25.
     */
    fun createFadeShader(): ComposeShader {
        val params = getStyle()

        val verticalShader = fadedVerticalGradient(
            getArea(),
            params.gradientAYNum,
            params.gradientAYPoints,
            params.gradientAYColors,
            (params.color ushr 24) / 255.0F
        )

        val horizontalShader = fadedHorizontalGradient(
            getArea(),
            params.gradientAXNum,
            params.gradientAXPoints,
            params.gradientAXColors,
            (params.color ushr 24) / 255.0F
        )

        return ComposeShader(verticalShader, horizontalShader, PorterDuff.Mode.SRC_IN)
    }

    /**
     * The gradient1 stops are shared with createVerticalFade; only the direction differs, and
     * applyFill chooses it by fill type.
     */
    fun createHorizontalFade(): ComposeShader {
        val params = getStyle()

        val mask = horizontalGradient(
            getArea(),
            params.gradient1Num,
            params.gradient1Points,
            params.gradient1Colors
        )

        return ComposeShader(createFadeShader(), mask, PorterDuff.Mode.SRC_IN)
    }

    fun createVerticalFade(): ComposeShader {
        val params = getStyle()

        return ComposeShader(createFadeShader(), verticalGradient(
            getArea(),
            params.gradient1Num,
            params.gradient1Points,
            params.gradient1Colors
        ), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Renders a bounds-sized bitmap tiled with a grid of shapes, frequencies cells across and
     * block cells down the area. Each shape is shrunk by the spacing and an optional random factor
     * and centered in its cell.
     */
    fun createShapeTexture(
        shape: BlockShape,
        frequencies: Int, block: Int, color: Int
    ): BitmapShader {
        val params = getStyle()

        // Random sizing applies only when the ratio is below 1; otherwise every cell uses relFade
        // 1.
        val fade = params.blockSizeRandomization && params.blockSizeRandomizationRatio < 1F

        // A fixed seed makes the per-cell sizes the same on every call, so the texture does not
        // flicker when it is rebuilt.
        val generator = Random(0)

        // Kept at least 1 because nextInt needs a positive bound. A ratio of 0.3 gives 3000, so
        // relFade falls in 0..0.2999. A ratio of 0 gives 1, so every relFade is 0 and every cell
        // is skipped.
        val fadeLimit = max(1, (10000 * params.blockSizeRandomizationRatio).toInt())

        // This is Float division, so a zero count yields an infinite or NaN size instead of
        // throwing.
        val blockWidth = getArea().width() / frequencies
        val blockHeight = getArea().height() / block
        // Spacing is a fraction of the cell: blockSpaceX 0.2 with 50px cells leaves a 10px gap and
        // a 40px shape.
        val adjustedX = params.blockSpaceX * blockWidth
        val adjustedY = params.blockSpaceY * blockHeight

        val drawer: ShapeDrawer = when (shape) {
            BlockShape.Oval -> ovalDrawer
            BlockShape.Rectangle -> rectDrawer
            BlockShape.RoundedRect -> roundRectDrawer
        }

        val texture = Bitmap.createBitmap(getBounds().width(), getBounds().height(), Bitmap.Config.ARGB_8888)

        val canvas = Canvas(texture)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)

        // UpDown starts half a cell above the top. Centered plot types start at the margins' top
        // value times the bitmap height.
        val start = if (params.plotType == BarDirection.UpDown) {
            -blockHeight / 2F
        } else if (params.plotType.isCentered()) {
            (getBounds().height() * getMargins().bounds.top)
        } else {
            0F
        }

        var y = start

        while (y < getBounds().height().toFloat()) {
            var x = 0F

            while (x < getBounds().width().toFloat()) {
                // One draw is taken per cell in row-major order, so with the fixed seed a given
                // grid gets the same cell sizes on every call.
                val relFade = if (fade)
                    generator.nextInt(fadeLimit) / 10000F
                else
                    1F
                val bounds = RectF(0F, 0F, blockWidth.toFloat(), blockHeight.toFloat())

                bounds.offset(x, y)
                val boundsCenterX = bounds.centerX()
                val boundsCenterY = bounds.centerY()

                // A 50x20 cell with gaps of 10x4 and relFade 0.5 gives a 20x8 shape; negative
                // results clamp to 0.
                val scaledWidth = max(0F, (bounds.width() - adjustedX) * relFade)
                val scaledHeight = max(0F, (bounds.height() - adjustedY) * relFade)

                // Shapes with no area are skipped, but x still advances so the grid stays aligned.
                if (scaledWidth == 0F || scaledHeight == 0F) {
                    x += blockWidth
                    continue
                }

                val halfWidth = scaledWidth / 2F
                val halfHeight = scaledHeight / 2F

                bounds.left = boundsCenterX - halfWidth
                bounds.right = boundsCenterX + halfWidth
                bounds.top = boundsCenterY - halfHeight
                bounds.bottom = boundsCenterY + halfHeight

                val cornerRadius = when(shape) {
                    BlockShape.Oval -> 0F
                    BlockShape.Rectangle -> 0F
                    // blockCornerR is a fraction of half the shorter side, so a value of 1 makes
                    // the short ends fully round.
                    BlockShape.RoundedRect -> min(scaledWidth, scaledHeight) / 2F * params.blockCornerR
                }

                // A 30x40 shape has a diagonal of 50, giving a halo about 0.33px wide.
                val blurRadius = hypot(scaledWidth, scaledHeight) / 150F

                val fullSized = shape == BlockShape.Rectangle

                if (fullSized) {
                    // Snap edges to whole pixels when blocks touch each other
                    if (adjustedX == 0F) {
                        bounds.set(
                            round(bounds.left),
                            bounds.top,
                            round(bounds.right),
                            bounds.bottom
                        )
                    }

                    if (adjustedY == 0F) {
                        bounds.set(
                            bounds.left,
                            round(bounds.top),
                            bounds.right,
                            round(bounds.bottom)
                        )
                    }
                }

                // Both copies are taken after snapping, and blurRect grows by blurRadius on every
                // side.
                val blurRect = RectF(bounds)
                blurRect.inset(-blurRadius, -blurRadius)

                val mainRect = RectF(bounds)

                // Ovals and rounded rects first get a slightly larger shape at 40% of the color's
                // alpha. The full-color shape is then drawn over it, which softens the edge;
                // rectangles skip this halo.
                if (!fullSized) {
                    paint.style = Paint.Style.FILL
                    paint.strokeWidth = 0F
                    paint.color = withAlpha(
                        color,
                        (color ushr 24) / 255f * 0.4f
                    )

                    drawer.draw(cornerRadius, canvas, paint, blurRect)
                }

                // Snapping can collapse a thin rectangle: left 10.2 and right 10.4 both round to
                // 10, so nothing is drawn.
                if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                    paint.color = color

                    drawer.draw(cornerRadius, canvas, paint, mainRect)
                }

                x += blockWidth
            }
            y += blockHeight
        }

        return BitmapShader(texture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * Loads the custom texture at a reduced decode size, tints it with the color-balance settings
     * and stretches it into the area of a bounds-sized bitmap. Any Throwable falls back to the
     * placeholder. If that also fails, the error is logged, the bar type becomes Plain and null is
     * returned.
     */
    fun createTextureShader(engine: AudioEngine): BitmapShader? {
        val params = getStyle()

        try {
            if (params.customTexturePath.isBlank())
                throw Exception("Custom texture is not selected")

            val context = engine.context

            val width = getBounds().width().toFloat()
            val height = getBounds().height().toFloat()

            // A null size or bitmap becomes an exception, so it takes the same fallback path.
            val textureSize = BitmapUtils.getImageSize(params.customTexturePath)
                ?: throw Exception("Get texture image size failed ${params.customTexturePath}")
            val sampleSize = BitmapUtils.calculateSampleSize(width, height,
                textureSize.width, textureSize.height)

            val texture = BitmapUtils.loadBitmap(
                sampleSize.width,
                sampleSize.height,
                context,
                params.customTexturePath
            ) ?: throw Exception("Load texture image failed ${params.customTexturePath}")

            val filterMatrix = ColorMatrix()
            // The RGB balance is set on the filter's color object before writeTo fills
            // filterMatrix.
            val builderState = TintFilter(params.colorBalanceMode)

            val filterColor = builderState.color

            filterColor.red = params.colorBalanceR
            filterColor.green = params.colorBalanceG
            filterColor.blue = params.colorBalanceB

            builderState.writeTo(filterMatrix)

            val shadedBitmap = Bitmap.createBitmap(
                getBounds().width(),
                getBounds().height(),
                Bitmap.Config.ARGB_8888
            )

            val newCanvas = Canvas(shadedBitmap)
            val filterPaint = Paint()
            filterPaint.colorFilter = ColorMatrixColorFilter(filterMatrix)

            val srcRect = Rect(0, 0, texture.width, texture.height)
            // The whole source image is scaled to getArea(); pixels of the bitmap outside that
            // rectangle stay transparent.
            newCanvas.drawBitmap(texture, srcRect, getArea(), filterPaint)

            return BitmapShader(shadedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        catch (error: Throwable) {
            Logger.logger.log("$error")

            // Creating placeholder
            return createPlaceholderShader() ?: let {
                Logger.logger.logError(error)
                params.changeBarType(BarType.Plain)
                null
            }
        }
    }

    /**
     * Draws a white fill that fades to transparent over the last 0.5% of the area height, with a
     * black caption near the bottom. Returns null if any step throws.
     */
    fun createPlaceholderShader(): BitmapShader? {
        try {
            val shadedBitmap = Bitmap.createBitmap(
                getBounds().width(),
                getBounds().height(),
                Bitmap.Config.ARGB_8888
            )

            val newCanvas = Canvas(shadedBitmap)

            val fillPaint = Paint()
            fillPaint.style = Paint.Style.FILL
            fillPaint.color = Color.WHITE

            fillPaint.shader = verticalGradient(
                getArea(),
                3,
                floatArrayOf(0F, 0.995F, 1F),
                intArrayOf(
                    Color.WHITE,
                    Color.WHITE,
                    Color.TRANSPARENT
                )
            )

            newCanvas.drawRect(getArea(), fillPaint)

            fillPaint.textSize = getArea().height() / 8F
            fillPaint.color = Color.BLACK
            fillPaint.shader = null

            val textBound = Rect()
            val placeholder = "No custom texture found"
            fillPaint.getTextBounds(placeholder, 0, placeholder.length, textBound)

            // x centers the measured width, corrected by the left bearing. y places the text's
            // bottom at 39/40 of the area height.
            newCanvas.drawText(
                placeholder,
                getArea().width() / 2F - textBound.width() / 2F + textBound.left,
                getArea().height() - textBound.bottom - getArea().height() / 40F,
                fillPaint
            )

            return BitmapShader(shadedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        catch (error: Throwable) {
            Logger.logger.log("$error")
            return null
        }
    }

    /**
     * Ignores cornerRadius, as RectDrawer does; only RoundRectDrawer uses it.
     */
    class OvalDrawer : ShapeDrawer {
        override fun draw(cornerRadius: Float, canvas: Canvas, paint: Paint, rectangle: RectF) {
            canvas.drawOval(rectangle, paint)
        }
    }

    class RectDrawer : ShapeDrawer {
        override fun draw(cornerRadius: Float, canvas: Canvas, paint: Paint, rectangle: RectF) {
            canvas.drawRect(rectangle, paint)
        }
    }

    class RoundRectDrawer : ShapeDrawer {
        override fun draw(cornerRadius: Float, canvas: Canvas, paint: Paint, rectangle: RectF) {
            canvas.drawRoundRect(rectangle, cornerRadius, cornerRadius, paint)
        }
    }

    interface ShapeDrawer {
        fun draw(cornerRadius: Float, canvas: Canvas, paint: Paint, rectangle: RectF)
    }
}
