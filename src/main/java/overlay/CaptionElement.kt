package overlay

import android.graphics.Color
import app.media.Anchor

class CaptionElement : Track() {
    override val kind: Int = 1

    override val category = Category.Caption

    var text: String = ""

    var fontSizeX: Float = 0f

    var fontSizeY: Float = 0f

    var lineSpacing: Float = 0.12f

    var textColor: Int = Color.WHITE

    /**
     * Font family and style are stored as plain names.
     */
    var fontFamily: String = "OpenSans"

    var fontStyle: String = "Regular"

    var underlineEnabled: Boolean = false

    var strikeEnabled: Boolean = false

    var shadowEnabled: Boolean = false

    var letterSpacing: Float = 0.09f

    /**
     * Colors are packed ARGB ints; toInt() is needed because a literal above Int.MAX_VALUE is a
     * Long.
     */
    var backgroundColor: Int = 0xff1c90d5.toInt()

    var marginLeft = 0.04f

    var marginTop = 0.03f

    var marginRight = 0.03f

    var outlineColor = 0xff000000.toInt()

    var outlineWidth = 0f

    var outlineEnabled = false

    var scale = 1.0f

    var alignment = Anchor.Center

    var shadowRadius = 0.24f

    var shadowColor = 0xffa2fffe.toInt()

    var spacingEnabled = false

    var shadowOffset = 0f

    var boldEnabled = false

    var italicEnabled = false

    /**
     * Starts visible, unlike audio and background tracks.
     */
    private var visible = true

    override fun isVisible(): Boolean {
        return visible
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * Copies every public caption field; visibility is left to copyTrackFields according to
     * copyVisible.
     */
    fun copyFrom(src: CaptionElement, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        text = src.text
        fontSizeX = src.fontSizeX
        fontSizeY = src.fontSizeY
        lineSpacing = src.lineSpacing
        textColor = src.textColor
        fontFamily = src.fontFamily
        fontStyle = src.fontStyle
        underlineEnabled = src.underlineEnabled
        strikeEnabled = src.strikeEnabled
        shadowEnabled = src.shadowEnabled
        letterSpacing = src.letterSpacing
        backgroundColor = src.backgroundColor
        outlineEnabled = src.outlineEnabled
        shadowRadius = src.shadowRadius
        shadowColor = src.shadowColor
        spacingEnabled = src.spacingEnabled
        marginLeft = src.marginLeft
        marginTop = src.marginTop
        marginRight = src.marginRight
        outlineColor = src.outlineColor
        alignment = src.alignment
        outlineWidth = src.outlineWidth
        scale = src.scale
        shadowOffset = src.shadowOffset
        boldEnabled = src.boldEnabled
        italicEnabled = src.italicEnabled
    }
}
