package app.spectrum.visual

import overlay.ImageTrack
import kotlin.math.max

class ImageEditor(
    track: ImageTrack,
    onChange: (SpectrumEditor, String) -> Unit,
) : SpectrumEditor(
    track, onChange, SpectrumEditor.EditorKind.Visual
) {
    /**
     * Each delegate is bound to this editor's track, so reads and writes go straight to the
     * ImageTrack fields.
     */
    var isBackground by Property(IsBackgroundAccessor(track, ImageTrack::class.java, "isBackground", "isBackground()Z", 0))

    // Offset
    var x by RangedProperty(XAccessor(track, ImageTrack::class.java, "x", "getX()F", 0), -1e3f, 1e3f)
    var y by RangedProperty(YAccessor(track, ImageTrack::class.java, "y", "getY()F", 0), -1e3f, 1e3f)

    // Size
    var w by FloatProperty(WidthAccessor(track, ImageTrack::class.java, "w", "getW()F", 0))
    var h by FloatProperty(HeightAccessor(track, ImageTrack::class.java, "h", "getH()F", 0))

    var rotate by Property(RotateAccessor(track, ImageTrack::class.java, "rotate", "getRotate()F", 0))
    var flipX by Property(FlipXAccessor(track, ImageTrack::class.java, "flipX", "getFlipX()Z", 0))
    var flipY by Property(FlipYAccessor(track, ImageTrack::class.java, "flipY", "getFlipY()Z", 0))

    var brightness by Property(BrightnessAccessor(track, ImageTrack::class.java, "brightness", "getBrightness()F", 0))
    var contrast by Property(ContrastAccessor(track, ImageTrack::class.java, "contrast", "getContrast()F", 0))
    var saturation by Property(SaturationAccessor(track, ImageTrack::class.java, "saturation", "getSaturation()F", 0))
    var alpha by Property(AlphaAccessor(track, ImageTrack::class.java, "alpha", "getAlpha()F", 0))

    var colorBalanceMode by Property(ColorBalanceModeAccessor(track, ImageTrack::class.java, "colorBalanceMode", "getColorBalanceMode()I", 0))
    var colorBalanceR by Property(ColorBalanceRAccessor(track, ImageTrack::class.java, "colorBalanceR", "getColorBalanceR()F", 0))
    var colorBalanceG by Property(ColorBalanceGAccessor(track, ImageTrack::class.java, "colorBalanceG", "getColorBalanceG()F", 0))
    var colorBalanceB by Property(ColorBalanceBAccessor(track, ImageTrack::class.java, "colorBalanceB", "getColorBalanceB()F", 0))

    var sepia by Property(SepiaAccessor(track, ImageTrack::class.java, "sepia", "getSepia()F", 0))
    var vintageFilter by Property(VintageFilterAccessor(track, ImageTrack::class.java, "vintageFilter", "getVintageFilter()F", 0))
    var invertFilter by Property(InvertFilterAccessor(track, ImageTrack::class.java, "invertFilter", "getInvertFilter()F", 0))
    var grayscaleFilter by Property(GrayscaleFilterAccessor(track, ImageTrack::class.java, "grayscaleFilter", "getGrayscaleFilter()F", 0))
    var binaryFilter by Property(BinaryFilterAccessor(track, ImageTrack::class.java, "binaryFilter", "getBinaryFilter()F", 0))

    /**
     * This cast cannot fail, because the constructor only accepts an ImageTrack.
     */
    val imageTrack: ImageTrack get() = track as ImageTrack

    /** Resets the offset and scales the image to the frame size. */
    fun fitToFrame() {
        // With the aspect ratio locked, w and h are both set to 1, so the image spans the frame at
        // its base scale.
        imageTrack.keepAspectRatio = true
        imageTrack.x = 0f
        imageTrack.y = 0f
        imageTrack.w = 1f
        imageTrack.h = 1f
        notifyChange("fitH")
    }

    /** Resets the offset and scales both sides by the frame-to-image aspect ratio. */
    fun fitToWidth(containerWidth: Float, imageWidth: Int, imageHeight: Int) {
        imageTrack.keepAspectRatio = true
        // If either dimension is zero or negative, only keepAspectRatio changes and no change is
        // reported.
        if (imageWidth > 0 && imageHeight > 0) {
            imageTrack.x = 0f
            imageTrack.y = 0f
            // rawW is the image's width over its height. For example, 1920x1080 gives 1.777…, and
            // with a containerWidth of 1 this makes w 0.5625.
            val rawW = imageWidth / (imageHeight).toFloat()
            val w = containerWidth / rawW
            imageTrack.w = w
            // h gets the same value as w, because the locked aspect ratio keeps both scales equal.
            imageTrack.h = w
            onChange(this, "fitW")
        }
    }

    /** Fits the height to the frame and scales the width by the frame-to-image aspect ratio. */
    fun maximize(containerWidth: Float, imageWidth: Int, imageHeight: Int) {
        // The width and height scales differ here, so the aspect ratio must be unlocked before
        // they are written.
        imageTrack.keepAspectRatio = false
        if (imageWidth > 0 && imageHeight > 0) {
            imageTrack.x = 0f
            imageTrack.y = 0f
            val rawW = imageWidth / (imageHeight).toFloat()
            val w = containerWidth / rawW
            imageTrack.w = w
            // The height always fills the frame, and only the width carries the aspect correction.
            imageTrack.h = 1f
            if (w != 1f) {
                imageTrack.keepAspectRatio = false
            }
            // This reports through onChange directly, just as fitToWidth does.
            onChange(this, "maximize")
        }
    }

    /** Fits a background image to the frame; other images are left as they are. */
    fun maximizeIfBackground(containerWidth: Float, imageWidth: Int, imageHeight: Int) {
        // Tracks that are not backgrounds return early, with no writes and no notification.
        val isBackgroundImage = imageTrack.isBackground
        if (!isBackgroundImage) return
        if (imageWidth > 0 && imageHeight > 0) {
            val rawW = imageWidth / (imageHeight).toFloat()
            // If the image is narrower than the container ratio, fitToWidth is used. Otherwise the
            // whole frame is filled.
            val isImageFillBackground = rawW < containerWidth
            if (isImageFillBackground) {
                imageTrack.x = 0f
                imageTrack.y = 0f
                fitToWidth(containerWidth, imageWidth, imageHeight)
            } else {
                imageTrack.x = 0f
                imageTrack.y = 0f
                fitToFrame()
            }
        } else {
            // For unknown or invalid image dimensions, this falls back to the full frame and
            // leaves keepAspectRatio unchanged.
            imageTrack.x = 0f
            imageTrack.y = 0f
            imageTrack.w = 1f
            imageTrack.h = 1f
            notifyChange("maximizeIfBg")
        }
    }

    /**
     * Turns this track into a background image with default settings.
     */
    fun toBackground() {
        // Copying from a fresh ImageTrack resets every setting first. The flags below must be set
        // after this copy, or it would overwrite them.
        imageTrack.copyFrom(ImageTrack(), false)
        imageTrack.updateKeepAspectRatio = false
        imageTrack.isBackground = true
        notifyChange("toBackground")
    }

    /**
     * Sets the width scale. With the aspect ratio locked, the height follows.
     */
    fun setWidth(value: Float) {
        // Negative values are clamped to 0. If the value is unchanged, nothing is written and no
        // change is reported.
        val safe = max(0f, value)
        if (imageTrack.w != safe) {
            imageTrack.w = safe
            if (imageTrack.keepAspectRatio && imageTrack.h != safe) imageTrack.h = safe
            notifyChange("setImageWidth")
        }
    }

    /**
     * Sets the height scale. With the aspect ratio locked, the width follows.
     */
    fun setHeight(value: Float) {
        val safe = max(0f, value)
        if (imageTrack.h != safe) {
            imageTrack.h = safe
            if (imageTrack.keepAspectRatio && imageTrack.w != safe) imageTrack.w = safe
            notifyChange("setImageHeight")
        }
    }

    /**
     * Locks or unlocks the aspect ratio. Locking it makes the width equal to the current height.
     */
    fun setKeepAspectRatio(newValue: Boolean) {
        if (imageTrack.keepAspectRatio != newValue) {
            imageTrack.keepAspectRatio = newValue
            // Only enabling the lock resyncs the sizes. Disabling it keeps both values as they
            // are.
            if (newValue) imageTrack.w = imageTrack.h
            onChange(this, "keepAspectRatio")
        }
    }
}
