/*
 * Editor state for one rectangle-shaped track. Each public var delegates to a Property over the
 * matching RectangleParams field, so an assignment is clamped where needed, written only when the
 * value changes, and reported through onChange under the field's name.
 */
package app.spectrum.visual

import overlay.RectangleParams
import overlay.Track

class VisualTrack(
    track: RectangleParams,
    onChangeRect: (AudioTrackState, String) -> Unit,
) : AudioTrackState(track, onChangeRect, AudioTrackState.EditorKind.Visual) {

    /**
     * x and y are clamped to -1000..1000, so assigning 1500f stores 1000f and reports "x" only if
     * x was not already 1000f.
     */
    val xTrack = RangedProperty(track::x, -1000f, 1000f)
    val yTrack = RangedProperty(track::y, -1000f, 1000f)

    /**
     * Width and height turn negative values into 0f.
     */
    val wTrack = FloatProperty(track::w)
    val hTrack = FloatProperty(track::h)

    /**
     * The fields below are stored as given, with no clamping.
     */
    val shapeTrack = Property(track::shape)

    val keepAspectRatioTrack = Property(track::keepAspectRatio)
    val rotateTrack = Property(track::rotate)
    val flipXTrack = Property(track::flipX)
    val flipYTrack = Property(track::flipY)
    val cornerRadiusXTrack = Property(track::cornerRadiusX)
    val cornerRadiusYTrack = Property(track::cornerRadiusY)

    val colorTrack = Property(track::color)

    val strokeWidthTrack = Property(track::strokeWidth)
    val isFilledTrack = Property(track::isFilled)
    val blurRadiusPxTrack = Property(track::blurRadiusPx)

    var x: Float by xTrack
    var y: Float by yTrack
    var w: Float by wTrack
    var h: Float by hTrack
    var shape: RectangleParams.ShapeType by shapeTrack
    var keepAspectRatio: Boolean by keepAspectRatioTrack
    var rotate: Float by rotateTrack
    var flipX: Boolean by flipXTrack
    var flipY: Boolean by flipYTrack
    var cornerRadiusX: Float by cornerRadiusXTrack
    var cornerRadiusY: Float by cornerRadiusYTrack
    var color: Int by colorTrack
    var strokeWidth: Float by strokeWidthTrack
    var isFilled: Boolean by isFilledTrack
    var blurRadiusPx: Float by blurRadiusPxTrack

    /** A copy of the shape as it stands, and keeping one as what Back restores (the hub's back). */
    val current: Track get() = createSnapshot()
    /**
     * Only sets snapshot and reports no change, unlike restore.
     */
    fun change(s: Track) = updateSnapshot(s)
}
