/*
 * Holds a caption track's row state. Text, mute flag and font settings are copied from the track
 * when the row is built and exposed as flows for the bindings. toggleMute is the only method here
 * that changes state afterwards: it writes the track and then mirrors the result into flagFlow.
 * The diff callbacks match rows by track id and compare text, mute flag and font settings, so a
 * change in any of these rebinds the row.
 */
package app.trackitems

import android.content.Context
import app.billing.TypeFaceData
import app.billing.prefs.FontManager
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.CaptionItem
import app.ui.DiffItem
import kotlinx.coroutines.flow.MutableStateFlow

abstract class CaptionTrackBase(
    track: CaptionItem,
    fonts: FontManager
) : TrackActions() {

    override val track: AudioTrackState = track
    override val type: TrackItemType = TrackItemType.Caption
    override val id: Int = track.track.id
    val enabled: Boolean = track.isEnabled
    @JvmField
    protected val textFlow = MutableStateFlow(track.text)
    /**
     * Computed once at construction, so later changes to textFlow do not update it.
     */
    @JvmField
    protected val textEmpty = track.text.isEmpty()
    @JvmField
    protected val flagFlow = MutableStateFlow(track.isMuted)
    /**
     * Built once from the font manager and the track's family, type, bold and italic values.
     */
    @JvmField
    protected val fontFlow = MutableStateFlow(
        TypeFaceData(
            fonts,
            track.captionTrack.fontFamily,
            track.captionTrack.fontType,
            track.isBold,
            track.isItalics
        )
    )
    /**
     * Plain copies of the font settings, which hasSameContent compares in place of the
     * TypeFaceData held by fontFlow.
     */
    protected val fontName = track.captionTrack.fontFamily
    protected val fontStyle = track.captionTrack.fontType
    protected val bold = track.isBold
    protected val italic = track.isItalics

    /** The row's state for its bindings, which cannot read the protected fields. */
    fun getTextFlow() = textFlow
    fun getTextEmpty() = textEmpty
    fun getFlagFlow() = flagFlow
    fun getFontFlow() = fontFlow

    /** Whether the track is enabled, for the row's arrows. */
    @JvmField
    val enabledFlow = MutableStateFlow(enabled)

    /** Flips the track's mute state; the row's flag follows it. */
    fun toggleMute() {
        // Writing the track first keeps flagFlow equal to the stored mute state, so a row rebuilt
        // from the track compares equal to this one.
        track.isMuted = !track.isMuted
        flagFlow.value = track.isMuted
    }

    override fun hasSameContent(other: DiffItem): Boolean {
        // Enabled state is not compared; for example, two rows for the same id with equal text and
        // font, one muted and one not, differ and rebind.
        return if (other is CaptionTrackBase && id == other.id) {
            textFlow.value == other.textFlow.value &&
                    flagFlow.value == other.flagFlow.value &&
                    fontName == other.fontName &&
                    fontStyle == other.fontStyle &&
                    bold == other.bold &&
                    italic == other.italic
        } else {
            false
        }
    }

    override fun isSameItem(other: DiffItem): Boolean = other is CaptionTrackBase && other.id == id

    override fun fetchFields(context: Context) {
        attached = true
    }
}
