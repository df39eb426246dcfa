/*
 * Holds the settings and progress of one export as mutable fields that start at zero or empty,
 * except freeSpace. The class is serializable through kotlinx.serialization under a fixed serial
 * name. equals, hashCode and toString cover the same fourteen stored fields, so two instances
 * match only when every stored field matches. The two getters are derived from stored fields and
 * take no part in any of them.
 */
package mediaengine

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Summary of an export: output parameters and export progress.
 */
@Serializable
@SerialName("com.ixvinix.visualizationvideomaker.engine.Summary")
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
     * Starts at -1, not 0, so a fresh instance is not equal to one where this field was set to 0.
     */
    var freeSpace: Long = -1
    var outputFileInfo: String = ""

    // The names the result screen reads these by (not stored).
    val fileUri get() = outputFileInfo
    /**
     * These getters have no backing field, so kotlinx.serialization leaves them out and equals
     * ignores them.
     */
    val processingTimeMs get() = finalElapsedMs

    /**
     * Fields are compared one by one and the first difference returns false; outputFileInfo is
     * compared by string content.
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

    /**
     * Folds the fields with the usual 31 multiplier: Int fields are added as they are, Long fields
     * through their hashCode. For example, if only width is 2 and every earlier field is 0, result
     * becomes 0, then 0, then 0, then 2.
     */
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

    /**
     * The label is Summary, which is the last part of the serial name, not the class name.
     */
    override fun toString(): String {
        return "Summary(durationUs=$durationUs, muxerOutputBytes=$muxerOutputBytes," +
                " timestampMs=$timestampMs, width=$width, height=$height, fps=$fps," +
                " videoBitrate=$videoBitrate, audioBitrate=$audioBitrate, numFrames=$numFrames," +
                " currentFrame=$currentFrame, startTimestampMs=$startTimestampMs, finalElapsedMs=$finalElapsedMs," +
                " freeSpace=$freeSpace, outputFileInfo=$outputFileInfo)"
    }
}
