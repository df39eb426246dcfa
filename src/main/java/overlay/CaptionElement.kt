/*
 * Holds one caption's text and look as plain mutable fields with defaults, with position and text
 * size stored relative to the frame. copyFrom first copies the base Track fields through
 * copyTrackFields and then every caption field, scale included.
 */
package overlay

import android.graphics.Color
import app.media.Anchor

/**
 * Leaves isVisible at the Track default, unlike the audio and background tracks, whose init blocks
 * hide them.
 */
class CaptionElement : Track() {
    override val version: Int = 1

    override val category = Category.Caption

    var text: String = ""

    /** Position, normalized: 0 is the centre of the frame. */
    var x: Float = 0f

    var y: Float = 0f

    /** Text size as a fraction of the frame height. */
    var size: Float = 0.12f

    var color: Int = Color.WHITE

    var fontFamily: String = "OpenSans"

    var fontType: String = "Regular"

    var isBold: Boolean = false

    var isItalics: Boolean = false

    var hasOutline1: Boolean = false

    var outline1Size: Float = 0.09f

    /**
     * ARGB colours: hex literals above Int.MAX_VALUE are Long, so toInt() narrows them, keeping
     * the same 32 bits as a negative Int.
     */
    var outline1Color: Int = 0xff1c90d5.toInt()

    var hasOutline2: Boolean = false

    var outline2Size: Float = 0.24f

    var outline2Color: Int = 0xffa2fffe.toInt()

    var hasShadow: Boolean = false

    var shadowRadius = 0.04f

    var shadowX = 0.03f

    var shadowY = 0.03f

    var shadowColor = 0xff000000.toInt()

    var anchor = Anchor.Center

    var letterSpacing = 0f

    var lineSpacing = 1.0f

    /** -1..1 stands for -180..180 degrees. */
    var rotate = 0f

    var flipX = false

    var flipY = false

    /** Render-only scale (preset thumbnails); not saved. */
    var scale = 1.0f

    /**
     * scale is copied here even though it is not saved, so the copy keeps the source's render
     * scale.
     */
    fun copyFrom(src: CaptionElement, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        text = src.text
        x = src.x
        y = src.y
        size = src.size
        color = src.color
        fontFamily = src.fontFamily
        fontType = src.fontType
        isBold = src.isBold
        isItalics = src.isItalics
        hasOutline1 = src.hasOutline1
        outline1Size = src.outline1Size
        outline1Color = src.outline1Color
        hasOutline2 = src.hasOutline2
        outline2Size = src.outline2Size
        outline2Color = src.outline2Color
        hasShadow = src.hasShadow
        shadowRadius = src.shadowRadius
        shadowX = src.shadowX
        shadowY = src.shadowY
        shadowColor = src.shadowColor
        anchor = src.anchor
        letterSpacing = src.letterSpacing
        lineSpacing = src.lineSpacing
        rotate = src.rotate
        flipX = src.flipX
        flipY = src.flipY
        scale = src.scale
    }
}
