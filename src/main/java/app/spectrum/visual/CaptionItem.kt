package app.spectrum.visual

import app.spectrum.visual.AudioTrackState.EditorKind
import app.spectrum.visual.AudioTrackState.FloatProperty
import app.spectrum.visual.AudioTrackState.Property
import app.spectrum.visual.AudioTrackState.RangedProperty
import app.media.Anchor
import overlay.CaptionTrack

/**
 * Editor state for a caption; each private property wraps a bound reference to the same-named
 * CaptionTrack field.
 */
class CaptionItem(track: CaptionTrack, onChange: (AudioTrackState, String) -> Unit) : AudioTrackState(track, onChange, EditorKind.Visual) {
    private val text: Property<String> = Property<String>(track::text)
    /**
     * Position is bounded to -1000..1000 on each axis, while size below is a FloatProperty with no
     * range given.
     */
    private val x: RangedProperty = RangedProperty(track::x, -1000.0f, 1000.0f)
    private val y: RangedProperty = RangedProperty(track::y, -1000.0f, 1000.0f)
    private val size: FloatProperty = FloatProperty(track::size)
    private val color: Property<Int> = Property<Int>(track::color)
    private val isBold: Property<Boolean> = Property<Boolean>(track::isBold)
    private val isItalics: Property<Boolean> = Property<Boolean>(track::isItalics)
    private val hasOutline1: Property<Boolean> = Property<Boolean>(track::hasOutline1)
    private val outline1Size: Property<Float> = Property<Float>(track::outline1Size)
    private val outline1Color: Property<Int> = Property<Int>(track::outline1Color)
    private val hasOutline2: Property<Boolean> = Property<Boolean>(track::hasOutline2)
    private val outline2Size: Property<Float> = Property<Float>(track::outline2Size)
    private val outline2Color: Property<Int> = Property<Int>(track::outline2Color)
    private val hasShadow: Property<Boolean> = Property<Boolean>(track::hasShadow)
    private val shadowRadius: Property<Float> = Property<Float>(track::shadowRadius)
    private val shadowX: Property<Float> = Property<Float>(track::shadowX)
    private val shadowY: Property<Float> = Property<Float>(track::shadowY)
    private val shadowColor: Property<Int> = Property<Int>(track::shadowColor)
    private val anchor: Property<Anchor> = Property<Anchor>(track::anchor)
    private val letterSpacing: Property<Float> = Property<Float>(track::letterSpacing)
    private val lineSpacing: Property<Float> = Property<Float>(track::lineSpacing)
    private val rotate: Property<Float> = Property<Float>(track::rotate)
    private val flipX: Property<Boolean> = Property<Boolean>(track::flipX)
    private val flipY: Property<Boolean> = Property<Boolean>(track::flipY)
    private val tag: Property<String> = Property<String>(track::tag)
    /**
     * The constructor accepts only a CaptionTrack, so this cast matches the track passed in.
     */
    fun getCaptionTrack(): CaptionTrack {
        return track as CaptionTrack
    }

    fun getColor(): Int {
        // Called like a delegate: getValue receives the owner and the property reference, the same
        // arguments a by-delegate gets.
        return color.getValue(this, ::color)
    }

    fun getHasOutline1(): Boolean {
        return hasOutline1.getValue(this, ::hasOutline1)
    }

    fun getHasOutline2(): Boolean {
        return hasOutline2.getValue(this, ::hasOutline2)
    }

    fun getOutline1Color(): Int {
        return outline1Color.getValue(this, ::outline1Color)
    }

    fun getOutline2Color(): Int {
        return outline2Color.getValue(this, ::outline2Color)
    }

    fun getShadowColor(): Int {
        return shadowColor.getValue(this, ::shadowColor)
    }

    fun getSize(): Float {
        return size.getValue(this, ::size)
    }

    fun getText(): String {
        return text.getValue(this, ::text)
    }

    fun getX(): Float {
        return x.getValue(this, ::x)
    }

    fun getY(): Float {
        return y.getValue(this, ::y)
    }

    fun isBold(): Boolean {
        return isBold.getValue(this, ::isBold)
    }

    fun isItalics(): Boolean {
        return isItalics.getValue(this, ::isItalics)
    }

    fun setAnchor(value: Anchor) {
        anchor.setValue(this, ::anchor, value)
    }

    /**
     * Family and style are compared and set together, so one notification covers both and none
     * fires when both already match.
     */
    fun setFontFamilyAndType(family: String, type: String) {
        if (getCaptionTrack().fontFamily != family
                || getCaptionTrack().fontStyle != type) {
            getCaptionTrack().fontFamily = family
            getCaptionTrack().fontStyle = type
            notifyChange("setFontFamilyAndType")
        }
    }

    fun setSize(value: Float) {
        // Writes go through the property wrapper, as the getters do, rather than to the track
        // directly.
        size.setValue(this, ::size, value)
    }

    fun setX(value: Float) {
        x.setValue(this, ::x, value)
    }

    fun setY(value: Float) {
        y.setValue(this, ::y, value)
    }
}
