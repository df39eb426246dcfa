package encoder

/**
 * H.264 output resolutions, named by the length of the short side, with the default bitrate of
 * each in bits per second.
 */
enum class VideoPresets(val shortSide: Int, private val defaultBitrate: Int) {
    H264AVC_360P(360, 1_000_000),
    H264AVC_720P(720, 5_000_000),
    H264AVC_1080P(1080, 10_000_000);

    fun bitrate(): Int = defaultBitrate

    /** [bitrate] as a property, as the bitrate dialog's binding reads it. */
    val videoBitrate: Int get() = defaultBitrate
}
