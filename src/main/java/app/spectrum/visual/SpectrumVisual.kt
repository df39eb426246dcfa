/*
 * Exposes the editable settings of one LineParams line to the visual editor. Each setting gets a
 * wrapper object built from a bound reference to a LineParams field, and a delegated var that
 * sends reads and writes through that wrapper. The constructor hands the track, the callback and
 * EditorKind.Visual to AudioTrackState, and trackL restores the LineParams type for callers. A few
 * aliases expose the same state under the names other screens use. copyGradient1From handles a
 * bulk copy that goes around the wrappers and reports it itself.
 */
package app.spectrum.visual

import app.spectrum.visual.AudioTrackState.EditorKind
import app.spectrum.visual.AudioTrackState.FloatProperty
import app.spectrum.visual.AudioTrackState.Property
import app.spectrum.visual.AudioTrackState.RangedIntProperty
import app.spectrum.visual.AudioTrackState.RangedProperty
import overlay.LineParams

/**
 * The track and the callback go unchanged to AudioTrackState, together with EditorKind.Visual. The
 * callback takes the state and a String.
 */
class SpectrumVisual(
    track: LineParams,
    callback: (AudioTrackState, String) -> Unit
) : AudioTrackState(track, callback, EditorKind.Visual) {

    /**
     * Getter bodies cannot see constructor parameters, so this getter reads the inherited track
     * member and casts it. The as cast throws ClassCastException if that member is not a
     * LineParams.
     */
    val trackL get() = track as LineParams

    /** The change listener, under the name the preset undo uses. */
    val history get() = changeListener

    /** The track's line params (the same object as trackL). */
    fun getLineParams(): LineParams = trackL
    /**
     * Property initializers run during construction, so track here is the constructor parameter.
     * track::x is a reference bound to that one LineParams object, and the wrapper holds it.
     * -1000f and 1000f are passed as the wrapper's lower and upper arguments.
     */
    val xProperty =
        RangedProperty(track::x, -1000f, 1000f)
    val yProperty =
        RangedProperty(track::y, -1000f, 1000f)
    /**
     * w and h use FloatProperty and take no range arguments, unlike x and y above.
     */
    val wProperty =
        FloatProperty(track::w)
    val hProperty =
        FloatProperty(track::h)
    /**
     * A plain Property takes only the reference. Its value type is inferred from the referenced
     * field's type, here that of rotate.
     */
    val rotateProperty =
        Property(track::rotate)
    val tiltProperty =
        Property(track::tilt)
    val barTypeProperty = Property(
        track::barType
    )
    val plotTypeProperty = Property(
        track::plotType
    )
    val numBarsProperty = Property(
        track::numBars
    )
    val barThicknessProperty = Property(
        track::barThickness
    )
    val isBoxLineProperty = Property(
        track::isBoxLine
    )
    val isCurvedLineProperty = Property(
        track::isCurvedLine
    )
    val blockShapeProperty = Property(
        track::blockShape
    )
    /**
     * The int-ranged wrappers take Int bounds. blockNum is given 5 and 128, so an int value passes
     * two Int arguments, not floats.
     */
    val blockNumProperty = RangedIntProperty(
        track::blockNum,
        5,
        128
    )
    val blockSpaceXProperty = RangedProperty(
        track::blockSpaceX,
        0f,
        1f
    )
    val blockSpaceYProperty = RangedProperty(
        track::blockSpaceY,
        0f,
        1f
    )
    val blockCornerRProperty = RangedProperty(
        track::blockCornerR,
        0f,
        1f
    )
    val blockSizeRandomizationProperty = Property(
        track::blockSizeRandomization
    )
    val blockSizeRandomizationRatioProperty = RangedProperty(
        track::blockSizeRandomizationRatio,
        0f,
        1f
    )
    val barStrokeWidthProperty = Property(
        track::barStrokeWidth
    )
    val keepCircleRatioProperty = Property(
        track::keepCircleRatio
    )
    val circleSizeRatioProperty = Property(
        track::circleSizeRatio
    )
    val circleBlankRatioProperty = Property(
        track::circleBlankRatio
    )
    val circle2DistFromEdgeProperty = Property(
        track::circle2DistFromEdge
    )
    val circle2DistFromEdgeBaseProperty = Property(
        track::circle2DistFromEdgeBase
    )
    val flipXProperty = Property(
        track::flipX
    )
    val flipYProperty = Property(
        track::flipY
    )
    val drawPeakLineProperty = Property(
        track::drawPeakLine
    )
    val drawBaseLineProperty = Property(
        track::drawBaseLine
    )
    /**
     * minHz and maxHz each get their own 0f to 21000f range, and no bound here links one field to
     * the other.
     */
    val minHzProperty = RangedProperty(
        track::minHz,
        0f,
        21000f
    )
    val maxHzProperty = RangedProperty(
        track::maxHz,
        0f,
        21000f
    )
    /**
     * minDb and maxDb likewise receive 0f to 100f each, independently of one another.
     */
    val minDbProperty = RangedProperty(
        track::minDb,
        0f,
        100f
    )
    val maxDbProperty = RangedProperty(
        track::maxDb,
        0f,
        100f
    )
    val pollingIntervalProperty = Property(
        track::pollingInterval
    )
    val ignoranceProperty = Property(
        track::ignorance
    )
    val colorProperty = Property(
        track::color
    )
    val fillTypeProperty = Property(
        track::fillType
    )
    /**
     * All three gradient counts share the same 2 to 10 Int range.
     */
    val gradient1NumProperty = RangedIntProperty(
        track::gradient1Num,
        2,
        10
    )
    val gradientAXNumProperty = RangedIntProperty(
        track::gradientAXNum,
        2,
        10
    )
    val gradientAYNumProperty = RangedIntProperty(
        track::gradientAYNum,
        2,
        10
    )
    val colorBalanceModeProperty = Property(
        track::colorBalanceMode
    )
    val colorBalanceRProperty = Property(
        track::colorBalanceR
    )
    val colorBalanceGProperty = Property(
        track::colorBalanceG
    )
    val colorBalanceBProperty = Property(
        track::colorBalanceB
    )
    val hasShadowProperty = Property(
        track::hasShadow
    )
    /**
     * The shadow offsets take -1f to 1f. The blur radius below is an Int wrapper from 0 to 20.
     */
    val shadowXProperty = RangedProperty(
        track::shadowX,
        -1f,
        1f
    )
    val shadowYProperty = RangedProperty(
        track::shadowY,
        -1f,
        1f
    )
    val shadowRadiusPxProperty = RangedIntProperty(
        track::shadowRadiusPx,
        0,
        20
    )
    val shadowColorProperty = Property(
        track::shadowColor
    )

    // Editable values, each read and written through its property wrapper above
    var x by xProperty
    /**
     * Each delegated var forwards to its wrapper's getValue and setValue operators. Assigning any
     * of these vars therefore runs the wrapper's code rather than writing the LineParams field
     * directly.
     */
    var y by yProperty
    var w by wProperty
    var h by hProperty
    var rotate by rotateProperty
    var tilt by tiltProperty
    var barType by barTypeProperty
    var plotType by plotTypeProperty
    var numBars by numBarsProperty
    var barThickness by barThicknessProperty
    var isBoxLine by isBoxLineProperty
    var isCurvedLine by isCurvedLineProperty
    var blockShape by blockShapeProperty
    var blockNum by blockNumProperty
    var blockWidth by blockSpaceXProperty
    var blockHeight by blockSpaceYProperty
    var blockCornerR by blockCornerRProperty
    var blockSizeRandomization by blockSizeRandomizationProperty
    var blockSizeRandomizationRatio by blockSizeRandomizationRatioProperty
    var barStrokeWidth by barStrokeWidthProperty
    var keepCircleRatio by keepCircleRatioProperty
    var circleSizeRatio by circleSizeRatioProperty
    var circleBlankRatio by circleBlankRatioProperty
    var circle2DistFromEdge by circle2DistFromEdgeProperty
    var circle2DistFromEdgeBase by circle2DistFromEdgeBaseProperty
    var flipX by flipXProperty
    var flipY by flipYProperty

    // The rotate screen's reset writes these under the names of its controls: the two flip
    // switches, the rotate slider (bar panel) and the tilt slider (color panel).
    fun setFirstSwitch(value: Boolean) { flipX = value }
    fun setSecondSwitch(value: Boolean) { flipY = value }
    fun setBarSliderValue(value: Float) { rotate = value }
    fun setColorSliderValue(value: Float) { tilt = value }
    var drawPeakLine by drawPeakLineProperty
    var drawBaseLine by drawBaseLineProperty
    var minHz by minHzProperty
    var maxHz by maxHzProperty
    var minDb by minDbProperty
    var maxDb by maxDbProperty
    var pollingInterval by pollingIntervalProperty
    var ignorance by ignoranceProperty
    var color by colorProperty
    var fillType by fillTypeProperty
    var gradient1Num by gradient1NumProperty
    var gradientAXNum by gradientAXNumProperty
    var gradientAYNum by gradientAYNumProperty
    var colorBalanceMode by colorBalanceModeProperty
    var colorBalanceR by colorBalanceRProperty
    var colorBalanceG by colorBalanceGProperty
    var colorBalanceB by colorBalanceBProperty
    var hasShadow by hasShadowProperty
    /** The shadow flag under the name the shadow screen reads: its offset tab is open while the shadow is on. */
    val shadowOffsetArrowPadDisplayed get() = hasShadow
    var shadowX by shadowXProperty
    var shadowY by shadowYProperty
    var shadowRadiusPx by shadowRadiusPxProperty
    var shadowColor by shadowColorProperty

    /** Takes the fill type and the colour gradient of lp, as one change. */
    fun copyGradient1From(lp: LineParams) {
        // The copy writes to trackL directly, not through the wrappers above. The change is
        // therefore reported by the explicit notifyChange call that follows, which is tagged with
        // this method's name.
        trackL.copyGradients(lp)
        // This call comes after the copy, so whatever it triggers sees the fill type and gradient
        // already taken from lp.
        notifyChange("copyGradient1From")
    }
}
