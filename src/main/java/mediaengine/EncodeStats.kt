package mediaengine

import kotlinx.serialization.UnknownFieldException
import app.serial2.b_2
import app.serial2.h_2
import uh.e_2
import vh.c_2
import vh.d_2
import wh.b0_2
import wh.c1_2
import wh.g0_2
import wh.p0_2
import wh.p1_2

/**
 * Summary of an export: output parameters and export progress.
 */
@h_2
class EncodeStats{
    var durationUs = 0L
    var muxerOutputBytes = 0L
    var timestampMs = 0L
    var width = 0
    var height = 0
    var fps = 0
    var videoBitrate = 0
    var audioBitrate = 0
    var numFrames = 0
    var currentFrame = 0
    var startTimestampMs = 0L
    var finalElapsedMs = 0L
    /**
     * Defaults to -1, not 0. The encoder's skip check for this field compares against -1, so the
     * two must change together.
     */
    var freeSpace: Long = -1
    var outputFileInfo: String = ""

    /**
     * Field indices 0..13 follow the m() calls in the descriptor. They must match the encoder
     * calls, the decoder's when branches and the entries in d().
     */
    object SummarySerializer : b0_2<EncodeStats> {
        /**
         * The serial name and the count 14 form part of the encoded form. The count must equal the
         * number of m() calls below.
         */
        val descriptor: c1_2 =
            c1_2("com.ixvinix.visualizationvideomaker.engine.Summary",
                this, 14
            ).apply {
                // Each field is registered with true, so input that omits it decodes to the
                // property default.
                m("durationUs", true)
                m("muxerOutputBytes", true)
                m("timestampMs", true)
                m("width", true)
                m("height", true)
                m("fps", true)
                m("videoBitrate", true)
                m("audioBitrate", true)
                m("numFrames", true)
                m("currentFrame", true)
                m("startTimestampMs", true)
                m("finalElapsedMs", true)
                m("freeSpace", true)
                m("outputFileInfo", true)
            }

        override fun a(): e_2 = descriptor

        override fun b() {}

        override fun c(encoder: d_2, value: EncodeStats) {
            encoder.b(descriptor).apply {
                // A field equal to its default is written only when v0 returns true. Otherwise it
                // is left out, and decoding restores the default.
                if (v0(descriptor) || value.durationUs != 0L) L(descriptor, 0, value.durationUs)
                if (v0(descriptor) || value.muxerOutputBytes != 0L) L(descriptor, 1, value.muxerOutputBytes)
                if (v0(descriptor) || value.timestampMs != 0L) L(descriptor, 2, value.timestampMs)
                if (v0(descriptor) || value.width != 0) g0(3, value.width, descriptor)
                if (v0(descriptor) || value.height != 0) g0(4, value.height, descriptor)
                if (v0(descriptor) || value.fps != 0) g0(5, value.fps, descriptor)
                if (v0(descriptor) || value.videoBitrate != 0) g0(6, value.videoBitrate, descriptor)
                if (v0(descriptor) || value.audioBitrate != 0) g0(7, value.audioBitrate, descriptor)
                if (v0(descriptor) || value.numFrames != 0) g0(8, value.numFrames, descriptor)
                if (v0(descriptor) || value.currentFrame != 0) g0(9, value.currentFrame, descriptor)
                if (v0(descriptor) || value.startTimestampMs != 0L) L(descriptor, 10, value.startTimestampMs)
                if (v0(descriptor) || value.finalElapsedMs != 0L) L(descriptor, 11, value.finalElapsedMs)
                if (v0(descriptor) || value.freeSpace != -1L) L(descriptor, 12, value.freeSpace)
                if (v0(descriptor) || value.outputFileInfo != "") P(descriptor, 13, value.outputFileInfo)
                c(descriptor)
            }
        }

        override fun e(decoder: c_2): EncodeStats {
            // Starts from a fresh instance, so any index that never arrives keeps its initial
            // value.
            val summary = EncodeStats()
            decoder.b_6(descriptor).apply {
                var loop = true
                f0()
                while (loop) {
                    // An index of -1 ends the loop, and a repeated index overwrites the earlier
                    // value. Any index outside 0..13 throws UnknownFieldException.
                    when (val index = I(descriptor)) {
                        -1 -> loop = false
                        0 -> summary.durationUs = u(descriptor, index)
                        1 -> summary.muxerOutputBytes = u(descriptor, index)
                        2 -> summary.timestampMs = u(descriptor, index)
                        3 -> summary.width = m(descriptor, index)
                        4 -> summary.height = m(descriptor, index)
                        5 -> summary.fps = m(descriptor, index)
                        6 -> summary.videoBitrate = m(descriptor, index)
                        7 -> summary.audioBitrate = m(descriptor, index)
                        8 -> summary.numFrames = m(descriptor, index)
                        9 -> summary.currentFrame = m(descriptor, index)
                        10 -> summary.startTimestampMs = u(descriptor, index)
                        11 -> summary.finalElapsedMs = u(descriptor, index)
                        12 -> summary.freeSpace = u(descriptor, index)
                        13 -> summary.outputFileInfo = h0(descriptor, index)
                        else -> throw UnknownFieldException(index)
                    }
                }
                // Ends the structure only after the loop has consumed every field.
                c(descriptor)
            }
            return summary
        }

        /**
         * Has one entry per field index, in descriptor order: p0_2 at the Long indices 0-2 and
         * 10-12, g0_2 at the Int indices 3-9, and p1_2 for outputFileInfo.
         */
        override fun d() = arrayOf<b_2<*>>(
            p0_2.a, p0_2.a, p0_2.a,
            g0_2.a, g0_2.a, g0_2.a,
            g0_2.a, g0_2.a, g0_2.a,
            g0_2.a, p0_2.a, p0_2.a,
            p0_2.a, p1_2.a)
    }
    /**
     * Compares all 14 properties. hashCode folds in the same 14, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncodeStats) return false
        if (durationUs != other.durationUs) return false
        if (muxerOutputBytes != other.muxerOutputBytes) return false
        if (timestampMs != other.timestampMs) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (fps != other.fps) return false
        if (videoBitrate != other.videoBitrate) return false
        if (audioBitrate != other.audioBitrate) return false
        if (numFrames != other.numFrames) return false
        if (currentFrame != other.currentFrame) return false
        if (startTimestampMs != other.startTimestampMs) return false
        if (finalElapsedMs != other.finalElapsedMs) return false
        if (freeSpace != other.freeSpace) return false
        return outputFileInfo == other.outputFileInfo
    }

    override fun hashCode(): Int {
        var result = durationUs.hashCode()
        result = 31 * result + muxerOutputBytes.hashCode()
        result = 31 * result + timestampMs.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + fps
        result = 31 * result + videoBitrate
        result = 31 * result + audioBitrate
        result = 31 * result + numFrames
        result = 31 * result + currentFrame
        result = 31 * result + startTimestampMs.hashCode()
        result = 31 * result + finalElapsedMs.hashCode()
        result = 31 * result + freeSpace.hashCode()
        result = 31 * result + outputFileInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Summary(durationUs=$durationUs, muxerOutputBytes=$muxerOutputBytes," +
                " timestampMs=$timestampMs, width=$width, height=$height, fps=$fps," +
                " videoBitrate=$videoBitrate, audioBitrate=$audioBitrate, numFrames=$numFrames," +
                " currentFrame=$currentFrame, startTimestampMs=$startTimestampMs, finalElapsedMs=$finalElapsedMs," +
                " freeSpace=$freeSpace, outputFileInfo=$outputFileInfo)"
    }

    companion object {
        /**
         * Always returns the single SummarySerializer object.
         */
        fun serializer(): b_2<EncodeStats> = SummarySerializer
    }
}
