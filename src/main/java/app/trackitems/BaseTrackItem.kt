package app.trackitems

import android.content.Context
import app.ui.DiffItem
import kotlinx.coroutines.flow.MutableStateFlow
import app.spectrum.visual.SpectrumVisual

/**
 * Spectrum list row for one visual track; id, movability and the initial mute state are read
 * from the track once, at construction.
 */
abstract class BaseTrackItem(override val track: SpectrumVisual, val key: String) : TrackActions() {
    override val type = TrackItemType.Spectrum
    override val id = track.track.id
    override val isActive = track.isDraggable()
    fun getFlag() = flag
    @JvmField
    val flag = MutableStateFlow(track.isMuted)

    /** Flips the track's mute state; the row's flag follows it. */
    fun toggleMute() {
        track.isMuted = !track.isMuted
        flag.value = track.isMuted
    }

    /**
     * Rows with the same id count as unchanged unless the visibility flag value differs.
     */
    override fun hasSameContent(other: DiffItem): Boolean {
        return other is BaseTrackItem
                && id == other.id
                && flag.value == other.flag.value
    }

    override fun isSameItem(other: DiffItem) = other is BaseTrackItem && other.id == id

    override fun fetchFields(context: Context) {
        attached = true
    }
}
