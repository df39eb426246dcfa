package app.spectrum.visual

import overlay.ImageTrack
import kotlin.math.max

class ImageEditor(
    track: ImageTrack,
    onChange: (AudioTrackState, String) -> Unit,
) : AudioTrackState(
    track, onChange, AudioTrackState.EditorKind.Visual
) {
    /**
     * Each delegate is bound to this editor's track, so reads and writes go straight to the
     * ImageTrack fields.
     */
    var isBackground by Property(track::isBackground)

    // Offset
    var x by RangedProperty(track::x, -1e3f, 1e3f)
    var y by RangedProperty(track::y, -1e3f, 1e3f)

    // Size
    var w by FloatProperty(track::w)
    var h by FloatProperty(track::h)

    var rotate by Property(track::rotate)
    var flipX by Property(track::flipX)
    var flipY by Property(track::flipY)

    var brightness by Property(track::brightness)
    var contrast by Property(track::contrast)
    var saturation by Property(track::saturation)
    var alpha by Property(track::alpha)

    var colorBalanceMode by Property(track::colorBalanceMode)
    var colorBalanceR by Property(track::colorBalanceR)
    var colorBalanceG by Property(track::colorBalanceG)
    var colorBalanceB by Property(track::colorBalanceB)

    var sepia by Property(track::sepia)
    var vintageFilter by Property(track::vintageFilter)
    var invertFilter by Property(track::invertFilter)
    var grayscaleFilter by Property(track::grayscaleFilter)
    var binaryFilter by Property(track::binaryFilter)

    /**
     * This cast cannot fail, because the constructor only accepts an ImageTrack.
     */
    val imageTrack: ImageTrack get() = track as ImageTrack

    /** The edited track (the image track). */
    @JvmField
    val target: ImageTrack = track

    /** The edit history of this editor: a recorded edit is reported as a change of the track. */
    @JvmField
    val history = ChangeReporter()

    /** Reports a change of the image's transform or colours as a change of the track. */
    @JvmField
    val transform = ChangeReporter()

    class ChangeReporter {
        fun record(editor: AudioTrackState, name: String) = editor.notifyChange(name)
        fun notifyChanged(editor: AudioTrackState, name: String) = editor.notifyChange(name)
    }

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

    /** The aspect-ratio lock as a property (the touch handler binds it); writes go through setKeepAspectRatio. */
    var keepAspectRatio: Boolean
        get() = imageTrack.keepAspectRatio
        @JvmName("changeKeepAspectRatio") set(value) = setKeepAspectRatio(value)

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
