/*
 * Holds every setting of one spectrum track: placement, bar and block layout, frequency and level
 * ranges, fill, colour balance, shadow and texture. Each of its three gradients keeps a stop count
 * plus two ten-slot arrays. Each array is also exposed to Java under a second @JvmField name that
 * points at the same array object, and each count setter copies the new count into its Java-facing
 * mirror. copyFrom, copyGradients and the set*Gradient methods all write into those arrays in
 * place, so the aliases stay valid.
 */
package overlay

import android.graphics.Color
import app.colorgrid.model.GradientPreset
import app.media.BarDirection
import app.media.BarType
import app.media.BlockShape
import app.media.FillType

/**
 * The spectrum track.
 */
class LineParams : Track() {
    override val version: Int = 2

    override val category = Category.Spectrum

    var x: Float = 0f

    var y: Float = 0f

    var w: Float = 1f

    var h: Float = 1f

    var rotate: Float = 0f

    var tilt: Float = 0f

    var barType: BarType = DEFAULT_PRESET

    var plotType: BarDirection = BarDirection.Default

    var flipX: Boolean = false

    var flipY: Boolean = false

    var numBars: Int = 20

    var barThickness: Float = 0.95f

    var blockShape: BlockShape = defaultShape

    var blockNum: Int = 20

    var blockSpaceX: Float = 0.1f

    var blockSpaceY: Float = 0.1f

    var blockCornerR = 0.5f

    var blockSizeRandomization = false

    var blockSizeRandomizationRatio = 0.9f

    var barStrokeWidth = 0.25f

    var isBoxLine = false

    var isCurvedLine = true

    var circleSizeRatio = 0.85f

    var circleBlankRatio = 0.95f

    var circle2DistFromEdge = 1f

    var circle2DistFromEdgeBase = 0f

    var keepCircleRatio = true

    var drawPeakLine = false

    var drawBaseLine = false

    /** Analysed band, 0..21000 Hz. */
    var minHz = 0f

    var maxHz = 15000f

    /** Shown level range, 0..100 dB. */
    var minDb = 0f

    var maxDb = 65f

    var pollingInterval = 50

    var ignorance = 2000f

    /**
     * ARGB colour; the hex literal is above Int.MAX_VALUE, so it is a Long and toInt() narrows it.
     */
    var color: Int = 0xf2ededed.toInt()

    @JvmField
    var fillType = defaultFill

    /**
     * Assign the count through this property, not through count. The setter keeps count equal to
     * this value, but count has no setter back, so a Java write to count leaves gradient1Num
     * unchanged.
     */
    var gradient1Num = 2
        set(value) {
            field = value
            count = value
        }

    /**
     * The color gradient under the names Java reads as fields (the gradient editor's preset
     * logger): count follows gradient1Num, positions and colors are its arrays.
     */
    @JvmField
    var count = 2

    /**
     * Fixed at ten stops. copyInto into this array throws IndexOutOfBoundsException for a source
     * longer than ten, and the stop count is never checked against this size.
     */
    val gradient1Points = FloatArray(10) { i -> 0f }

    val gradient1Colors = IntArray(10) { i -> Color.BLACK }
    /**
     * This is the same array object as gradient1Points, not a copy, so a write through either name
     * shows through the other. Both are val, so the link never breaks.
     */
    @JvmField
    val positions = gradient1Points
    @JvmField
    val colors = gradient1Colors

    /**
     * Uses the same one-way mirroring as gradient1Num: writing here updates stopCount, but not the
     * reverse.
     */
    var gradientAXNum = 2
        set(value) {
            field = value
            stopCount = value
        }

    /**
     * The two alpha gradients under the names Java reads as fields (the alpha editor's preset
     * logger): stopCount follows gradientAXNum and secondStopCount gradientAYNum; the arrays are
     * theirs.
     */
    @JvmField
    var stopCount = 2

    val gradientAXPoints = FloatArray(10) { i -> 0f }

    val gradientAXColors = IntArray(10) { i -> Color.BLACK }
    @JvmField
    val stopPositions = gradientAXPoints
    @JvmField
    val stopColors = gradientAXColors

    /**
     * Its setter mirrors the value into secondStopCount. There is no set method for this gradient,
     * so init fills its arrays element by element.
     */
    var gradientAYNum = 2
        set(value) {
            field = value
            secondStopCount = value
        }
    @JvmField
    var secondStopCount = 2

    val gradientAYPoints = FloatArray(10) { i -> 0f }

    val gradientAYColors = IntArray(10) { i -> Color.BLACK }
    @JvmField
    val secondStopPositions = gradientAYPoints
    @JvmField
    val secondStopColors = gradientAYColors

    /** 0 off, 1 add, 2 multiply. */
    var colorBalanceMode = 0

    var colorBalanceR = 0f

    var colorBalanceG = 0f

    var colorBalanceB = 0f

    var hasShadow = false

    var shadowX = 0f

    var shadowY = 0f

    var shadowRadiusPx = 3

    var shadowColor = 0xa0000000.toInt()

    var customTexturePath = ""

    /** Legacy content URI of old saves (JSON "customTexture"); not copied. */
    var customTextureUri = ""

    /**
     * Replaces the ten-slot defaults. The colour gradient gets five stops, leaving slots 5 to 9 at
     * 0f and black, and both alpha gradients get two black stops at 0 and 1.
     */
    init {
        setColorGradient(
            5, floatArrayOf(
                0.0f,
                0.16708396f,
                0.49857625f,
                0.861809f,
                1.0f
            ), intArrayOf(-1776412, -1184275, -1, -65793, -921090)
        )
        setAlphaGradient(2, kotlin.floatArrayOf(0f, 1f), kotlin.intArrayOf(Color.BLACK, Color.BLACK))
        // This assignment goes through the setter, so secondStopCount also becomes 2.
        gradientAYNum = 2
        gradientAYPoints[0] = 0f
        gradientAYPoints[1] = 1f
        gradientAYColors[0] = Color.BLACK
        gradientAYColors[1] = Color.BLACK
    }

    /**
     * Copies every setting except customTextureUri. Counts go through their setters, which keeps
     * the Java mirrors in step. All ten slots of each array are copied in place, including those
     * beyond the count, so the aliased Java names see the new values.
     */
    fun copyFrom(src: LineParams, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        x = src.x
        y = src.y
        w = src.w
        h = src.h
        rotate = src.rotate
        tilt = src.tilt
        barType = src.barType
        plotType = src.plotType
        flipX = src.flipX
        flipY = src.flipY
        numBars = src.numBars
        barThickness = src.barThickness
        blockShape = src.blockShape
        blockNum = src.blockNum
        blockSpaceX = src.blockSpaceX
        blockSpaceY = src.blockSpaceY
        blockCornerR = src.blockCornerR
        blockSizeRandomization = src.blockSizeRandomization
        blockSizeRandomizationRatio = src.blockSizeRandomizationRatio
        barStrokeWidth = src.barStrokeWidth
        isBoxLine = src.isBoxLine
        isCurvedLine = src.isCurvedLine
        circleSizeRatio = src.circleSizeRatio
        circleBlankRatio = src.circleBlankRatio
        circle2DistFromEdge = src.circle2DistFromEdge
        circle2DistFromEdgeBase = src.circle2DistFromEdgeBase
        keepCircleRatio = src.keepCircleRatio
        drawPeakLine = src.drawPeakLine
        drawBaseLine = src.drawBaseLine
        minHz = src.minHz
        maxHz = src.maxHz
        minDb = src.minDb
        maxDb = src.maxDb
        pollingInterval = src.pollingInterval
        ignorance = src.ignorance
        color = src.color
        fillType = src.fillType
        gradient1Num = src.gradient1Num
        src.gradient1Points.copyInto(gradient1Points)
        src.gradient1Colors.copyInto(gradient1Colors)
        gradientAXNum = src.gradientAXNum
        src.gradientAXPoints.copyInto(gradientAXPoints)
        src.gradientAXColors.copyInto(gradientAXColors)
        gradientAYNum = src.gradientAYNum
        src.gradientAYPoints.copyInto(gradientAYPoints)
        src.gradientAYColors.copyInto(gradientAYColors)
        colorBalanceMode = src.colorBalanceMode
        colorBalanceR = src.colorBalanceR
        colorBalanceG = src.colorBalanceG
        colorBalanceB = src.colorBalanceB
        hasShadow = src.hasShadow
        shadowX = src.shadowX
        shadowY = src.shadowY
        shadowRadiusPx = src.shadowRadiusPx
        shadowColor = src.shadowColor
        customTexturePath = src.customTexturePath
    }

    /**
     * Copies only the fill type and the colour gradient; color and both alpha gradients stay as
     * they are.
     */
    fun copyGradients(src: LineParams) {
        fillType = src.fillType
        gradient1Num = src.gradient1Num
        src.gradient1Points.copyInto(gradient1Points)
        src.gradient1Colors.copyInto(gradient1Colors)
    }

    fun changeBarType(type: BarType) {
        barType = type
    }

    fun changePlotType(type: BarDirection) {
        plotType = type
    }

    fun changeFillType(type: FillType) {
        fillType = type
    }

    fun changeBlockShape(shape: BlockShape) {
        blockShape = shape
    }

    /** Takes the fill type, colour and colour gradient of a fill preset. */
    fun applyGradient(preset: GradientPreset) {
        changeFillType(preset.type)
        color = preset.color
        setColorGradient(preset.angle, preset.positions, preset.colors)
    }

    /**
     * copyInto writes from index 0 and leaves later slots as they were, so with five offsets,
     * slots 5 to 9 keep their old values. The count is stored as given.
     */
    fun setColorGradient(count: Int, offsets: FloatArray, colors: IntArray) {
        gradient1Num = count
        offsets.copyInto(gradient1Points)
        colors.copyInto(gradient1Colors)
    }

    /**
     * Follows the same rules as setColorGradient, but for the first alpha gradient and stopCount.
     */
    fun setAlphaGradient(count: Int, offsets: FloatArray, colors: IntArray) {
        gradientAXNum = count
        offsets.copyInto(gradientAXPoints)
        colors.copyInto(gradientAXColors)
    }

    companion object {
        /**
         * These are the defaults read by the barType, blockShape and fillType initializers.
         */
        val DEFAULT_PRESET = BarType.Plain

        val defaultFill = FillType.Solid

        val defaultShape = BlockShape.RoundedRect
    }
}

/** Puts a backed-up spectrum's values back into this track (the preset undo's name for [LineParams.copyFrom]). */
fun Track.restore(src: LineParams, copyVisible: Boolean) = (this as LineParams).copyFrom(src, copyVisible)
