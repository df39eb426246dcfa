package app.trackitems

import android.content.Context
import audio.AudioEditState
import app.spectrum.visual.AudioItem
import app.spectrum.visual.AudioTrackState
import app.ui.DiffItem
import kotlinx.coroutines.flow.MutableStateFlow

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
    private val flowValues = listOf(
        selectedFlow.value, flagFlow.value, valueFlow.value,
        infoFlow.value, detailFlow.value, extraFlow.value
    )

    /** The cover of the track's audio file, as the Glide model that the audio picker uses. */
    @JvmField
    val imageUrlFlow = MutableStateFlow("audio_thumbnail:" + track.audioTrack.mediaPath)

    /** Whether the track is enabled, for the row's arrows. */
    @JvmField
    val enabledFlow = MutableStateFlow(track.isEnabled)

    /** The shared flows for the row's binding, which cannot read the protected fields. */
    fun getSelectedFlow() = selectedFlow
    fun getFlagFlow() = flagFlow

    /** What the row's body shows: the song's file name, the track's path, the played length. */
    @JvmField
    val title = mediator.title
    @JvmField
    val status = mediator.status
    @JvmField
    val subtitle = MutableStateFlow(label)
    @JvmField
    val valueText = MutableStateFlow(
        "%d:%02d".format(mediator.duration.value / 1000 / 60, mediator.duration.value / 1000 % 60)
    )
    @JvmField
    val muted = MutableStateFlow(track.isMuted)

    /** The row's remove button. */
    open fun remove() {}

    /**
     * Rows match only with the same id, label, enabled and muted state, and the values the six flows
     * held when each row was built. A change
     * in any flow makes the row rebind.
     */
    override fun hasSameContent(other: DiffItem): Boolean {
        return if (other is AudioTrackItemBase && id == other.id) {
            label == other.label &&
                    enabled == other.enabled &&
                    muted.value == other.muted.value &&
                    flowValues == other.flowValues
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
