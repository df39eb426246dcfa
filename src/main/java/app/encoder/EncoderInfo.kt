/*
 * Describes one encoder's capabilities, keyed by name: the size, frame rate and bitrate ranges
 * start as (0, 0) and the alignments as 2 until a caller fills them in. Equality, hashing and the
 * text form all cover every field, and the format support list is compared element by element in
 * order.
 */
package app.encoder

import android.util.Range

class EncoderInfo(val name: String) {
    var widthRange: Range<Int> = Range(0, 0)
    var heightRange: Range<Int> = Range(0, 0)
    var widthAlignment: Int = 2
    var heightAlignment: Int = 2
    var fpsRange: Range<Int> = Range(0, 0)
    var bitrateRange: Range<Int> = Range(0, 0)
    val formatSupportStatusList: MutableList<FormatSupport> = ArrayList()

    /**
     * Ranges and alignments are var and the list's contents can change, so changing an instance
     * after placing it in a hash-based collection changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is EncoderInfo) return false
        if (name != other.name) return false
        if (widthRange != other.widthRange) return false
        if (heightRange != other.heightRange) return false
        if (widthAlignment != other.widthAlignment) return false
        if (heightAlignment != other.heightAlignment) return false
        if (fpsRange != other.fpsRange) return false
        if (bitrateRange != other.bitrateRange) return false
        if (formatSupportStatusList != other.formatSupportStatusList) return false

        return true
    }

    /**
     * A 31-multiplier chain over the same fields that equals compares, in the same order.
     */
    override fun hashCode(): Int {
        return (((((((name.hashCode() * 31 + widthRange.hashCode())
            * 31 + heightRange.hashCode()) * 31 + widthAlignment) * 31 + heightAlignment)
            * 31 + fpsRange.hashCode()) * 31 + bitrateRange.hashCode())
            * 31 + formatSupportStatusList.hashCode())
    }

    override fun toString(): String {
        val width = widthRange
        val height = heightRange
        val widthAlign = widthAlignment
        val heightAlign = heightAlignment
        val fps = fpsRange
        val bitrate = bitrateRange
        val formats = formatSupportStatusList
        return "EncoderInfo(name=$name, widthRange=$width, heightRange=$height, widthAlignment=$widthAlign, heightAlignment=$heightAlign, fpsRange=$fps, bitrateRange=$bitrate, formatSupportStatusList=$formats)"
    }
}
