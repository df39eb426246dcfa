/*
 * Exposes a caption element's text, placement and styling as editable state for the visual editor,
 * mostly through delegate wrappers over the element's fields. The tag and the font pair do not use
 * delegates: they write the element themselves and call notifyChange only when a value differs.
 * The same track reference feeds both the delegates and the CaptionElement downcast.
 */
package app.spectrum.visual

import app.spectrum.visual.AudioTrackState.EditorKind
import app.spectrum.visual.AudioTrackState.FloatProperty
import app.spectrum.visual.AudioTrackState.Property
import app.spectrum.visual.AudioTrackState.RangedProperty
import app.media.Anchor
import overlay.CaptionElement

/**
 * Editor state for a caption; each property delegates to a wrapper bound to the same-named
 * CaptionTrack field.
 */
class CaptionItem(track: CaptionElement, onChange: (AudioTrackState, String) -> Unit) : AudioTrackState(track, onChange, EditorKind.Visual) {
    var text by Property(track::text)
    /**
     * x and y pass RangedProperty bounds of -1000 to 1000, and size goes through FloatProperty
     * rather than the plain Property wrapper.
     */
    var x by RangedProperty(track::x, -1000.0f, 1000.0f)
    var y by RangedProperty(track::y, -1000.0f, 1000.0f)
    var size by FloatProperty(track::size)
    var color by Property(track::color)
    var isBold by Property(track::isBold)
    var isItalics by Property(track::isItalics)
    var hasOutline1 by Property(track::hasOutline1)
    var outline1Size by Property(track::outline1Size)
    var outline1Color by Property(track::outline1Color)
    var hasOutline2 by Property(track::hasOutline2)
    var outline2Size by Property(track::outline2Size)
    var outline2Color by Property(track::outline2Color)
    var hasShadow by Property(track::hasShadow)
    var shadowRadius by Property(track::shadowRadius)
    var shadowX by Property(track::shadowX)
    var shadowY by Property(track::shadowY)
    var shadowColor by Property(track::shadowColor)
    var anchor by Property(track::anchor)
    var letterSpacing by Property(track::letterSpacing)
    var lineSpacing by Property(track::lineSpacing)
    var rotate by Property(track::rotate)
    var flipX by Property(track::flipX)
    var flipY by Property(track::flipY)

    /** The current outline colors, under the names the outline preset binding reads. */
    val outline1Color2: Int get() = outline1Color
    val outline2Color2: Int get() = outline2Color

    var tag: String
        get() = track.tag
        set(value) {
            // An equal tag returns without a notification; otherwise the element changes its own
            // tag through updateTag, and only then does notifyChange report "tag".
            if (track.tag != value) {
                track.updateTag(value)
                notifyChange("tag")
            }
        }
    /**
     * This is a downcast of the base track, which the constructor received as a CaptionElement.
     */
    val captionTrack: CaptionElement
        get() = track as CaptionElement

    /** The caption's text as a caption row shows it (and its delete button announces it). */
    val text2: String
        get() = text

    fun setFontFamilyAndType(family: String, type: String) {
        // Family and type are compared and written as a pair, so changing either one sends a
        // single "setFontFamilyAndType" notification, and an unchanged pair sends none.
        if (captionTrack.fontFamily != family
                || captionTrack.fontType != type) {
            captionTrack.fontFamily = family
            captionTrack.fontType = type
            notifyChange("setFontFamilyAndType")
        }
    }
}
