package app.trackitems

import android.content.Context
import audio.AudioEditState
import app.spectrum.visual.AudioItem
import app.spectrum.visual.AudioTrackState
import app.ui.DiffItem

// ----- Audio track item (list row policy only) -----
abstract class AudioTrackItemBase(
    track: AudioItem,
    mediator: AudioEditState
) : TrackActions() {

    /**
     * The track is stored under its state type, but the constructor still needs an AudioItem.
     */
    override val track: AudioTrackState = track
    override val type: TrackItemType = TrackItemType.Audio
    override val id: Int = track.track.id
    val enabled: Boolean = track.isEnabled
    protected val label = track.audioTrack.mediaPath
    /**
     * The flows come from the shared mediator, so every audio row reads the same values.
     */
    @JvmField
    protected val selectedFlow = mediator.status
    @JvmField
    protected val flagFlow = mediator.hasSource
    protected val valueFlow = mediator.isLoading
    protected val infoFlow = mediator.isEnabled
    protected val detailFlow = mediator.duration
    protected val extraFlow = mediator.isPaused

    /**
     * Rows match only with the same id, label and current value in each of the six flows. A change
     * in any flow makes the row rebind.
     */
    override fun hasSameContent(other: DiffItem): Boolean {
        return if (other is AudioTrackItemBase && id == other.id) {
            label == other.label &&
                    selectedFlow.value == other.selectedFlow.value &&
                    flagFlow.value == other.flagFlow.value &&
                    valueFlow.value == other.valueFlow.value &&
                    infoFlow.value == other.infoFlow.value &&
                    detailFlow.value == other.detailFlow.value &&
                    extraFlow.value == other.extraFlow.value
        } else {
            false
        }
    }

    /**
     * Identity is the track id alone, so an edited track keeps its row.
     */
    override fun isSameItem(other: DiffItem): Boolean = other is AudioTrackItemBase && other.id == id

    override fun fetchFields(context: Context) {
        attached = true
    }
}
