package encoder

import android.media.MediaCodecInfo

/**
 * AAC output settings, with the default bitrate in bits per second.
 */
enum class AudioPresets(
    val aacProfile: Int,
    val sampleRate: Int,
    val channelCount: Int,
    private val defaultBitrate: Int,
) {
    HE_AAC_V1_44100HZ_STEREO(MediaCodecInfo.CodecProfileLevel.AACObjectHE, 44_100, 2, 64_000);

    fun bitrate(): Int = defaultBitrate
}
