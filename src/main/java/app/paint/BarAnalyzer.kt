package app.paint

import app.media.StereoFloats
import java.util.Arrays
import kotlin.math.log10

/**
 * Analyzes the data of each bin of an FFT and computes the levels of bars.
 * [barCount] is the number of bars
 * [binMagnitudes] holds the magnitudes of the fft bins given to [analyze]
 * [barSums] stores the average magnitude of the bins grouped into each bar
 * [barLevels] holds the values of [barSums] converted to normalized dB values
 * [barBinCounts] stores the number of bins grouped into each bar
 * [analyze] updates [barLevels] by given fft bins
 */

class BarAnalyzer(val barCount: Int, sampleRate: Int, val minHz: Float, maxHz: Float, val minDb: Float, maxDb: Float) {
    var binMagnitudes = StereoFloats(0)
    val barSums: StereoFloats
    val barLevels: StereoFloats
    var barBinCounts = IntArray(0)

    val sampleRate = sampleRate.toFloat()
    val hzRange = maxHz - minHz
    val dbRange = maxDb - minDb

    init {
        if (barCount < 2) {
            throw Exception("Invalid bar numbers n=$barCount")
        }
        if (minHz > maxHz) {
            throw Exception("Invalid Hz range $minHz..$maxHz")
        }
        barSums = StereoFloats(barCount)
        barLevels = StereoFloats(barCount)
        barBinCounts = IntArray(barCount)
    }

    /**
     * Bins are interleaved pairs: element 2i and 2i+1 form one FFT bin, so binCount is half the
     * array length.
     */
    fun analyze(bins: StereoFloats) {
        val binCount = bins.size / 2
        // Magnitude buffer is reallocated only when the bin count changes, reused otherwise.
        if (binMagnitudes.size != binCount) binMagnitudes = StereoFloats(binCount)
        for (i in 0 until binCount) {
            binMagnitudes.left[i] =
                Math.hypot(bins.left[i * 2].toDouble(), bins.left[i * 2 + 1].toDouble())
                    .toFloat()
            binMagnitudes.right[i] =
                Math.hypot(bins.right[i * 2].toDouble(), bins.right[i * 2 + 1].toDouble())
                    .toFloat()
        }
        // Sums and counts are reset every call because bars accumulate across bins below.
        Arrays.fill(barSums.left, 0f)
        Arrays.fill(barSums.right, 0f)
        Arrays.fill(barBinCounts, 0)
        // Bin spacing in Hz; e.g. 44100 Hz over an array of 1024 gives about 43.07 Hz per bin.
        val hzStep = sampleRate / bins.size
        for (i in 0 until binCount) {
            val hz = i * hzStep
            // Maps frequency linearly onto bars; e.g. minHz 0, hzRange 1000, 10 bars puts 250 Hz
            // in bar 2.
            val barLevel = ((hz - minHz) / hzRange * barCount).toInt()
            // Bins outside minHz..maxHz are dropped; equal min and max gives a zero range and no
            // valid bar.
            if (barLevel < 0 || barLevel >= barCount) continue
            barSums.left[barLevel] += binMagnitudes.left[i]
            barSums.right[barLevel] += binMagnitudes.right[i]
            barBinCounts[barLevel]++
        }
        for (i in 0 until barSums.size) {
            // Bars that received no bins keep a zero sum instead of dividing by zero.
            if (barBinCounts[i] != 0) {
                barSums.left[i] /= barBinCounts[i].toFloat()
                barSums.right[i] /= barBinCounts[i].toFloat()
            }
        }
        for (i in 0 until barCount) {
            // Convert to DB values
            var left = 20.0f * log10((barSums.left[i] / 4096.0f).toDouble()).toFloat()
            // An empty bar gives log10(0) = -infinity, replaced by 0 dB so the level stays finite.
            if (left.isInfinite()) {
                left = 0f
            }
            barLevels.left[i] = (left - minDb) / dbRange
            var right = 20.0f * log10((barSums.right[i] / 4096.0f).toDouble()).toFloat()
            if (right.isInfinite()) {
                right = 0f
            }
            barLevels.right[i] = (right - minDb) / dbRange
        }
    }
}
