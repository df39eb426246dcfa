package injectfragment

import android.graphics.Bitmap
import app.media.Anchor
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A caption shadow preset: blur radius and x/y offset, drawn in a fixed grey. A click applies it
 * to the edited caption.
 */
class CaptionStyle(
    @JvmField
    val radius: Float,
    val shadowX: Float,
    val shadowY: Float
) {
    val shadowColor: Int = 0xFFA0A0A0.toInt()

    val anchor: Anchor = Anchor.Center

    /** Rendered preview of the current caption with this shadow; null until built. */
    val previewState = MutableStateFlow<Bitmap?>(null)

    /** The offsets and the preview under the names the shadow preset binding reads. */
    @JvmField
    val dx: Float = shadowX
    @JvmField
    val dy: Float = shadowY
    @JvmField
    val thumbnail: MutableStateFlow<Bitmap?> = previewState
    /** The preview, under the name the shadow preset thumbnail writes it. */
    @JvmField
    val preview: MutableStateFlow<Bitmap?> = previewState
}

/** The caption track that the shadow preset thumbnails are drawn from. */
fun app.spectrum.visual.CaptionItem.toCaptionElement() = captionTrack
