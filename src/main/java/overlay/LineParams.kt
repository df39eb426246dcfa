package overlay

import android.graphics.Color
import app.media.BarDirection
import app.media.BarType
import app.media.BlockShape
import app.media.FillType
import util.ArrayUtils

class LineParams : Track() {
    /**
     * Uses kind 2, while the other tracks use 1.
     */
    override val kind: Int = 2

    override val category = Category.Spectrum

    private var visible: Boolean = true

    var scaleX: Float = 1f

    var scaleY: Float = 1f

    var offsetX: Float = 0f

    var offsetY: Float = 0f

    var alpha: Float = 0f

    var lineWidth: Float = 0f

    var style: BarType = defaultStyle

    var mode: BarDirection = BarDirection.Default

    var glowEnabled: Boolean = false

    var fadeEnabled: Boolean = false

    var primaryColorCount: Int = 20

    var cornerRadius: Float = 0.95f

    var shape: BlockShape = defaultShape

    var bandCount: Int = 20

    var minRadius: Float = 0.1f

    var maxRadius: Float = 0.1f

    var startAngle = 0.5f

    var arcEnabled = false

    var endAngle = 0.9f

    var innerRadius = 0.25f

    var innerEnabled = false

    var invertEnabled = true

    var lowCut = 0.85f

    var highCut = 0.95f

    var gain = 1f

    var threshold = 0f

    var reverseEnabled = true

    var stackEnabled = false

    var peakEnabled = false

    var baseGain = 0f

    var minFrequency = 15000f

    var frequencyGain = 0f

    var maxFrequency = 65f

    var binCount = 50

    var sensitivity = 2000f

    /**
     * toInt() is needed because the hex literal exceeds Int range and is otherwise a Long.
     */
    var color: Int = 0xf2ededed.toInt()

    var fill = defaultFill

    var gradientCount = 2

    /**
     * Every gradient array has a fixed capacity of 10 stops, and its count is stored beside it.
     * The arrays are val, so copies write into them and never replace them.
     */
    val primaryGradientOffsets = FloatArray(10) { i -> 0f }

    val primaryGradientColors = IntArray(10) { i -> Color.BLACK }

    var secondaryCount = 2

    val secondaryGradientOffsets = FloatArray(10) { i -> 0f }

    val secondaryGradientColors = IntArray(10) { i -> Color.BLACK }

    var tertiaryCount = 2

    val tertiaryGradientOffsets = FloatArray(10) { i -> 0f }

    val tertiaryGradientColors = IntArray(10) { i -> Color.BLACK }

    var barCount = 0

    var barWidth = 0f

    var barGap = 0f

    var barRadius = 0f

    var mirrored = false

    var smoothing = 0f

    var decay = 0f

    var sampleCount = 3

    var shadowColor = 0xa0000000.toInt()

    var label = ""

    var sourceName = ""

    init {
        // Default primary gradient with 5 stops running from offset 0 to 1; the secondary and
        // tertiary gradients start as two black stops.
        setPrimaryGradient(
            5, floatArrayOf(
                0.0f,
                0.16708396f,
                0.49857625f,
                0.861809f,
                1.0f
            ), intArrayOf(-1776412, -1184275, -1, -65793, -921090)
        )
        setSecondaryGradient(2, kotlin.floatArrayOf(0f, 1f), kotlin.intArrayOf(Color.BLACK, Color.BLACK))
        // Set field by field because there is no tertiary setter.
        tertiaryCount = 2
        tertiaryGradientOffsets[0] = 0f
        tertiaryGradientOffsets[1] = 1f
        tertiaryGradientColors[0] = Color.BLACK
        tertiaryGradientColors[1] = Color.BLACK
    }

    /**
     * Copies everything except sourceName and visible; visibility follows copyVisible through
     * copyTrackFields. Gradient contents are copied into this track's own arrays.
     */
    fun copyFrom(src: LineParams, copyVisible: Boolean) {
        copyTrackFields(src, copyVisible)
        alpha = src.alpha
        lineWidth = src.lineWidth
        scaleX = src.scaleX
        scaleY = src.scaleY
        offsetX = src.offsetX
        offsetY = src.offsetY
        style = src.style
        mode = src.mode
        glowEnabled = src.glowEnabled
        fadeEnabled = src.fadeEnabled
        primaryColorCount = src.primaryColorCount
        cornerRadius = src.cornerRadius
        shape = src.shape
        bandCount = src.bandCount
        minRadius = src.minRadius
        maxRadius = src.maxRadius
        startAngle = src.startAngle
        arcEnabled = src.arcEnabled
        endAngle = src.endAngle
        innerRadius = src.innerRadius
        innerEnabled = src.innerEnabled
        invertEnabled = src.invertEnabled
        lowCut = src.lowCut
        highCut = src.highCut
        gain = src.gain
        threshold = src.threshold
        reverseEnabled = src.reverseEnabled
        stackEnabled = src.stackEnabled
        peakEnabled = src.peakEnabled
        baseGain = src.baseGain
        minFrequency = src.minFrequency
        frequencyGain = src.frequencyGain
        maxFrequency = src.maxFrequency
        binCount = src.binCount
        sensitivity = src.sensitivity
        color = src.color
        fill = src.fill
        gradientCount = src.gradientCount
        ArrayUtils.copyFloats(src.primaryGradientOffsets, primaryGradientOffsets)
        ArrayUtils.copyInts(src.primaryGradientColors, primaryGradientColors)
        secondaryCount = src.secondaryCount
        ArrayUtils.copyFloats(src.secondaryGradientOffsets, secondaryGradientOffsets)
        ArrayUtils.copyInts(src.secondaryGradientColors, secondaryGradientColors)
        tertiaryCount = src.tertiaryCount
        ArrayUtils.copyFloats(src.tertiaryGradientOffsets, tertiaryGradientOffsets)
        ArrayUtils.copyInts(src.tertiaryGradientColors, tertiaryGradientColors)
        barCount = src.barCount
        barWidth = src.barWidth
        barGap = src.barGap
        barRadius = src.barRadius
        mirrored = src.mirrored
        smoothing = src.smoothing
        decay = src.decay
        sampleCount = src.sampleCount
        shadowColor = src.shadowColor
        label = src.label
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * Copies only fill and the primary gradient; secondary and tertiary gradients, and
     * primaryColorCount, keep their current values.
     */
    fun copyGradients(src: LineParams) {
        fill = src.fill
        gradientCount = src.gradientCount
        ArrayUtils.copyFloats(src.primaryGradientOffsets, primaryGradientOffsets)
        ArrayUtils.copyInts(src.primaryGradientColors, primaryGradientColors)
    }

    /**
     * count is stored as given, independent of how many offsets and colors are passed.
     */
    fun setPrimaryGradient(count: Int, offsets: FloatArray, colors: IntArray) {
        gradientCount = count
        ArrayUtils.copyFloats(offsets, primaryGradientOffsets)
        ArrayUtils.copyInts(colors, primaryGradientColors)
    }

    /**
     * Same as setPrimaryGradient, for the secondary arrays and secondaryCount.
     */
    fun setSecondaryGradient(count: Int, offsets: FloatArray, colors: IntArray) {
        secondaryCount = count
        ArrayUtils.copyFloats(offsets, secondaryGradientOffsets)
        ArrayUtils.copyInts(colors, secondaryGradientColors)
    }

    /**
     * Shared defaults used for the initial style, fill and shape.
     */
    companion object {
        val defaultStyle = BarType.Plain

        val defaultFill = FillType.Solid

        val defaultShape = BlockShape.RoundedRect
    }
}
