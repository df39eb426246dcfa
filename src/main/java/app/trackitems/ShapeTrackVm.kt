/*
 * Wraps a VisualTrack as a shape row whose fields are copied from the track when the object is
 * built. Some go into MutableStateFlows the row can observe and some are kept as plain values.
 * hasSameContent compares these copies so the list diff can tell whether a rebuilt row changed.
 * fetchFields loads nothing and only marks the row attached.
 */
package app.trackitems

import android.content.Context
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.VisualTrack
import app.ui.DiffItem
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ShapeTrackVm(
    val item: VisualTrack,
) : TrackActions() {

    override val type = TrackItemType.Shape

    override val id = item.track.id

    /**
     * Read once at construction, so exportable keeps this value even if the track becomes ready
     * later.
     */
    val ready: Boolean = item.isReady

    override val exportable = ready

    @JvmField
    val enabled = MutableStateFlow(item.isEnabled)

    val shapeType = MutableStateFlow(item.shape)

    val label = MutableStateFlow(item.keepAspectRatio)

    /** [label] (keep the aspect ratio: square or circle) under the name the row body binding reads. */
    @JvmField
    val variant = label

    val flagFlow = MutableStateFlow(item.isMuted)

    val flagValue = item.isFilled

    val opacity = item.strokeWidth

    val x = item.x

    val y = item.y

    val width = item.w

    val height = item.h

    val rotation = item.color

    override fun isSameItem(other: DiffItem): Boolean =
        other is ShapeTrackVm && other.id == id

    /**
     * shapeType is compared by reference and the other fields by equality; the flow fields compare
     * their current values.
     */
    override fun hasSameContent(other: DiffItem): Boolean = other is ShapeTrackVm &&
            id == other.id &&
            enabled.value == other.enabled.value &&
            shapeType.value === other.shapeType.value &&
            label.value == other.label.value &&
            flagValue == other.flagValue &&
            opacity == other.opacity &&
            x == other.x &&
            y == other.y &&
            width == other.width &&
            height == other.height &&
            rotation == other.rotation

    override fun fetchFields(context: Context) {
        attached = true
    }

    override val track: AudioTrackState
        get() = item
}
