package app.trackitems

import android.content.Context
import app.billing.TypefaceSpec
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
    override val id: Int = track.info.id
    override val enabled: Boolean = track.isEnabledState
    /**
     * Snapshots taken at construction; the rows do not follow later track edits until the item is
     * rebuilt.
     */
    protected val textFlow = MutableStateFlow(track.text2)
    protected val textEmpty = track.text2.isEmpty()
    protected val flagFlow = MutableStateFlow(track.flag)
    /**
     * fontFlow is left out of isContentSame. The same font is compared through the four plain
     * fields below.
     */
    protected val fontFlow = MutableStateFlow(
        TypefaceSpec(
            fonts,
            track.captionTrack.fontName,
            track.captionTrack.fontStyle,
            track.isBold2,
            track.isItalics2
        )
    )
    protected val fontName = track.captionTrack.fontName
    protected val fontStyle = track.captionTrack.fontStyle
    protected val bold = track.isBold2
    protected val italic = track.isItalics2

    /**
     * Rows match only with the same id, text, flag and font fields. textEmpty is not compared.
     */
    override fun isContentSame(other: DiffItem): Boolean {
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

    /**
     * Identity is the track id alone, so an edited caption keeps its row.
     */
    override fun isSameItem(other: DiffItem): Boolean = other is CaptionTrackBase && other.id == id

    override fun onBind(context: Context) {
        bound = true
    }
}
